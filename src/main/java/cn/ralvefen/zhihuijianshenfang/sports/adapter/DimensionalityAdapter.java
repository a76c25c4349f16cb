/*
 * Binds one row per body-girth measurement. Each row shows the measured value, the change with an
 * up or down arrow, and a display name and icon chosen from the item's name key. Names not in the
 * switch leave the name and icon views unset by this method.
 */
package cn.ralvefen.zhihuijianshenfang.sports.adapter;

import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.sports.bean.DimensionalityBean;

public class DimensionalityAdapter extends BaseRecyclerAdapter<DimensionalityBean.DataBean.BodyDimensionInfoBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_dimensionality;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        DimensionalityBean.DataBean.BodyDimensionInfoBean itemBean = getItem(position);
        // value is a string and is shown as is; only difference is formatted here.
        holder.setText(R.id.context_tv, itemBean.value);
        float difference = itemBean.difference;
        // Only a strictly positive change gets the up arrow. Zero or a negative change shows a
        // down arrow with the absolute value, so 0 shows "↓ 0.0" and -1.5 shows "↓ 1.5".
        if (difference > 0) {
            holder.setText(R.id.value1_tv, "↑ " + difference);
        } else {
            holder.setText(R.id.value1_tv, "↓ " + Math.abs(difference));
        }
        ImageView image = holder.getImage(R.id.image);
        // A switch on a String throws NullPointerException when name is null. Keys must match
        // exactly, including case, to pick a label and icon.
        switch (itemBean.name) {
            case "waistGirth":
                holder.setText(R.id.name_tv, "腰围");
                image.setBackgroundResource(R.mipmap.yw);
                break;
            case "leftCalfGirth":
                holder.setText(R.id.name_tv, "左小腿围");
                image.setBackgroundResource(R.mipmap.zxt);
                break;
            case "rightUpperArmGirth":
                holder.setText(R.id.name_tv, "右上臂围");
                image.setBackgroundResource(R.mipmap.ysb);
                break;
            case "bustGirth":
                holder.setText(R.id.name_tv, "胸围");
                image.setBackgroundResource(R.mipmap.xw);
                break;
            case "hipGirth":
                holder.setText(R.id.name_tv, "臀围");
                image.setBackgroundResource(R.mipmap.tw);
                break;

            case "leftThighGirth":
                holder.setText(R.id.name_tv, " 左大腿围");
                image.setBackgroundResource(R.mipmap.zdt);
                break;
            case "leftUpperArmGirth":
                holder.setText(R.id.name_tv, " 左上臂围");
                image.setBackgroundResource(R.mipmap.ysb);
                break;
            case "rightThighGirth":
                holder.setText(R.id.name_tv, "右大腿围");
                image.setBackgroundResource(R.mipmap.ydt);
                break;
            case "rightCalfGirth":
                holder.setText(R.id.name_tv, "右小腿围");
                image.setBackgroundResource(R.mipmap.yxt);
                break;
        }
    }

}
