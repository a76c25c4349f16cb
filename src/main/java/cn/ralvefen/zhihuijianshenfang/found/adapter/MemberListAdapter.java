/*
 * Binds member rows. Each row loads the member's avatar, shows the nickname, sets the gender
 * icon's selected state, and shows a follow label whose text and selected state come from the
 * attention status. The label is hidden on the signed-in user's own row. Tapping it passes the row
 * position to the CallBack registered through setCallBack, so a callback must be set before rows
 * are tapped.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.MemberBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class MemberListAdapter extends BaseRecyclerAdapter<MemberBean.DataBean.ListBean> {

    private Context mContext;

    public MemberListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_member_list;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        MemberBean.DataBean.ListBean data = getItem(position);

        ImageView headImg = holder.getImage(R.id.iv_img);
        TextView nickName = holder.getText(R.id.tv_name);
        ImageView sex = holder.getImage(R.id.iv_gender);
        TextView status = holder.getText(R.id.tv_isattention);
        // The signed-in user's id is compared numerically with the row's userId; on a match the
        // label is hidden so no one is offered a follow on their own row. The else branch restores
        // visibility, because a recycled holder may still be hidden from an earlier binding.
        if (Integer.valueOf(UserHelper.get().getId()) == data.userId) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(data.headImgUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(headImg);
        // Sex 2 selects the icon and 1 deselects it; any other value leaves the state from the
        // holder's previous binding in place.
        if (data.sex == 2) {
            sex.setSelected(true);
        } else if (data.sex == 1) {
            sex.setSelected(false);
        }
        nickName.setText(data.nickname);
        // Status 0 shows "关注" unselected and 1 shows "取消" selected; other values keep whatever
        // text and state the recycled view last had.
        if (data.attentionStatus == 0) {
            status.setSelected(false);
            status.setText("关注");
        } else if (data.attentionStatus == 1) {
            status.setSelected(true);
            status.setText("取消");
        }
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is what the callback receives.
                mCallBack.callBack(position);
            }
        });

    }

    public interface CallBack {
        void callBack(int pos);
    }

    public CallBack mCallBack;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
