/*
 * Binds store items. The store name is wrapped in 【 】 brackets, the address is shown as given, and
 * the image is the first comma-separated URL in storeImgUrl, loaded by Glide with a placeholder,
 * center crop and full disk caching.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachStoreBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class SiteAdapter extends BaseRecyclerAdapter<CoachStoreBean.DataBean> {
    private Context mContext;

    public SiteAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_site;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        CoachStoreBean.DataBean dataBean = getItem(position);
        holder.setText(R.id.title_tv, "【" + dataBean.storeName + "】");
        holder.setText(R.id.address_tv, dataBean.addressDetail);
        String storeImgUrl = dataBean.storeImgUrl;
        // split(",") on a value with no comma gives a one-element array holding the whole string,
        // so split[0] still works for a single URL. For example, "a.jpg,b.jpg" loads a.jpg.
        String[] split = storeImgUrl.split(",");
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(split[0]).apply(options).into(holder.getImage(R.id.head_img));
    }
}
