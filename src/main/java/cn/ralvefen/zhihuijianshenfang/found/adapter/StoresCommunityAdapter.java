/*
 * Binds community group rows. Each row loads the group image with Glide, shows the name, an
 * optional rank label, member and dynamic counts formatted into string resources, and an optional
 * distance. Both optional fields are written in every branch, so a recycled row never keeps
 * another group's rank or distance.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.StoresCommunityBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class StoresCommunityAdapter extends BaseRecyclerAdapter<StoresCommunityBean.DataBean.ListBean> {

    private Context mContext;

    public StoresCommunityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_stores_community;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        StoresCommunityBean.DataBean.ListBean data = getItem(position);

        ImageView headImg = holder.getImage(R.id.iv_img);
        TextView name = holder.getText(R.id.tv_name);
        TextView hot = holder.getText(R.id.tv_hot);
        TextView member = holder.getText(R.id.tv_member);
        TextView content = holder.getText(R.id.tv_content);
        TextView distance = holder.getText(R.id.tv_distance);
        // DiskCacheStrategy.ALL keeps both the fetched image and its resized form in Glide's disk
        // cache, so scrolling back to a row does not refetch it.
        Glide.with(mContext).load(data.groupImg).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(headImg);
        name.setText(data.groupName);
        // A row with no rank hides the label, and a row that has one makes it visible again.
        if (!TextUtils.isEmpty(data.rank)) {
            hot.setText(data.rank);
            hot.setVisibility(View.VISIBLE);
        }else {
            hot.setVisibility(View.GONE);
        }
        // Each count is turned into a string with + "" and passed as the argument to the chengyuan
        // or dongtai format string; for example, menberNum 12 is passed as "12".
        member.setText(String.format(mContext.getResources().getString(R.string.chengyuan), data.menberNum + ""));
        content.setText(String.format(mContext.getResources().getString(R.string.dongtai), data.dynamicNum + ""));

        // With no distance the text is cleared; otherwise the value is shown as kilometres
        // with "km" appended.
        if (!TextUtils.isEmpty(data.distance)) {
            distance.setText(data.distance + "km");
        } else {
            distance.setText("");
        }

    }
}
