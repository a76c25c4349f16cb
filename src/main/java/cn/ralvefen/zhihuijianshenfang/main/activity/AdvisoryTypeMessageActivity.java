/*
 * Shows one advisory article in a WebView. A caller passes the article id through newIntent, and
 * onCreate checks it before fetching that id's detail and loading its HTML body into the page.
 * resolveIntent must run before initData, because the request sends mId. showShareDialog builds
 * and shows a ShareDialog with its own item listener.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.SLiveDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.ShareDialog;
import cn.ralvefen.zhihuijianshenfang.sports.bean.shareTypeBean;

public class AdvisoryTypeMessageActivity extends BaseActivity {
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Key for the id extra. newIntent writes it and resolveIntent reads it, so both must use the
     * same key.
     */
    private static final String EXTRA_ID = "extra_id";
    private int mId;
    public shareTypeBean mBean;

    /**
     * Builds the intent this screen expects. resolveIntent treats an id of -1 as missing, so -1
     * cannot be passed as a real id.
     */
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, AdvisoryTypeMessageActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_advisory_type_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        initTitleBar();
        initData();
    }

    private void resolveIntent() {
        // Uses -1 as the default when the extra is absent, so any start that does not go through
        // newIntent stops here with a RuntimeException.
        mId = getIntent().getIntExtra(EXTRA_ID, -1);
        if (mId == -1) {
            throw new RuntimeException("请使用newIntent跳转AdvisoryTypeMessageActivity");
        }
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);

    }

    public void showShareDialog() {
        ShareDialog dialog = new ShareDialog(getActivity());
        dialog.setOnClickSelectListener(new ShareDialog.OnClickSelectListener() {
            @Override
            public void onClickItemWechat() {
            }

            @Override
            public void onClickItemFriendCircle() {
            }

            @Override
            public void onClickItemQQZone() {
            }

            @Override
            public void onClickItemQQ() {
            }
        });
        dialog.show();
    }

    private void initData() {
        // The detail comes back in a callback, so the WebView gets content only inside onSuccess
        // and stays blank until then.
        MainHttp.get().getSLiveDetail(mId, new Bean01Callback<SLiveDetailBean>() {
            @Override
            public void onSuccess(SLiveDetailBean bean) {
                initWebView(bean);
            }

            @Override
            public void onFailure(String message, Throwable e) {

            }
        });

    }

    public void initWebView(SLiveDetailBean bean) {
        WebSettings webSettings = mWebView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        // Wraps the server's HTML in a page whose style makes every img as wide as the WebView,
        // with its height scaled in proportion, so wide images don't force sideways scrolling.
        String info = "<html><body><style type='text/css'>img{width:100%;height:auto;}</style>" + bean.data.content + "</body></html>";
        // A null base URL makes the WebView use about:blank as the page origin, so relative links
        // in the content have no base to resolve against.
        mWebView.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
