/*
 * Binds members' feed posts to rows: author, text, date, the like, comment and read counts, the
 * like state, a store line, the avatar, and a three-column grid of the post's images. The grid
 * uses a nested UserInfoScanItemAdapter, and each bind creates a fresh inner adapter and layout
 * manager for it. Tapping the like count reports the row position, and tapping the more-stores
 * text reports shopMore, both through the callback given to setCallback. If no callback is set,
 * these taps do nothing.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.UserInfoScanBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 会员动态资料
 */

public class UserInfoScanAdapter extends BaseRecyclerAdapter<UserInfoScanBean.DataBean.ListBean> {
    public callback mCallback;
    public Activity mContext;
    /**
     * These two fields hold the store views of the row bound most recently and are reassigned on
     * every bind.
     */
    private TextView mTvShopName;
    private TextView mTvShop;


    public UserInfoScanAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_user_infoscan;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        UserInfoScanBean.DataBean.ListBean item = getItem(position);
        holder.setText(R.id.name_tv, item.nickname);
        holder.setText(R.id.context_tv, item.content);
        holder.setText(R.id.time_tv, item.publishDate);
        TextView likeText = (TextView) holder.getText(R.id.like_tv);
        // Concatenating with an empty string turns each count into a String, so setText shows it
        // as text.
        likeText.setText("" + item.dzCount);
        holder.setText(R.id.comment_tv, "" + item.plCount);
        holder.setText(R.id.open_tv, "" + item.readCount);
         mTvShop = (TextView) holder.getText(R.id.tv_shop);
         mTvShopName = (TextView) holder.getText(R.id.tv_shop_name);
        // A dzStatus of 1 marks the like view as selected and 0 as not selected. Any other value
        // leaves its selected state unchanged.
        if (item.dzStatus==1) {
            likeText.setSelected(true);
        }else if (item.dzStatus==0){
            likeText.setSelected(false);
        }
        // A moreFlag of 0 shows the more-stores link and hides the store name. A value of 1 does
        // the reverse and shows groupName. Any other value changes neither view.
        if (item.moreFlag==0) {
            mTvShop.setVisibility(View.VISIBLE);
            mTvShopName.setVisibility(View.GONE);
            mTvShop.setText("查看更多门店社群");
        } else if (item.moreFlag == 1) {
            mTvShop.setVisibility(View.GONE);
            mTvShopName.setVisibility(View.VISIBLE);
            mTvShopName.setText(item.groupName);
        }
        Glide.with(mContext)
                .load(item.headImgUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.getImage(R.id.head_img));
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        // With three columns, six images fill two rows and seven spill into a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so that the outer list handles scrolling while the grid
        // sits inside it.
        recyclerView.setNestedScrollingEnabled(false);
        UserInfoScanItemAdapter userInfoScanItemAdapter = new UserInfoScanItemAdapter(mContext);
        recyclerView.setAdapter(userInfoScanItemAdapter);
        userInfoScanItemAdapter.setNewData(item.publishImgUrl);
        userInfoScanItemAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {
                // image clicks are not handled
            }
        });

        // mCallback is read at tap time, so setCallback can be called after rows are already
        // bound.
        likeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.like(position);
                }
            }
        });
        mTvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.shopMore();
                }
            }
        });
    }

    public void setCallback(callback callback) {
        this.mCallback = callback;
    }

    /**
     * shopMore receives no row position, while like receives the adapter position of the tapped
     * row.
     */
    public interface callback {
        void shopMore();

        void like(int position);
    }
}
