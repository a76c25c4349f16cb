/*
 * Binds each group row and passes join or leave taps to a CallBack set by the caller. The adapter
 * never flips attentionStatus itself, so the label changes only when the caller updates the item
 * and the row is bound again.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.AssociationBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Rows of a user's groups: picture, name and a join / leave button (attentionStatus 1 = joined)
 * whose taps go to the CallBack with the row position.
 */
public class AssociationAdapter extends BaseRecyclerAdapter<AssociationBean.DataBean.ListBean> {

    private Context mContext;
    private CallBack mCallBack;

    public AssociationAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_association;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        AssociationBean.DataBean.ListBean item = getItem(position);
        // image_default shows until the group picture loads; both the fetched and the resized
        // copies are cached on disk.
        Glide.with(mContext)
                .load(item.groupImg)
                .apply(new RequestOptions().placeholder(R.mipmap.image_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.getImage(R.id.iv_img));
        holder.setText(R.id.tv_name, item.groupName);

        TextView attention = holder.getText(R.id.tv_attention);
        // Status 1 shows 退出 and selected; any other value shows 加入 and unselected.
        attention.setText(item.attentionStatus == 1 ? "退出" : "加入");
        attention.setSelected(item.attentionStatus == 1);
        attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, and is ignored while no CallBack is
                // set.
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
