/*
 * Shows payment method rows, each with a label, an icon chosen by row index and a select mark. A
 * tap records the row in mPosition, rebinds all rows so that only that row is marked, then reports
 * the index through CallBack.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

public class RechargeAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Defaults to 0, so the first row shows as selected until another row is tapped.
     */
    public int mPosition;
    public CallBack mCallBack;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_recharge;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        holder.setText(R.id.context_tv, getItem(position));
        ImageView headImg = holder.getImage(R.id.head_img);
        ImageView selectImg = holder.getImage(R.id.select_img);
        // Icons follow the row index, not the label text. Index 0 and index 1 each get a fixed
        // payment icon, so the order of the list decides which label is paired with which icon.
        switch (position) {
            case 0:
                headImg.setImageResource(R.mipmap.ic_wechatpay);
                break;
            case 1:
                headImg.setImageResource(R.mipmap.ic_alipay_login);
                break;
        }
        if (mPosition == position)
            selectImg.setSelected(true);
        else
            selectImg.setSelected(false);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                notifyDataSetChanged();
                // Called without a null check, so setCallBack must run before the first tap.
                mCallBack.CallBack(position);
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void CallBack(int position);
    }
}
