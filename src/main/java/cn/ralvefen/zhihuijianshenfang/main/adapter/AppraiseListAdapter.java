/*
 * Binds a review row: the reviewer's nickname, the date, the score, the class name, the review
 * text, a star bar, the avatar and a three-column grid of the review's pictures. The pictures come
 * from evaluatImgUrl, a comma-separated string that is split into URLs and handed to a fresh
 * AppraiseImageAdapter built on each bind.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.AppraiseBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AppraiseListAdapter extends BaseRecyclerAdapter<AppraiseBean.PageBean.ListBean> {

    public Activity mContext;


    public AppraiseListAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AppraiseBean.PageBean.ListBean item = getItem(position);
        ImageView ivAvatar = holder.getImage(R.id.iv_avatar);

        holder.setText(R.id.tv_title, item.nickname);
        holder.setText(R.id.tv_time, item.evaluatDate);
        holder.setText(R.id.tv_score, item.evLevel + "");
        holder.setText(R.id.tv_des, item.className);
        holder.setText(R.id.tv_content, item.evContent);
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ratingBar);
        // evLevel passes through Double.valueOf and is floored, so 3.8 shows as 3.0 stars.
        ratingBar.setStar(Float.valueOf(Math.floor(Double.valueOf(item.evLevel))+""));


        Glide.with(mContext)
                .load(item.headImgUrl)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                )
                .into(ivAvatar);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous review's pictures; when evaluatImgUrl is empty, the new adapter is left
        // without data.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        AppraiseImageAdapter appraiseImageAdapter = new AppraiseImageAdapter(mContext);
        recyclerView.setAdapter(appraiseImageAdapter);

        if (!TextUtils.isEmpty(item.evaluatImgUrl)) {
            ArrayList<String> listData = new ArrayList<>();
            // String.split drops trailing empty parts, so "a,b," gives two URLs, but ",a" gives an
            // empty first entry.
            String[] splitImage = item.evaluatImgUrl.split(",");
            for (String s : splitImage) {
                listData.add(s);
            }
            appraiseImageAdapter.setNewData(listData);
            appraiseImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, CommonHolder holder, int position) {

                }
            });


        }


    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_appraise;
    }
}
