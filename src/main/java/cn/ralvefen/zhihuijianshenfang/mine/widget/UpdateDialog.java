/*
 * Displays an update prompt built from an UpdateBean. Glide loads the bean's image into the top
 * ImageView, and the bean's content is rendered as HTML in a WebView. The update button forwards
 * to the listener set by setOnClickUpdateListener and then closes the dialog.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.UpdateBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 更新版本
 *
 */
public class UpdateDialog extends Dialog {

    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.bt_update)
    Button mBtUpdate;
    private Context mContext;
    private OnClickUpdateListener mOnClickUpdateListener;

    /**
     * bean must not be null, because initData reads its image and content straight away.
     */
    public UpdateDialog(@NonNull Context context, UpdateBean bean) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        initData(bean);
    }

    private void initData(UpdateBean bean) {
        RequestOptions options = new RequestOptions();
        Glide.with(mContext)
                .load(bean.getImage())
                .apply(options)
                .into(mIvTop);
        // With a null base URL the content is treated as a standalone HTML string in UTF-8.
        mWebView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }

    @OnClick(R.id.bt_update)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_update:
                update();
                break;
        }
    }

    public interface OnClickUpdateListener {
        void onClickUpdate();
    }

    public void setOnClickUpdateListener(OnClickUpdateListener onClickUpdateListener) {
        this.mOnClickUpdateListener = onClickUpdateListener;
    }

    /**
     * Without a listener the button does nothing and the dialog stays open; dismissal happens only
     * after the listener has run.
     */
    private void update() {
        if (null != mOnClickUpdateListener) {
            mOnClickUpdateListener.onClickUpdate();
            dismiss();
        }
    }
}
