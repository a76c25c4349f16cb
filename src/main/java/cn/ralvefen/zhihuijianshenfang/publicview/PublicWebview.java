/*
 * Shows either an HTML fragment passed as the "content" extra or a web page from the "url" extra,
 * in a WebView that the activity builds at runtime. onCreate binds the title bar, container and
 * progress bar, creates the WebView, then initData reads the three extras that newInstance packs.
 * A URL goes through loadUrl, which starts the load, installs the page and chrome clients, and
 * then applies setting(). A fragment goes through loadData, which wraps it in an HTML shell with a
 * viewport tag. Lifecycle callbacks forward pause and resume to the WebView, and onDestroy
 * detaches and destroys it.
 */
package cn.ralvefen.zhihuijianshenfang.publicview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;

/**
 * 公共的html页面加载
 */
public class PublicWebview extends BaseActivity {
    /**
     * Holds the intent title at first; onReceivedTitle later overwrites it with the page's own
     * title.
     */
    public TitleBar mTitlebar;
    private LinearLayout mParentView;
    private WebView mWebView;
    public ProgressBar mProgressBar;

    @Override
    public int getLayoutID() {
        return R.layout.activity_public_webview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitlebar = (TitleBar) findViewById(R.id.titlebar);
        mParentView = (LinearLayout) findViewById(R.id.parentView);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        mTitlebar.leftExit(this);

        initWebview();

        initData();
    }

    private void initWebview() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The WebView is built from the application context and is not in the layout XML, so it
        // must be added to mParentView before initData loads anything into it.
        mWebView = new WebView(this.getApplicationContext());
        mWebView.setLayoutParams(lp);
        mParentView.addView(mWebView);
    }

    private void initData() {
        if (getIntent() != null) {
            String intentTitle = getIntent().getStringExtra("title");
            String intentContent = getIntent().getStringExtra("content");
            String intentUrl = getIntent().getStringExtra("url");

            if (intentTitle != null) {
                mTitlebar.setTitle(intentTitle);
            }

            // A fragment and a URL can both be present; then both loads are started, the fragment
            // first and the URL second.
            if (intentContent != null) {
                loadData(mWebView, intentContent);
            }

            if (!TextUtils.isEmpty(intentUrl)) {
                intentUrl = intentUrl.startsWith("http") ? intentUrl : "http://" + intentUrl;
                loadUrl(mWebView, intentUrl);
            }
        }

    }

    /**
     * Called only at the end of loadUrl, so a page shown through loadData never gets these
     * settings.
     */
    private void setting() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);// 可以读取文件缓存(manifest生效)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        // 缩放相关
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // 设置页面可以适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Picks a default zoom from densityDpi: 240, 320 and 213 map to FAR, 160 to MEDIUM and 120
        // to CLOSE. Any other density, such as 480, leaves the WebView's default zoom unchanged.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }

    // 加载url
    public void loadUrl(final WebView webView, String url) {
        // The load starts before the clients and settings are attached; all of this happens within
        // the same call.
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow http and https links itself. Any other
                // scheme, such as "tel:" or "mailto:", returns true, so that navigation is dropped
                // here.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return false;
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.e(TAG, "onPageStarted:"+url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request, so that page does not load.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            // 设置网页的进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the bar shows the progress; at 100 it is hidden, and nothing in this
                // class makes it visible again.
                if (newProgress < 100) {// 小于100显示进度
                    mProgressBar.setProgress(newProgress);
                } else {// 等于100代表网页加载完成
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitlebar.setTitle(title);
            }
        });

        setting();

    }
    /**
     * Hands off to setWebView, which always renders into mWebView.
     */
    public void loadData(final WebView webView, String data) {
        setWebView(data);
    }

    public static final String TAG = PublicWebview.class.getSimpleName();

    /**
     * 加载html标签
     *
     * @param data
     */
    private void setWebView(String data) {
        String allData = getHtmlData(data);
        mWebView.getSettings().setJavaScriptEnabled(true);// 支持js
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(true);
        // The fragment is loaded as UTF-8 text/html with no history URL.
        mWebView.loadDataWithBaseURL("", allData, "text/html", "utf-8", null);
    }

    // 拼接html标签
    private String getHtmlData(String body) {
        /*
         * 用来在自适应手机、平板屏幕分辨率,来控制页面内容的宽度 width:控制宽度，按像素计算，这里为设备的宽度
		 * device-width:这个也是用来控制宽度的和width差不多，值取设备宽度 target-densitydpi:页面宽度，user-
		 * scalable =no:禁止用户缩放 注：如果同时设置，以width优先，也就是说与想显示自适应，就应该同时设置width=
		 * device-width,这样在平板和手机中才能够实现自适应
		 */
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String foot = "</body></html>";
        // The body is inserted between a fixed head and foot; for example "<p>Hi</p>" ends up
        // between "<body>" and "</body></html>". The CSS caps every image at the screen width.
        return head + body + foot;
    }

    // 静态方法返回此Activity的Intent
    public static Intent newInstance(Activity activity, String title, String content,
                                     String url) {
        // Any extra may be null: initData skips a null title or content and an empty URL.
        Intent intent = new Intent(activity, PublicWebview.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("url", url);
        return intent;
    }


    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    @Override
    public void onRestart() {
        // resumeTimers acts on every WebView in the process, not only this one.
        mWebView.resumeTimers();
        super.onRestart();
    }

    @Override
    public void onPause() {
        // 暂停当前页(视频或声音的播放暂停)
        mWebView.onPause();// 当页面被失去焦点被切换到后台不可见状态，需要执行onPause
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The page is blanked and its history cleared, then the WebView is removed from its
            // parent before destroy() runs. The field is set to null so this block runs only once.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when there is nothing left to go back to
        // does the activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
