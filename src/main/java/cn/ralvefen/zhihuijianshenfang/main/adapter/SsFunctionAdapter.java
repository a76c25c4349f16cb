/*
 * Shows shop categories as a name with an image from categoryImg, which Glide crops into a circle
 * with circleCrop. No placeholder or cache options are set here.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopTypeBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class SsFunctionAdapter extends BaseRecyclerAdapter<ShopTypeBean.DataBean> {
    private Context mContext;

    public SsFunctionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_ss_function;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ShopTypeBean.DataBean dataBean = getItem(position);
        holder.setText(R.id.head_tv,dataBean.categoryName);
        // Glide.with(mContext) ties the load to that context's lifecycle, so requests stop when it
        // is destroyed.
        Glide.with(mContext).load(dataBean.categoryImg).apply(new RequestOptions().circleCrop()).into(holder.getImage(R.id.head_img));
    }
}
