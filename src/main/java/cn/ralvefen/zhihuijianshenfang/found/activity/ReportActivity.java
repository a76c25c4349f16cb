/*
 * Screen for reporting a dynamic item. It reads the item id from the launching intent, fills a
 * vertical list with report types fetched through FoundHttp, and on the confirm button sends the
 * chosen type ids together with that id. Submitting shows a waiting dialog. On success it toasts
 * the server's message and closes the screen; on failure it toasts the message and stays open so
 * the user can retry.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.adapter.ReportAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.ReportBean;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.tb_report)
    TitleBar mTbReport;
    @BindView(R.id.rv_report)
    RecyclerView mRvReport;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;
    public ReportAdapter mAdapter;

    /**
     * Id of the item being reported; it is -1 when the intent has no "dynamicId" extra, and that
     * -1 is then sent unchanged with the report.
     */
    private int mDynamicId;

    @Override
    public int getLayoutID() {
        return R.layout.activity_report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBar();
        // The list and adapter must exist before initData starts the request, because its success
        // callback writes straight into mAdapter.
        initRecyclerView();
        initData();
    }

    private void initTitleBar() {
        mTbReport.leftExit(this);
        // Read during setup so the id is already in place before the confirm button can be
        // pressed.
        mDynamicId = getIntent().getIntExtra("dynamicId", -1);
    }

    private void initData() {
        FoundHttp.get().queryReportType(new Bean01Callback<ReportBean>() {
            @Override
            public void onSuccess(ReportBean reportBean) {
                mAdapter.setNewData(reportBean.data);
            }

            // A failed load shows nothing and leaves the list empty, so the user can only leave or
            // press confirm with no selection.
            @Override
            public void onFailure(String message, Throwable e) {

            }
        });
    }

    private void initRecyclerView() {
        mRvReport.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ReportAdapter();
        mRvReport.setAdapter(mAdapter);
    }

    @OnClick(R.id.btn_affirm)
    public void onViewClicked() {
        // The adapter joins the selected report type ids into one string. TextUtils.isEmpty treats
        // both null and "" as no selection, which skips the request and prompts the user to pick a
        // reason.
        String allId = mAdapter.getAllId();
        if (!TextUtils.isEmpty(allId)) {
            showWaitingDialog("正在提交中...", true);
            FoundHttp.get().report(mDynamicId, allId, new Bean01Callback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    showOneToast(baseBean.msg);
                    // finish is called before the dialog is dismissed; both run in the same
                    // callback, so the dialog is still closed.
                    ReportActivity.this.finish();
                    dismissWaitingDialog();
                }

                @Override
                public void onFailure(String message, Throwable e) {
                    showOneToast(message);
                    dismissWaitingDialog();
                }
            });

        } else {
            // Nothing is sent; only the "please select report content" toast appears.
            showOneToast("请选择举报内容！");
        }
    }
}
