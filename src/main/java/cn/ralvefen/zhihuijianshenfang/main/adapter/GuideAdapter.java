/*
 * Lists guide entries, each with a video cover image loaded through Glide with full disk caching
 * and a single title line.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.gymSecondListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 指导
 */
public class GuideAdapter extends BaseRecyclerAdapter<gymSecondListBean.PageBean.ListBean> {
    private Context mContext;

    public GuideAdapter(Context context){
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
            gymSecondListBean.PageBean.ListBean listBean = getItem(position);
            Glide.with(mContext).load(listBean.videoImgUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.getImage(R.id.head_img));
            TextView textView = holder.getText(R.id.title_tv);
            // The two checks run in order, so when both names are present engineName overwrites
            // trainName. When both are empty, title_tv is not written and keeps any text from a
            // recycled view.
            if(!TextUtils.isEmpty(listBean.trainName)) {
                textView.setText(listBean.trainName);
            }
            if(!TextUtils.isEmpty(listBean.engineName)) {
                textView.setText(listBean.engineName);
            }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_guide;
    }
}
