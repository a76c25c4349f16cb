/*
 * Shows one item as a picture, title, time and HTML body, fetched either as an ad or as a news
 * entry depending on the type extra. onCreate finds the views and then calls loadAd or
 * loadInformation. Each of these shows a wait dialog, fetches the item and, when data comes back,
 * hands its four parts to show. show fills the header views and loads the body into the WebView as
 * a small HTML page. getNewIntent sets the three extras this screen reads.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.AdDetailsBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.SLiveDetailBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 详情: an advertisement (type 1, id = advId) or a fitness news item (type 2, id =
 * informationId): its picture, title, time and HTML body. For news the picture is the one the
 * list showed, passed in as imgUrl; an ad brings its own.
 */
public class WebDetailsActivity extends BaseActivity {

    /**
     * Values of the type extra; onCreate treats every value other than TYPE_INFORMATION as an ad.
     */
    public static final int TYPE_AD = 1;
    public static final int TYPE_INFORMATION = 2;

    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_IMG_URL = "extra_img_url";

    private ImageView mIvImg;
    private TextView mTvTitle;
    private TextView mTvTime;
    private WebView mWebView;

    /**
     * imgUrl is used only for TYPE_INFORMATION; ads take their picture from the ad details.
     */
    public static Intent getNewIntent(Context context, int id, int type, String imgUrl) {
        Intent intent = new Intent(context, WebDetailsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_IMG_URL, imgUrl);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_web_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);
        mIvImg = (ImageView) findViewById(R.id.iv_img);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mWebView = (WebView) findViewById(R.id.webView);

        // A missing id becomes -1 and is sent to the server unchanged; a missing type falls back
        // to TYPE_AD.
        int id = getIntent().getIntExtra(EXTRA_ID, -1);
        if (getIntent().getIntExtra(EXTRA_TYPE, TYPE_AD) == TYPE_INFORMATION) {
            loadInformation(id, getIntent().getStringExtra(EXTRA_IMG_URL));
        } else {
            loadAd(id);
        }
    }

    private void loadAd(int advId) {
        // The dialog is closed first in both callbacks, so it goes away however the request ends.
        showWaitingDialog(R.string.jiazaizhong, true);
        MainHttp.get().advertisingDetails(advId, new Bean01Callback<AdDetailsBean>() {
            @Override
            public void onSuccess(AdDetailsBean bean) {
                dismissWaitingDialog();
                // Null data closes the dialog but leaves the views as laid out.
                if (bean.data != null) {
                    show(bean.data.advMainImg, bean.data.advTitle, bean.data.createdDate, bean.data.advContent);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * imgUrl is final so the callback can read it when the reply arrives.
     */
    private void loadInformation(int informationId, final String imgUrl) {
        showWaitingDialog(R.string.jiazaizhong, true);
        MainHttp.get().getSLiveDetail(informationId, new Bean01Callback<SLiveDetailBean>() {
            @Override
            public void onSuccess(SLiveDetailBean bean) {
                dismissWaitingDialog();
                if (bean.data != null) {
                    show(imgUrl, bean.data.title, bean.data.publishTime, bean.data.content);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * A missing picture hides the picture; a time of 0 shows no time.
     */
    private void show(String imgUrl, String title, long time, String content) {
        // isEmpty hides the view for both null and "" URLs.
        if (TextUtils.isEmpty(imgUrl)) {
            mIvImg.setVisibility(View.GONE);
        } else {
            mIvImg.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(imgUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.img_placeholder_banner).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(mIvImg);
        }
        mTvTitle.setText(title);
        // time is read as epoch milliseconds and formatted with the default locale and time zone;
        // negative values are left blank as well as 0.
        mTvTime.setText(time > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)) : "");
        // Pictures in the body are fitted to the page width.
        String html = "<html><body><style type='text/css'>img{width:100%;height:auto;}</style>"
                + (content == null ? "" : content) + "</body></html>";
        // A null content becomes an empty body. With a null base URL the page loads as
        // about:blank, so pictures in content load only from absolute URLs.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
