/*
 * Shows payment options as a single-choice list. mPosition holds the chosen index, each bind marks
 * the matching row selected, and a tap moves the choice, redraws the list and reports the new
 * index through CallBack.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

public class PayTypeDialogAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Starts at 0, so the first option shows as selected before any tap.
     */
    public int mPosition;
    public CallBack mCallBack;
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_pay_type_dialog;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder,final int position) {
        String s = getItem(position);
        holder.setText(R.id.title_tv, s);
        ImageView img = holder.getImage(R.id.pay_type_img);
        // Icons follow position, so they must match PayTypeDialog's list: 0 balance, 1 Alipay.
        switch (position) {
            case 0:
                img.setImageResource(R.mipmap.ic_balance);
                break;
            case 1:

                img.setImageResource(R.mipmap.ic_alipay);
                break;
            // Position 2 reuses the Alipay icon. A position above 2 sets no icon and keeps
            // whatever a recycled view held.
            case 2:
                img.setImageResource(R.mipmap.ic_alipay);
                break;

        }

        ImageView status = holder.getImage(R.id.select_img);
        if (mPosition == position){
            status.setSelected(true);
        }else{
            status.setSelected(false);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;


                // Rebinding every row is what clears the selected state of the previously chosen
                // row.
                notifyDataSetChanged();

                // setCallBack must be called before the first tap, because the callback is invoked
                // without a null check.
                mCallBack.callBack(mPosition);

            }
        });

    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void callBack(int position);
    }
}
