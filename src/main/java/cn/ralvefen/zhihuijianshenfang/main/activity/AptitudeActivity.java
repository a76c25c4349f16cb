/*
 * Shows a list of image URLs, passed under the "list" intent extra, as an auto-paging banner.
 * newIntent builds the launching intent. onCreate wires the title bar's exit and sets up the
 * banner. Whether the banner or the empty view is shown depends only on the first URL. Each page
 * is drawn by BannerViewHolder, which loads its URL with Glide and reports taps by position to an
 * optional listener. Auto-paging starts at setup, starts again in onResume and pauses in onPause.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;

public class AptitudeActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.banner)
    MZBannerView mBanner;


    /**
     * initbanner reads the list back with getStringArrayListExtra under the same "list" key.
     */
    public static Intent newIntent(Context context, ArrayList<String> arrayList) {
        Intent intent = new Intent(context, AptitudeActivity.class);
        intent.putExtra("list", arrayList);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_aptitude;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initbanner();
    }

    private void initbanner() {
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("list");
        // Only the first entry is checked. For example, a list holding one empty string shows the
        // empty view, while a non-empty first URL shows the banner even if later entries are
        // empty.
        if (!TextUtils.isEmpty(stringArrayListExtra.get(0))) {
            mBanner.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mBanner.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
        // The pages are set whichever view is visible, so the banner holds the list even while
        // hidden.
        mBanner.setPages(stringArrayListExtra, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                BannerViewHolder holder = new BannerViewHolder(getActivity());
                holder.setOnViewClickListener(new BannerViewHolder.OnViewClickListener() {
                    @Override
                    public void onClick(int position) {

                    }
                });
                return holder;
            }
        });

        mBanner.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mBanner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止自动翻页
        mBanner.pause();
    }

    /**
     * 自定义轮播图的Holder
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        /**
         * The image view of the page most recently created. onBind loads into whatever createView
         * last assigned here.
         */
        private ImageView mImageView;
        public OnViewClickListener mOnViewClickListener;
        /**
         * Context given at construction. Glide uses it instead of the context that onBind
         * receives.
         */
        private Context mContext;

        public BannerViewHolder(Context context) {
            this.mContext = context;
        }

        public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
            mOnViewClickListener = onViewClickListener;
        }

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banners, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        /**
         * Treats data as an image URL and loads it with a banner placeholder shown until it
         * arrives. DiskCacheStrategy.ALL keeps both the source and the resized image on disk. Each
         * bind then sets a new click listener that reports this page's position.
         */
        @Override
        public void onBind(Context context, final int position, String data) {
            // 数据绑定
            Glide.with(mContext).load(data).apply(new RequestOptions()
                    .placeholder(R.mipmap.img_placeholder_banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            ).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing while no listener has been set.
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onClick(position);
                    }
                }
            });
        }

        /**
         * Callback for a tap on a banner page, given that page's position in the URL list.
         */
        public interface OnViewClickListener {
            void onClick(int position);
        }
    }
}
