/*
 * Binds course rows with the name, the price prefixed by ￥, and a cover image loaded through Glide
 * into iv_img; rows have no selection or click handling here.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ClassListAdapter extends BaseRecyclerAdapter<ClassBean.DataBean.ListBean> {


    private final Context mContext;
    private int selectedPosition = 0;

    public ClassListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ClassBean.DataBean.ListBean item = getItem(position);
        holder.getText(R.id.tv_title).setText(item.className);
        ((TextView) holder.getView(R.id.tv_price)).setText("￥" + item.classFee);

        // Sets the default options on the request manager for mContext on each bind, so every form
        // is cached on disk and image_default shows while the image loads.
        Glide.with(mContext)
                .applyDefaultRequestOptions(
                        new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.image_default)
                )
                .load(item.firstImgUrl)
                .into((ImageView) holder.getView(R.id.iv_img));


    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_class;
    }

}
