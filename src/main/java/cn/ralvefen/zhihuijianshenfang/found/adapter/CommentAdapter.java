/*
 * Binds each comment row and sends taps on the comment text to a CallBack set by the caller, with
 * the row position. The avatar and the name take no taps through this adapter.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.content.Context;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.CommentBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Comments under a post: the reviewer's avatar and name, the time and the text. A tap on the text
 * goes to the CallBack with the row position.
 */
public class CommentAdapter extends BaseRecyclerAdapter<CommentBean.DataBean.ListBean> {

    private Context mContext;
    private CallBack mCallBack;

    public CommentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_comment;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        CommentBean.DataBean.ListBean item = getItem(position);
        // img_default shows until the reviewer's avatar loads; both the fetched and the resized
        // copies are cached on disk.
        Glide.with(mContext)
                .load(item.headImgUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.img_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.getImage(R.id.iv_avatar));
        holder.setText(R.id.tv_name, item.nickname);
        // evaluatDate and evContent are shown as they arrive, with no formatting.
        holder.setText(R.id.tv_time, item.evaluatDate);
        holder.setText(R.id.tv_content, item.evContent);
        // Only the text view gets a listener, and the position it reports is the one captured at
        // bind time.
        holder.getText(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while no CallBack has been set.
                if (mCallBack != null) mCallBack.click(position);
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void click(int position);
    }
}
