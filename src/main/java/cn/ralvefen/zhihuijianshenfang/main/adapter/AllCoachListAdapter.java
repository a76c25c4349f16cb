/*
 * Binds coach rows: an avatar loaded through Glide, then name, grade, lowest class price, class
 * count, score, a star bar and an introduction. The count and the introduction are placed into
 * string resources with String.format, so each of those resources needs a placeholder for its
 * single argument.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.AllCoachBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AllCoachListAdapter extends BaseRecyclerAdapter<AllCoachBean.PageBean.ListBean> {


    private final Context mContext;

    public AllCoachListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        ImageView ivAvatar = holder.getImage(R.id.iv_avatar);

        TextView tvName = holder.getText(R.id.tv_name);
        TextView tvCoachLevel = holder.getText(R.id.tv_coach_level);
        TextView tvPrice = holder.getText(R.id.tv_price);
        TextView tvTotal = holder.getText(R.id.tv_total);

        TextView tvStar = holder.getText(R.id.tv_star);
        TextView tvDes = holder.getText(R.id.tv_des);


        AllCoachBean.PageBean.ListBean item = getItem(position);
        // Sets the default options on the request manager for mContext, so every cached form is
        // kept on disk and image_default shows while the avatar loads.
        Glide.with(mContext)
                .applyDefaultRequestOptions(
                        new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.image_default)

                )
                .load(item.headImgUrl)
                .into(ivAvatar);
        tvName.setText(item.coachName);
        tvCoachLevel.setText("" + item.grade);
        tvPrice.setText("￥" + item.minClassMoney);
        // classCount is passed as text, so the resource's placeholder must accept a string such as
        // %s; a %d would throw IllegalFormatConversionException.
        tvTotal.setText(String.format(ResUtil.getString(R.string.leijishangke), item.classCount + ""));
        tvStar.setText(item.score + "");
        RatingBar ratingBar= (RatingBar) holder.getView(R.id.ratingBar);
        // Stars are rounded down to whole numbers: a level of 4.7 floors to 4.0, becomes the text
        // "4.0", and is parsed back to 4.0f.
        ratingBar.setStar(Float.valueOf(Math.floor(item.level) + ""));
        tvDes.setText(String.format(ResUtil.getString(R.string.shanchang), item.introduce));
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_all_coach;
    }
}
