/*
 * Binds a user's post rows: avatar, nickname, text, an optional address, time, and like, comment
 * and view counts, with the like count's selected state driven by dzStatus. Each row also gets a
 * nested three-column image grid backed by a new MomentsImageAdapter fed with the post's image
 * URLs. Tapping an image turns those URLs into ImageItem objects and passes the list, with the
 * tapped image's index, to the listener set through setOnClickChildListener.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyDynamicBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class MomentsAdapter extends BaseRecyclerAdapter<MyDynamicBean.DataBean.ListBean> {

    /**
     * Null until setOnClickChildListener runs; image taps are ignored while it is unset.
     */
    public OnClickChildListener mOnClickChildListener;

    /**
     * 处理点击图片id
     */
    public interface OnClickChildListener {
        void onClickPhoto(List<ImageItem> photos, int position);
    }

    private Context mContext;

    public MomentsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_moments;
    }

    @Override
    public void onBindViewHolder(CommonHolder commonHolder, final int position) {
        final MyDynamicBean.DataBean.ListBean mMomentsBean = getItem(position);
        RecyclerView rvImgs = (RecyclerView) commonHolder.getView(R.id.rv_imgs);
        TextView tvAddress = (TextView) commonHolder.getView(R.id.tv_address);
        TextView tvTime = (TextView) commonHolder.getView(R.id.tv_time);
        TextView tvLike = (TextView) commonHolder.getView(R.id.tv_like_count);
        TextView tvComment = (TextView) commonHolder.getView(R.id.tv_comment_count);
        TextView tvWatch = (TextView) commonHolder.getView(R.id.tv_watch_count);
        ImageView ivAvatar = (ImageView) commonHolder.getView(R.id.iv_avatar);
        Glide.with(mContext)
                .load(mMomentsBean.getAvatar())
                .apply(new RequestOptions())
                .into(ivAvatar);
        TextView tvNickname = (TextView) commonHolder.getView(R.id.tv_nickname);
        tvNickname.setText(mMomentsBean.getNickName());
        TextView tvContent = (TextView) commonHolder.getView(R.id.tv_content);
        tvContent.setText(mMomentsBean.getContent());

        // A new image adapter and click listener are made on every bind, so a recycled row's grid
        // shows and reports only its current post.
        MomentsImageAdapter momentsImageAdapter = new MomentsImageAdapter(mContext);
        momentsImageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder viewHolder, int position) {
                if (mOnClickChildListener != null) {
                    // The list is rebuilt on each tap, with one ImageItem per URL, only path set,
                    // and the same order as the grid.
                    List<ImageItem> imageItems = new ArrayList<>();
                    for (String imgUrl : mMomentsBean.getImgUrls()) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = imgUrl;
                        imageItems.add(imageItem);
                    }
                    mOnClickChildListener.onClickPhoto(imageItems, position);
                }
            }
        });

        // With nested scrolling off, the inner grid does not scroll on its own inside the outer
        // list.
        rvImgs.setNestedScrollingEnabled(false);
        // With three columns, a post with five images fills one grid row of three and a second row
        // of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvImgs.setLayoutManager(gridLayoutManager);
        rvImgs.setAdapter(momentsImageAdapter);
        momentsImageAdapter.setNewData(mMomentsBean.getImgUrls());

        // An empty or null address hides the view. The else branch shows it again because a
        // recycled row may have been hidden.
        if(TextUtils.isEmpty(mMomentsBean.getAddress())){
            tvAddress.setVisibility(View.GONE);
        }else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(mMomentsBean.getAddress());
        }
        tvTime.setText(mMomentsBean.getTime());
        tvLike.setText(String.valueOf(mMomentsBean.getLikeCount()));
        // Only dzStatus 1 and 0 change the selected state; any other value keeps the state from
        // the previous bind.
        if (mMomentsBean.dzStatus == 1) {
            tvLike.setSelected(true);
        } else if (mMomentsBean.dzStatus == 0) {
            tvLike.setSelected(false);
        }
        tvComment.setText(String.valueOf(mMomentsBean.getCommentCount()));
        tvWatch.setText(String.valueOf(mMomentsBean.getWatchCount()));
    }

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        mOnClickChildListener = onClickChildListener;
    }

}
