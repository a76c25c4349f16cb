/*
 * Lets the user pick interest labels from a list fetched from the server and saves them to the
 * profile. initData fetches hobbies into mBeans, which fill mAdapter. Tapping a label copies
 * mAdapter's selected items into mSelectAdapter, shown as a second flow list. The confirm button
 * needs at least one selected label; it joins their texts with commas and sends them through
 * updateUserInfo, which finishes with RESULT_OK on success.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.LoginHttp;
import cn.ralvefen.zhihuijianshenfang.login.adapter.LabelAdapter;
import cn.ralvefen.zhihuijianshenfang.login.bean.HobbyBean;
import cn.ralvefen.zhihuijianshenfang.login.bean.LabelBean;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SelectInterestActivity extends BaseActivity {
    @BindView(R.id.tb_select_interest)
    TitleBar mTbSelectInterest;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;
    @BindView(R.id.rv_select_label)
    RecyclerView mRvSelectLabel;


    public ArrayList<LabelBean> mBeans;
    public LabelAdapter mAdapter;
    public LabelAdapter mSelectAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_interest;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitlerBar();
        // initRecyclerView must create mAdapter before the hobby request's success callback calls
        // setNewData on it.
        initData();
        initRecyclerView();
        initSelectReccle();
    }

    private void initSelectReccle() {
        // Built with true, while the source list's adapter uses false.
        mSelectAdapter = new LabelAdapter(true);
        FlowLayoutManager mManager = new FlowLayoutManager();
        mManager.setAutoMeasureEnabled(true );

        mRvSelectLabel.setAdapter(mSelectAdapter);
        mRvSelectLabel.setLayoutManager(mManager);


    }

    private void initData() {
        mBeans = new ArrayList<>();
        LoginHttp.get().queryHobbies(new Bean01Callback<HobbyBean>() {
            @Override
            public void onSuccess(HobbyBean hobbyBean) {
                    // Every fetched hobby starts unselected.
                    for (int i = 0; i < hobbyBean.data.size(); i++) {
                        mBeans.add(new LabelBean(hobbyBean.data.get(i), false));
                    }
                mAdapter.setNewData(mBeans);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
            }
        });

    }

    private void initRecyclerView() {
        mAdapter = new LabelAdapter(false);
        FlowLayoutManager mManager = new FlowLayoutManager();
        mManager.setAutoMeasureEnabled(true );
        mRvLabel.setAdapter(mAdapter);
        mRvLabel.setLayoutManager(mManager);
        mAdapter.setOnClickListener(new LabelAdapter.OnClickListener() {
            @Override
            public void itemClick(int position) {
                // On every tap, replaces the lower list with mAdapter's whole current selection
                // rather than adding a single item.
                ArrayList<LabelBean> mSelectedData = mAdapter.getSelectedData();
                // The null check covers a tap arriving before initSelectReccle has run; in
                // onCreate it runs right after initRecyclerView.
                if (mSelectAdapter != null) {
                    mSelectAdapter.setNewData(mSelectedData);
                }

            }
        });
    }

    private void initTitlerBar() {
        mTbSelectInterest.leftExit(this);
    }



    private String getLabelIds() {
        // Reads from mSelectAdapter, not mAdapter, and joins the label texts; for example, Yoga
        // and Running give "Yoga,Running". With an empty list the result stays null, a case
        // onViewClicked avoids by returning early.
        List<LabelBean> selectedData = mSelectAdapter.getSelectedData();
        String mlabelId = null;
        for (int i = 0; i < selectedData.size(); i++) {
            if (i == 0) {
                mlabelId = selectedData.get(i).getText();
            } else {
                mlabelId = mlabelId + "," + selectedData.get(i).getText();
            }
        }
        return mlabelId;
    }

    private void updateUserInfo(String id) {
        // Only the third argument is set, carrying the comma-joined labels; every other argument
        // is null.
        LoginHttp.get().updateUserInfo(null, null, id, null, null, null, null, null, null, null, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean simpleBean) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
            }
        });
    }
    @OnClick(R.id.btn_affirm)
    public void onViewClicked() {
        // A null or empty selection shows a prompt and sends nothing.
        ArrayList<LabelBean> selectedData = mSelectAdapter.getSelectedData();
        if (selectedData == null || selectedData.size() == 0) {
            showToast(R.string.qingxuanzebiaoqian);
            return;
        }
        updateUserInfo(getLabelIds());
    }
}
