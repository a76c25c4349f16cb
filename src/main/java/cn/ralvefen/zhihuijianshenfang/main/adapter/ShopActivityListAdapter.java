/*
 * Binds group class activity items: the image from firstImgUrl via Glide, the title from
 * teamClassName, the class label, the time, a type label, and a headcount formatted from the
 * yuyuerenshu string resource and rendered as HTML. The headcount switches to the full message
 * once the booked count equals the total.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopActivityBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ShopActivityListAdapter extends BaseRecyclerAdapter<ShopActivityBean.PageBean.ListBean> {
    Context mContext;

    public ShopActivityListAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_shop_activity_list;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        ImageView imageView = holder.getImage(R.id.iv_img);
        TextView tv_title = holder.getText(R.id.tv_title);
        TextView tv_peopel_num = holder.getText(R.id.tv_people_num);
        TextView tv_label = holder.getText(R.id.tv_label);
        TextView tv_time = holder.getText(R.id.tv_time);
        TextView tv_activity_type = holder.getText(R.id.tv_activity_type);


        ShopActivityBean.PageBean.ListBean listBean = getItem(position);

        // The cache strategy and placeholder are passed as default request options on the
        // RequestManager rather than through apply().
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.image_default))//设置默认
                .load(listBean.firstImgUrl)//设置url
                .into(imageView);
        tv_title.setText(listBean.teamClassName);

        // Only exact equality counts as full. Booked 10 of total 10 passes the full message and an
        // empty second argument. Booked 9 of 10 passes "9" and "/10". A count above the total also
        // takes the second branch.
        if (listBean.actulNum == listBean.totalNum) {
            tv_peopel_num.setText(Html.fromHtml(ResUtil.getString(R.string.yuyuerenshu, ResUtil.getString(R.string.yuyueyiman), "")));
        } else {
            tv_peopel_num.setText(Html.fromHtml(ResUtil.getString(R.string.yuyuerenshu, "" + listBean.actulNum, "/" + listBean.totalNum)));
        }
        tv_label.setText(listBean.classLabel);
        // The fixed label is prefixed to classTime as given, with no reformatting.
        tv_time.setText("活动时间：" + listBean.classTime );
        // Type 0 maps to the free group class label. Every other value, including unknown ones,
        // gets the premium group class label.
        if (listBean.teamClassType == 0) {
            tv_activity_type.setText("免费团体课");
        } else {
            tv_activity_type.setText("精品团体课");
        }
    }


}
