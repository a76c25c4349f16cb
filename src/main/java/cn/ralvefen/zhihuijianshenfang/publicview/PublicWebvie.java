/*
 * An activity that shows either an HTML fragment or a web page in a WebView, with a title bar and
 * a progress bar. The title, content and url come from intent extras set by newInstance. onCreate
 * builds the WebView in code, and initData loads whichever extras are present. The lifecycle
 * methods forward pause, resume and destroy to the WebView, and the back key walks page history
 * first.
 */
package cn.ralvefen.zhihuijianshenfang.publicview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
 * 打开网页
 */
public class PublicWebvie extends BaseActivity {
    private TitleBar mTitlebar;
    private LinearLayout mParentView;
    private WebView mWebView;
    public ProgressBar mProgressBar;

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
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView is built with the application context and added to parentView in code, so
        // onDestroy has to detach it from that parent before destroying it.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(layoutParams);
        mParentView.addView(mWebView);
    }

    private void initData() {
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            String content = getIntent().getStringExtra("content");
            String url = getIntent().getStringExtra("url");
            if (title != null) {
                mTitlebar.setTitle(title);
            }
            // Content is loaded before the url, so when both extras are present the url load
            // replaces the content page.
            if (content != null) {
                loadData(mWebView, content);
            }
            if (url != null) {
                loadUrl(mWebView, url);
            }
        }
    }

    private void setting() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        int mDensity = metrics.densityDpi;
        // Chooses a default zoom from densityDpi: 240, xhigh and tv use FAR, 160 uses MEDIUM and
        // 120 uses CLOSE, while any other value keeps the platform default.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(android.webkit.WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(android.webkit.WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(android.webkit.WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(android.webkit.WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(android.webkit.WebSettings.ZoomDensity.FAR);
        }
    }

    public void loadUrl(WebView mWebView, String url) {
        mWebView.loadUrl(url);
        // Each link is loaded back into the same view and true is returned, so navigation stays
        // inside this screen.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request, so a page with a bad certificate does
                // not load.
                handler.cancel();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 100 updates the bar; at 100 the bar is hidden, and nothing in
                // this class shows it again, so later page loads show no progress.
                if (newProgress < 100) {
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });
        setting();
    }

    /**
     * Wraps data in a full HTML page and loads it with a null base URL; no WebViewClient or
     * WebChromeClient is set on this path.
     */
    public void loadData(WebView mWebView, String data) {
        mWebView.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "utf-8", null);
        setting();
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport tag sizes the page to the device width and blocks user scaling, and the img
        // rule caps images at the screen width while keeping their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * string1 becomes the title, string2 the HTML content and string3 the url; pass null for any
     * of them to skip it, since initData ignores null extras.
     */
    public static Intent newInstance(Activity activity, String string1, String string2, String string3) {
        Intent intent = new Intent(activity, PublicWebvie.class);
        intent.putExtra("title", string1);
        intent.putExtra("content", string2);
        intent.putExtra("url", string3);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_public_webview;
    }

    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    @Override
    public void onRestart() {
        mWebView.resumeTimers();
        super.onRestart();
    }

    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Replaces the page with an empty document and clears history before detaching and
            // destroying the view; setting mWebView to null makes the check above skip a repeat
            // call.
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
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back steps through WebView history first, and the key falls through to the default
            // handling only when there is no earlier page.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
