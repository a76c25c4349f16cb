/*
 * Lists saved addresses and turns taps into CallBack calls that carry the row position. The
 * default marker, the compile_tv view, the delete_tv view and the row body each report to a
 * different method. The owner installs the receiver with setCallBack. The marker is shown selected
 * only when isDefault equals 1.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AddressListBean;

public class SelectAddressAdapter extends BaseRecyclerAdapter<AddressListBean.DataBean> {
    public CallBack mCallBack;

    private int mPosition;

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Receives a row position from taps: callBack comes from the select_img marker, compile from
     * compile_tv, delete from delete_tv, and topItem from the whole ll_top_item row.
     */
    public interface CallBack {
        void callBack(int position);

        void compile(int position);

        void delete(int position);

        void topItem(int position);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_select_address;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AddressListBean.DataBean dataBean = getItem(position);
        // The shown address is province, city, zone and addr joined with no separator between
        // them.
        holder.setText(R.id.address_tv,dataBean.province+dataBean.city+dataBean.zone+dataBean.addr);
        holder.setText(R.id.name_tv,dataBean.userName);
        holder.setText(R.id.phone_tv,dataBean.phone);
        ImageView selectImg = holder.getImage(R.id.select_img);
        // The selected state is set in both branches because a recycled view keeps the previous
        // row's state. Any isDefault value other than 1 clears it.
        if (dataBean.isDefault==1){
            selectImg.setSelected(true);
        }else {
            selectImg.setSelected(false);
        }
        selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.callBack(position);
            }
        });
        holder.getText(R.id.compile_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.compile(position);
            }
        });
        holder.getText(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.delete(position);
            }
        });
        LinearLayout ll_top_item=holder.getView(R.id.ll_top_item);
        ll_top_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack!=null){
                    mCallBack.topItem(position);
                }
            }
        });

    }

}
