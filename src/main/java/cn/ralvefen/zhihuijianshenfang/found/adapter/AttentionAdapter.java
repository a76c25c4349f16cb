/*
 * Builds each feed row from a FindDynamicBean item and routes every tappable part to its own
 * callback method. Each method gets the row position captured at bind time, except the all-groups
 * link, which passes nothing. Which of the follow button and the two group views is shown depends
 * on the item and on the user id from UserHelper. Each bind makes a fresh three-column grid for
 * the post's pictures. The adapter changes no item state, so follow and like changes appear only
 * after the caller updates the item and rebinds.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.FindDynamicBean;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.MomentsImageAdapter;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * One post of the discovery feed per row: author, follow button, text, a three-column picture
 * grid, the group line and the like / comment / read counts. Taps on the row's parts go to the
 * callback with the row position; a tap elsewhere on the row is the adapter's item click.
 */
public class AttentionAdapter extends BaseRecyclerAdapter<FindDynamicBean.DataBean.ListBean> {

    private Context mContext;
    private callback mCallback;

    public AttentionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_attention;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        FindDynamicBean.DataBean.ListBean item = getItem(position);

        ImageView avatar = holder.getImage(R.id.iv_avatar);
        Glide.with(mContext)
                .load(item.headImgUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.img_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(avatar);
        holder.setText(R.id.tv_name, item.nickname);
        holder.setText(R.id.tv_time, item.publishDate);
        holder.setText(R.id.tv_content, item.content);

        // The follow button is not offered on one's own posts.
        TextView attention = holder.getText(R.id.tv_isattention);
        // publishId is turned into a string before it is compared with the stored user id; any
        // mismatch shows the button.
        if (String.valueOf(item.publishId).equals(UserHelper.get().getId())) {
            attention.setVisibility(View.GONE);
        } else {
            attention.setVisibility(View.VISIBLE);
            // As in the topic list, only attentionStatus 1 counts as followed.
            attention.setText(item.attentionStatus == 1 ? "取消" : "关注");
            attention.setSelected(item.attentionStatus == 1);
        }

        // moreFlag 0 shows the link to all store groups, otherwise the post's own group.
        TextView shopName = holder.getText(R.id.tv_shop_name);
        TextView shopMore = holder.getText(R.id.tv_shop_more);
        if (item.moreFlag == 0) {
            shopMore.setVisibility(View.VISIBLE);
            shopName.setVisibility(View.GONE);
        } else {
            shopMore.setVisibility(View.GONE);
            shopName.setVisibility(View.VISIBLE);
            // The text is set each time this branch runs, so a row recycled from the moreFlag 0
            // case still gets the current group name.
            shopName.setText(item.groupName);
        }

        TextView like = holder.getText(R.id.tv_like);
        like.setText(item.dzCount);
        like.setSelected(item.dzStatus == 1);
        // The colour follows the same dzStatus test as the selected state: a liked count shows
        // color_EF611E, and any other state shows color_999.
        like.setTextColor(mContext.getResources().getColor(item.dzStatus == 1 ? R.color.color_EF611E : R.color.color_999));
        holder.setText(R.id.tv_comment, item.plCount);
        holder.setText(R.id.tv_read, item.readCount);

        RecyclerView images = holder.getView(R.id.rv_imgs);
        // A new layout manager and image adapter are made on every bind, so a recycled row does
        // not keep the previous post's pictures.
        images.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Turned off so that the inner grid does not take scroll gestures from the outer feed
        // list.
        images.setNestedScrollingEnabled(false);
        MomentsImageAdapter imageAdapter = new MomentsImageAdapter(mContext);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, CommonHolder imageHolder, int imagePosition) {
                // Reports the row, not the tapped picture, because imagePosition is dropped; the
                // caller has to look the pictures up itself.
                if (mCallback != null) mCallback.imgClick(position);
            }
        });
        images.setAdapter(imageAdapter);
        // Fills the grid from publishImgUrl after the adapter is attached.
        imageAdapter.setNewData(item.publishImgUrl);

        // Set even when the button is hidden, but a GONE view takes no taps, so one's own posts
        // never reach attention.
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) mCallback.attention(position);
            }
        });
        holder.getView(R.id.tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) mCallback.onClickReport(position);
            }
        });
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) mCallback.like(position);
            }
        });
        // A tap on the comment count opens the post's details through dynamicDetails.
        holder.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) mCallback.dynamicDetails(position);
            }
        });
        shopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) mCallback.shopAttention(position);
            }
        });
        // This is the only action that carries no position, since the all-groups link is not tied
        // to the post.
        shopMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) mCallback.shopMore();
            }
        });
    }

    /**
     * Until this is set, the null checks make every tap in a row do nothing.
     */
    public void setCallback(callback callback) {
        mCallback = callback;
    }

    /**
     * Row actions; every one but shopMore gets the row position.
     */
    public interface callback {
        /**
         * Tap on the report view.
         */
        void onClickReport(int position);

        /**
         * Tap on any picture of the grid, reported by row.
         */
        void imgClick(int position);

        /**
         * Tap on the follow button, which is shown only on other users' posts.
         */
        void attention(int position);

        /**
         * Tap on the like count.
         */
        void like(int position);

        /**
         * Tap on the all-groups link, which is shown when moreFlag is 0.
         */
        void shopMore();

        /**
         * Tap on the group name, which is shown when moreFlag is not 0.
         */
        void shopAttention(int position);

        /**
         * Tap on the comment count.
         */
        void dynamicDetails(int position);
    }
}
