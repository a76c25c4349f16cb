/*
 * Binds article items: the title, the publish time formatted as year-month-day, and a
 * center-cropped image loaded with Glide, which shows img_default until the image arrives and
 * caches every form on disk.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.SLiveBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;

public class AdvisoryTypeAdapter extends BaseRecyclerAdapter<SLiveBean.PageBean.ListBean> {
    private Context mContext;
    /**
     * One formatter per adapter, reused for every row.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public AdvisoryTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        SLiveBean.PageBean.ListBean item = getItem(position);
        holder.setText(R.id.title_tv, item.title);
        // publishTime becomes a Long, which SimpleDateFormat.format treats as milliseconds since
        // the epoch and renders in the device's default time zone.
        holder.setText(R.id.time_tv,  mSimpleDateFormat.format(Long.valueOf(item.publishTime)));
        Glide.with(mContext).load(item.infImgUrl).apply(new RequestOptions().placeholder(R.mipmap.img_default).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.getImage(R.id.head_img));

    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_advisory_type;
    }
}
