/*
 * Renders an HTML snippet, passed in as a string, inside a WebView. newInstance stores the string
 * in the arguments, and onViewCreated reads it back before calling initWebView. initWebView wraps
 * the snippet in a small page whose style scales every img to full width with proportional height.
 * It then loads that page without a base URL.
 */
package cn.ralvefen.zhihuijianshenfang.main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseFragment;

public class SshopTypeMessageFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView mWebView;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sshoptype_message;
    }
    private static final String DATA = "data";

    public static SshopTypeMessageFragment newInstance(String data) {
        Bundle args = new Bundle();
        SshopTypeMessageFragment fragment = new SshopTypeMessageFragment();
        args.putString(DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    private String mData;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mData = getArguments().getString(DATA);
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // setMixedContentMode exists only from API 21, so the call is guarded by the SDK level
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        // With a null base URL the WebView uses about:blank, so relative links and image paths in
        // mData have no server to resolve against. If mData is null, the string concatenation puts
        // the text null into the body.
        mWebView.loadDataWithBaseURL(null,
                "<html><body><style type='text/css'>img{width:100%;height:auto;}</style>" + mData + "</body></html>"
                , "text/html", "utf-8", null);
    }
}
