package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.SysMsgUnreadBean;

/**
 * @des 消息中心
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_system_message_news)
    TextView mTvSystemMessageNews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initFragment();
        initData();
    }

    private void initData() {
        MineHttp.get().querySysMsgUnread(new Bean01Callback<SysMsgUnreadBean>() {
            @Override
            public void onSuccess(SysMsgUnreadBean bean) {
                initSystemNews(bean.data.unRead);
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
            }
        });
    }

    private void initFragment() {
    }

    private void initTitleBar() {
        mTitlebar.leftExit(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_message_center;
    }

    public void initSystemNews(int num) {
        if (num != 0) {
            mTvSystemMessageNews.setVisibility(View.VISIBLE);
            if (num > 99) {
                mTvSystemMessageNews.setText(String.valueOf(99));
            } else {
                mTvSystemMessageNews.setText(String.valueOf(num));
            }
        } else {
            mTvSystemMessageNews.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_system_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_system_message:
                startActivityForResult(SystemMessageActivity.class, 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            initData();
        }
    }

}
