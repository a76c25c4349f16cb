/*
 * Shows the outcome of a coach application from a CheckCoachStatusBean carried in the launching
 * intent. onCreate reads the bean, throwing if it is absent, and then chooses the icon, title and
 * message by its status. Status 0 shows a submitted notice and hides the resubmit view. Status 2
 * shows a rejection with the bean's result text and makes the resubmit view visible. Tapping that
 * view opens ApplyCoachActivity for the bean's coach id and closes this screen.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.bean.CheckCoachStatusBean;

public class ApplyCoachTrueActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar mTitlebar;
    @BindView(R.id.context_tv)
    TextView mContextTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.type_img)
    ImageView mTypeImg;
    @BindView(R.id.updata_tv)
    TextView mUpdataTv;
    private CheckCoachStatusBean mBean;
    /**
     * Intent key written by newIntent and read back by resolveIntent.
     */
    private static final String EXTRA_BEAN = "extra_bean";

    @Override
    public int getLayoutID() {
        return R.layout.activity_apply_coach_true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resolveIntent has to run before initView, because initView dereferences mBean.
        resolveIntent();
        initView();
    }

    private void resolveIntent() {
        mBean = (CheckCoachStatusBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        if (mBean == null) {
            throw new RuntimeException("请使用newIntent跳转ApplyCoachTrueActivity");
        }
    }

    private void initView() {
        mTitlebar.leftExit(this);
        // Any status other than 0 or 2 leaves the icon, texts and resubmit view as the layout
        // defines them.
        if (mBean.status == 0) {
            mTypeImg.setImageResource(R.mipmap.ic_success);
            mTitleTv.setText("资料提交成功！");
            mContextTv.setText("资质通过后，SLIVE会联系您到店\n进行面试！");
            mUpdataTv.setVisibility(View.GONE);
        } else if (mBean.status == 2) {
            mTypeImg.setImageResource(R.mipmap.img_fail);
            mTitleTv.setText("您的资料审核不通过！");
            mContextTv.setText(mBean.result);
            mUpdataTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转ApplyCoachTrue页面
     */
    public static Intent newIntent(Context context, CheckCoachStatusBean bean) {
        Intent intent = new Intent(context, ApplyCoachTrueActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        return intent;
    }

    @OnClick(R.id.updata_tv)
    public void onClick() {
        // Calling finish removes this result screen, so going back from the form does not return
        // here.
        startActivity(ApplyCoachActivity.newIntent(this, mBean.data.coachId));
        finish();
    }
}
