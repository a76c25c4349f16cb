/*
 * Shows a shop's coaches with head image, name, grade, score and a star rating. Images load
 * through Glide from the given Context with full disk caching and a placeholder. Numeric fields
 * are turned into text by concatenation before display.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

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

public class CoachListAdapter extends BaseRecyclerAdapter<ShopCoachBean.DataBean> {
    Context mContext;

    public CoachListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ImageView iv_img = holder.getImage(R.id.iv_img);
        TextView tv_name = holder.getText(R.id.tv_name);
        TextView tv_coach_level = holder.getText(R.id.tv_coach_level);
        TextView tv_star = holder.getText(R.id.tv_star);

        ShopCoachBean.DataBean bean = getItem(position);

        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.image_default))
                .load(bean.headImgUrl).into(iv_img);
        tv_name.setText(bean.coachName);
        // Concatenating with an empty string makes setText receive text rather than a bare number.
        tv_coach_level.setText(bean.grade + "");
        tv_star.setText(bean.score + "");
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar);
        // The star count is the level rounded down; for example level 3.7 gives 3.0 stars.
        // Math.floor returns a double, which is turned into a string and parsed back into a Float
        // for setStar.
        ratingBar.setStar(Float.valueOf(Math.floor(bean.level) + ""));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_coach_list;
    }
}
