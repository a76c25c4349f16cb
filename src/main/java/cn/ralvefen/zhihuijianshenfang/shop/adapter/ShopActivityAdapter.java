/*
 * Binds team-class entries from a store's paged response into item_shop_activity_list rows: cover
 * image, name, enrolment count, label, time and a type tag. The enrolment text switches to a
 * full-booking message when the two counts are equal.
 */
package cn.ralvefen.zhihuijianshenfang.shop.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.shop.bean.StoreTeamClassListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Items are StoreTeamClassListBean.PageBean.ListBean; ShopFragment fills this adapter through
 * setNewData and appendData and attaches the click listener.
 */
public class ShopActivityAdapter extends BaseRecyclerAdapter<StoreTeamClassListBean.PageBean.ListBean> {
    Context mContext ;

    public ShopActivityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_shop_activity_list;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ImageView ivImg = holder.getImage(R.id.iv_img);
        TextView tvTitle = holder.getText(R.id.tv_title);
        TextView tvPeopleNum = holder.getText(R.id.tv_people_num);
        TextView tvLabel = holder.getText(R.id.tv_label);
        TextView tvTime = holder.getText(R.id.tv_time);
        TextView tv_activity_type = holder.getText(R.id.tv_activity_type);
        StoreTeamClassListBean.PageBean.ListBean mBean = getItem(position);
        // Glide caches on disk with DiskCacheStrategy.ALL and shows image_default until
        // firstImgUrl has loaded.
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.image_default)).load(mBean.firstImgUrl).into(ivImg);
        tvTitle.setText(mBean.teamClassName);
        // Equal counts put the yuyueyiman string in the first format argument and an empty string
        // in the second, so no numbers show; for example, 20 of 20 shows only that message.
        if (mBean.actulNum == mBean.totalNum) {
            tvPeopleNum.setText(Html.fromHtml(ResUtil.getString(R.string.yuyuerenshu, ResUtil.getString(R.string.yuyueyiman) ,"")));
        } else {
            // Otherwise the two arguments carry the counts, e.g. actulNum 7 and totalNum 20 give
            // "7" and "/20"; a count above the total also lands here, since the test is equality
            // only.
            tvPeopleNum.setText(Html.fromHtml(ResUtil.getString(R.string.yuyuerenshu, "" + mBean.actulNum ,  "/" + mBean.totalNum)));
        }
        tvLabel.setText(mBean.classLabel);
        tvTime.setText("活动时间：" + mBean.classTime);
        // Type 0 gets the first fixed label; every other value, not just 1, gets the second.
        if (mBean.teamClassType == 0) {
            tv_activity_type.setText("免费团体课");
        } else {
            tv_activity_type.setText("精品团体课");
        }
    }
}
