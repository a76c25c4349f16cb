/*
 * Shows hobby labels fetched from the server in a flow-wrapped RecyclerView, lets the user pick
 * some, and sends the picked texts as one comma-joined string through LoginHttp.updateUserInfo.
 * onCreate sets up the title bar, starts the hobby request and then builds the adapter. The
 * request's success handler fills mBeans with every label unselected and hands the list to
 * mAdapter. Both a successful save and the title bar's right text set RESULT_OK, open
 * SplashActivity and finish, so a caller waiting for a result gets OK on either path.
 */
package cn.ralvefen.zhihuijianshenfang.login.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.SplashActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.LoginHttp;
import cn.ralvefen.zhihuijianshenfang.login.adapter.LabelAdapter;
import cn.ralvefen.zhihuijianshenfang.login.bean.HobbyBean;
import cn.ralvefen.zhihuijianshenfang.login.bean.LabelBean;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;

import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣标签
 */
public class InterestActivity extends BaseActivity {

    @BindView(R.id.tb_interest)
    TitleBar mTbInterest;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;

    /**
     * Created with false in initRecyclerView; the confirm button reads the user's picks back
     * through getSelectedData.
     */
    public LabelAdapter mAdapter;
    /**
     * Null until the hobby query succeeds, then rebuilt from scratch on each success.
     */
    public ArrayList<LabelBean> mBeans;


    @Override
    public int getLayoutID() {
        return R.layout.activity_interest;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitlerBar();
        initData();
        initRecyclerView();
    }

    private void initData() {
        // The waiting dialog is dismissed in both onSuccess and onFailure, so it cannot stay open
        // after the request ends.
        showWaitingDialog(R.string.qingshaohou, true);
        LoginHttp.get().queryHobbies(new Bean01Callback<HobbyBean>() {
            @Override
            public void onSuccess(HobbyBean bean) {
                // Each entry of bean.data becomes one LabelBean with false as its second argument;
                // three hobbies give three LabelBeans in server order.
                mBeans = new ArrayList<>();
                for (int i = 0; i < bean.data.size(); i++) {
                    mBeans.add(new LabelBean(bean.data.get(i), false));
                }
                dismissWaitingDialog();
                // setNewData replaces whatever the adapter showed before with the fresh list.
                mAdapter.setNewData(mBeans);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
                dismissWaitingDialog();
            }
        });
    }


    private void initRecyclerView() {
        mAdapter = new LabelAdapter(false);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Auto-measure lets the RecyclerView size itself to the wrapped rows of labels.
        flowLayoutManager.setAutoMeasureEnabled(true);
        mRvLabel.setAdapter(mAdapter);
        mRvLabel.setLayoutManager(flowLayoutManager);
    }

    private void initTitlerBar() {
        mTbInterest.leftExit(this);
        mTbInterest.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                startActivity(SplashActivity.class);
                finish();
            }
        });
    }


    @OnClick(R.id.btn_affirm)
    public void onViewClicked() {
        List<LabelBean> datas = mAdapter.getSelectedData();
        // An empty selection only shows a toast and sends nothing, so getInterest is always called
        // with at least one label.
        if (datas.size() == 0) {
            showToast(R.string.qingxuanzexingqubiaoqian);
        } else {
            updateUserInfo(getInterest(datas));
        }

    }

    /**
     * Joins label texts in list order with commas and no spaces; for "Yoga" and "Running" it
     * returns "Yoga,Running". The first element seeds hobby, so there is no leading comma, and an
     * empty list would return null.
     */
    private String getInterest(List<LabelBean> datas) {
        String hobby = null;
        for (int i = 0; i < datas.size(); i++) {
            if (i == 0) {
                hobby = datas.get(i).getText();
            } else {
                hobby = hobby + "," + datas.get(i).getText();
            }
        }

        return hobby;

    }

    private void updateUserInfo(String interest) {
        // Only the third of the ten value arguments is filled, with the joined interest string;
        // the other nine are passed as null.
        LoginHttp.get().updateUserInfo(null, null, interest, null, null,
                null, null, null, null, null,
                new Bean01Callback<SimpleBean>() {
                    @Override
                    public void onSuccess(SimpleBean bean) {
                        // On success, shows the server's message, reports RESULT_OK to any caller,
                        // opens SplashActivity and closes this screen.
                        showToast(bean.msg);
                        setResult(RESULT_OK);
                        startActivity(SplashActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // On failure, the screen stays open with the user's selection intact, so
                        // confirm can be pressed again.
                        showToast(msg);
                    }
                });
    }
}
