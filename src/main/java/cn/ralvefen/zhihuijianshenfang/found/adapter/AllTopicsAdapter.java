/*
 * Binds each topic row and forwards follow-button taps to a CallBack set by the caller, which
 * decides what following means. The adapter itself never changes attentionStatus, so the button
 * label changes only after the caller updates the item and the row is bound again.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.AllTopicsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Topic rows: picture, name, introduction and a follow button (attentionStatus 1 = followed)
 * whose taps go to the CallBack with the row position.
 */
public class AllTopicsAdapter extends BaseRecyclerAdapter<AllTopicsBean.DataBean.ListBean> {

    /**
     * Used only for the Glide requests.
     */
    private Context mContext;
    private CallBack mCallBack;

    public AllTopicsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_all_topics;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        AllTopicsBean.DataBean.ListBean item = getItem(position);
        // The placeholder shows until the picture loads, and DiskCacheStrategy.ALL keeps both the
        // fetched and the resized picture on disk.
        Glide.with(mContext)
                .load(item.firstImgUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.image_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.getImage(R.id.iv_img));
        holder.setText(R.id.tv_title, item.topicName);
        holder.setText(R.id.tv_content, item.topicIntroduce);

        TextView attention = holder.getText(R.id.tv_attention);
        // Only 1 counts as followed; any other value shows 关注 unselected. The selected state lets
        // the layout style the two cases apart.
        attention.setText(item.attentionStatus == 1 ? "取消" : "关注");
        attention.setSelected(item.attentionStatus == 1);
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; taps do nothing until setCallBack
                // has been called.
                if (mCallBack != null) mCallBack.callBack(position);
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void callBack(int position);
    }
}
