/*
 * Loads each topic member's avatar into an item_member_avatar cell, the same layout AssMAdapter
 * uses; no taps are handled.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.RueryTopicDetailBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The row of avatars of a topic's members.
 */
public class MemberAdapter extends BaseRecyclerAdapter<RueryTopicDetailBean.DataBean.TopicMenbersBean> {

    private Context mContext;

    public MemberAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_member_avatar;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // The avatar shows img_default while loading and is cached on disk in both its fetched and
        // its resized form.
        Glide.with(mContext)
                .load(getItem(position).headImgUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.img_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.getImage(R.id.iv_img));
    }
}
