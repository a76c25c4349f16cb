/*
 * Shows the user's level, the progress toward the next level and the level rules. onCreate sets up
 * the title bar, then queries the level with a waiting dialog. On success, initView fills the
 * views from the response, and the dialog is dismissed on either outcome.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyLevelBean;

public class LevelActivity extends BaseActivity {

    @BindView(R.id.level_name)
    TextView mLevelName;
    @BindView(R.id.progress_bar_level)
    ProgressBar mProgressBarLevel;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_exp)
    TextView mTvExp;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_level_current)
    TextView mTvLevelCurrent;
    @BindView(R.id.tv_level_up)
    TextView mTvLevelUp;
    @BindView(R.id.tv_rule)
    WebView mTvRule;

    @Override
    public int getLayoutID() {
        return R.layout.activity_level;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initData();
    }

    private void initData() {
        showWaitingDialog(R.string.qingshaohou,true);
        MineHttp.get().queryMyLevel(new Bean01Callback<MyLevelBean>() {
            @Override
            public void onSuccess(MyLevelBean myLevelBean) {
                initView(myLevelBean);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // On failure no message is shown, and the views keep their layout defaults.
                dismissWaitingDialog();
            }
        });
    }

    private void initTitleBar() {
        mTitlebar.leftExit(this);
    }


    public void initView(MyLevelBean myLevelBean) {
        mTvLevel.setText(myLevelBean.data.level + "");
        // The current level and the next level are shown through the same format, for example 3
        // and 4. The level is converted with Integer.valueOf before 1 is added.
        mTvLevelCurrent.setText(getString(R.string.lv_, Integer.valueOf(myLevelBean.data.level)));
        mTvLevelUp.setText(getString(R.string.lv_, Integer.valueOf(myLevelBean.data.level) + 1));
        // The remaining-energy text combines proEnergy with the next level number.
        mTvExp.setText(getString(R.string.haixuyaoxiaohao_, String.valueOf(myLevelBean.data.proEnergy), Integer.valueOf(myLevelBean.data.level) + 1));
        // percent is scaled by 100 and truncated: 0.375 becomes 37. That fits ProgressBar's
        // default maximum of 100.
        mProgressBarLevel.setProgress((int) (myLevelBean.data.percent * 100.0));
        mLevelName.setText(myLevelBean.data.levelName);
        // Every "<img" tag gets a fixed height and full width so images fit the WebView. The HTML
        // is loaded with no base URL.
        mTvRule.loadDataWithBaseURL(null, myLevelBean.data.rule.replace("<img", "<img height=\"250px\"; width=\"100%\""), "text/html", "utf-8",
                null);
    }
}
