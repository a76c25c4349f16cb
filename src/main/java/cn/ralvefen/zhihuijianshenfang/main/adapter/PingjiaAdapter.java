/*
 * Lists goods reviews. Each row shows the reviewer's nickname and avatar, the review date, text
 * and star rating, plus a three-column grid of review photos driven by an ImageAdapter nested in
 * the row.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.GoodsCommentBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class PingjiaAdapter extends BaseRecyclerAdapter<GoodsCommentBean.DataBean.ListBean> {
    public Activity mContext;
    /**
     * One formatter instance is shared by every row and prints only year, month and day, with no
     * time part.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public PingjiaAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_pingjia;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        GoodsCommentBean.DataBean.ListBean bean = getItem(position);
        holder.setText(R.id.title_tv, bean.nickname);
        // SimpleDateFormat.format accepts either a Date or a Number of epoch milliseconds, so
        // evaluatDate must be one of those types or the call throws.
        holder.setText(R.id.time_tv, mSimpleDateFormat.format(bean.evaluatDate));
        holder.setText(R.id.context_tv, bean.evContent);
        RatingBar ratingBar = holder.getView(R.id.RatingBar);
        // The review level goes straight to the custom RatingBar, and that widget decides how the
        // value maps to stars.
        ratingBar.setStar(bean.evLevel);
        Glide
                .with(mContext)
                .load(bean.headImgUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.getImage(R.id.head_image));
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);

        // A new grid layout manager and ImageAdapter are built on each bind, so a recycled row
        // does not reuse the previous review's photo adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        ImageAdapter adapter = new ImageAdapter(mContext);

        recyclerView.setAdapter(adapter);
        // evaluatImgUrl is a comma-separated list, so "a.jpg,b.jpg" becomes two grid cells. When
        // it is null or empty, the fresh adapter is given no data.
        if (!TextUtils.isEmpty(bean.evaluatImgUrl)) {
            adapter.setNewData(Arrays.asList(bean.evaluatImgUrl.split(",")));
            ArrayList<String> photos = new ArrayList<>();
            photos.addAll(Arrays.asList(bean.evaluatImgUrl.split(",")));
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, CommonHolder holder, int imgPosition) {
                }
            });
        }
    }
}
