/*
 * Shows the detail page for one apparatus or one action: a cover image, a name, an HTML
 * introduction in a WebView, and a frame that plays the video full screen. Callers build the
 * Intent with newIntent. onCreate reads type, id and title from it, prepares the title bar and
 * WebView, then requests the detail that matches the type. The success callback stores the
 * returned data that the play click needs, and videos are released when the screen pauses.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.ActionDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ApparatusGuideDetailBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 动作名字和引言
 */

public class GuideMessageActivity extends BaseActivity {

    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_TITLE = "extra_title";
    /**
     * Values for the type extra. Any other value loads no detail, and the play tap then does
     * nothing.
     */
    public static final int TYPE_APPARATUS = 666;
    public static final int TYPE_ACTION = 6666;
    @BindView(R.id.head_img)
    ImageView mHeadImg;
    @BindView(R.id.play_fl)
    FrameLayout mPlayFl;
    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    private int mType;
    private int mId;
    private String mTitle;
    /**
     * Set only by the matching success callback. It stays null until then, which onClick checks
     * before starting playback.
     */
    public ApparatusGuideDetailBean.DataBean mApparatusGuideDetailBean;
    public ActionDetailBean.DataBean mActionDetailBean;


    /**
     * 跳转新的界面
     *
     * @param type    器械或者动作
     */
    public static Intent newIntent(Context context, int type, int id, String title) {
        Intent intent = new Intent(context, GuideMessageActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        initView();
        switch (mType) {
            case TYPE_ACTION:
                initActionDetailData();
                break;
            case TYPE_APPARATUS:
                initApparatusDetailData();
                break;
        }
    }

    private void resolveIntent() {
        // -1 is the fallback when an extra is absent, but only mId is checked for it.
        mType = getIntent().getIntExtra(EXTRA_TYPE, -1);
        mId = getIntent().getIntExtra(EXTRA_ID, -1);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        if (mId == -1) {
            throw new RuntimeException("请使用newIntent跳转GuideMessageActivity");
        }
    }

    private void initView() {
        mTitleBar.setTitle(mTitle);
        mTitleBar.leftExit(this);

        WebSettings settings = mWebView.getSettings();
        // setMixedContentMode needs API 21, so older devices keep the default mode.
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setSupportZoom(false);          //不支持缩放
        settings.setBuiltInZoomControls(false);  //隐藏原生的缩放控件
        settings.setDisplayZoomControls(true);

    }

    private void initApparatusDetailData() {
        MainHttp.get().getApparatusGuideDetail(mId, new Bean01Callback<ApparatusGuideDetailBean>() {
            @Override
            public void onSuccess(ApparatusGuideDetailBean bean) {
                mApparatusGuideDetailBean = bean.data;


                // Shows the placeholder while the cover loads, center-crops the image into the
                // header, and caches both the source and the resized image on disk.
                Glide.with(GuideMessageActivity.this)
                        .load(bean.data.videoImgUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.img_placeholder_banner).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(mHeadImg);
                mTvTitle.setText(bean.data.engineName);//这个是标准名字


                // Wraps the server's HTML fragment in a full page whose style scales every img to
                // the WebView's width while keeping its aspect ratio.
                String data = "<html><body><style type='text/css'>img{width:100%;height:auto;}</style>" + bean.data.introduce + "</body></html>";
                mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(String msg, Throwable t) {

            }
        });
    }

    private void initActionDetailData() {
        MainHttp.get().getActionDetail(mId, new Bean01Callback<ActionDetailBean>() {
            @Override
            public void onSuccess(ActionDetailBean bean) {
                mActionDetailBean = bean.data;
                Glide.with(GuideMessageActivity.this)
                        .load(bean.data.videoImgUrl)
                        .apply(new RequestOptions().placeholder(R.mipmap.img_placeholder_banner).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(mHeadImg);
                mTvTitle.setText(bean.data.trainName);//这个是标准名字


                // Same wrapping as for the apparatus detail, applied to the action's introduction.
                String data = "<html><body><style type='text/css'>img{width:100%;height:auto;}</style>" + bean.data.introduce + "</body></html>";
                mWebView.loadDataWithBaseURL(null, data.toString(), "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(String msg, Throwable t) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and frees any JC video players when this screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.play_fl)
    public void onClick() {
        // Tapping before the detail request succeeds, or after it fails, does nothing.
        switch (mType) {
            case TYPE_ACTION:
                if (mActionDetailBean == null) break;
                // Opens a full-screen standard player for the video URL, with the action's name as
                // its title.
                JCFullScreenActivity.startActivity(this, mActionDetailBean.videoUrl, JCVideoPlayerStandard.class, mActionDetailBean.trainName);
                break;
            case TYPE_APPARATUS:
                if (mApparatusGuideDetailBean == null) break;
                JCFullScreenActivity.startActivity(this, mApparatusGuideDetailBean.videoUrl, JCVideoPlayerStandard.class, mApparatusGuideDetailBean.engineName);
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_guide_message;
    }
}
