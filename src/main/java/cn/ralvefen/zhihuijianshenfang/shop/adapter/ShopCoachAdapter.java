/*
 * Binds a store's recommended coaches into item_coach_list rows: head image, name, grade, score
 * and a star bar built from the coach's level.
 */
package cn.ralvefen.zhihuijianshenfang.shop.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.widget.RatingBar;
import cn.ralvefen.zhihuijianshenfang.shop.bean.ShopCoachBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ShopCoachAdapter extends BaseRecyclerAdapter<ShopCoachBean.DataBean> {
    Context mContext ;

    public ShopCoachAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_coach_list;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ImageView ivImg = holder.getImage(R.id.iv_img);
        TextView tvName = holder.getText(R.id.tv_name);
        TextView tvCoachLevel = holder.getText(R.id.tv_coach_level);
        TextView tvStar = holder.getText(R.id.tv_star);

        ShopCoachBean.DataBean mBean = getItem(position);
        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.image_default)).load(mBean.headImgUrl).into(ivImg);
        tvName.setText(mBean.coachName);
        // grade and score are numbers, and TextView.setText(int) would read an int as a string
        // resource id, so both are turned into text by concatenation.
        tvCoachLevel.setText(mBean.grade + "");
        tvStar.setText(mBean.score + "");
        RatingBar ratingBar = holder.getView( R.id.ratingBar);
        // Stars are whole: level is floored and passed through a string to Float, e.g. 3.7 becomes
        // 3.0 and then 3.0f, so a partial star never shows.
        ratingBar.setStar(Float.valueOf(Math.floor(mBean.level)+""));
    }
}
