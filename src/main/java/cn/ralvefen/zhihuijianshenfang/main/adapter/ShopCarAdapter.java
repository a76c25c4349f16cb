/*
 * Drives a shopping cart list where each bean holds its own isSelect flag and goodsNum, so taps
 * change the data directly and then refresh that row. Handlers for the select area and the minus
 * and plus buttons are attached in setChildViewListener. After each change the adapter recomputes
 * the selected total and passes it to OnClickChildListener; selection taps also pass whether every
 * row is selected. The query and bulk methods scan the whole data list on each call.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShoppingCartBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends BaseRecyclerAdapter<ShoppingCartBean.DataBean> {
    private Context mContext;

    public OnClickChildListener mOnClickChildListener;

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.mOnClickChildListener = onClickChildListener;
    }

    /**
     * The host is told about selection toggles with the all-selected state and the new total.
     * After a minus or plus tap it gets only the new total.
     */
    public interface OnClickChildListener {
        void onClickSelected(boolean isAllSelected, double total);

        void onClickCount(double total);
    }

    public ShopCarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_shop_car;
    }

    @Override
    public void setChildViewListener(final CommonHolder holder, final int position) {
        super.setChildViewListener(holder, position);
        holder.getView(R.id.select_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped and only that row is redrawn. The totals are then recomputed
                // from all beans.
                ShoppingCartBean.DataBean dataBean = getItem(holder.getAdapterPosition());
                dataBean.isSelect = !dataBean.isSelect;
                notifyItemChanged(holder.getAdapterPosition());
                if (mOnClickChildListener != null) {
                    mOnClickChildListener.onClickSelected(checkSelectedAll(), getAllCost());
                }
            }
        });
        holder.getView(R.id.jian_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity floor is 1. At 1 a minus tap changes nothing but still reports the
                // unchanged total.
                if (getItem(holder.getAdapterPosition()).goodsNum != 1) {
                    getItem(holder.getAdapterPosition()).goodsNum--;
                    notifyItemChanged(holder.getAdapterPosition());
                }
                if (mOnClickChildListener != null) {
                    mOnClickChildListener.onClickCount(getAllCost());
                }

            }
        });
        holder.getView(R.id.add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit applies here. For example, goodsNum 3 at price 12.5 goes to 4
                // and, if the row is selected, adds 12.5 to the reported total.
                getItem(holder.getAdapterPosition()).goodsNum++;
                notifyItemChanged(holder.getAdapterPosition());
                if (mOnClickChildListener != null) {
                    mOnClickChildListener.onClickCount(getAllCost());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ShoppingCartBean.DataBean bean = getItem(position);
        holder.setText(R.id.name_tv, bean.goodsName);
        holder.setText(R.id.price_tv, "¥" + bean.price);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(bean.goodsImgUrl).apply(options).into(holder.getImage(R.id.head_img));
        ImageView selectImg = holder.getImage(R.id.select_img);
        if (bean.isSelect) {
            selectImg.setSelected(true);
        } else {
            selectImg.setSelected(false);
        }
        holder.setText(R.id.number_tv, String.valueOf(bean.goodsNum));
    }

    /**
     * 是否全选
     */
    public boolean checkSelectedAll() {
        // Counts the selected beans and compares the count with getItemCount(). A null or empty
        // list returns false, so an empty cart never reads as fully selected.
        List<ShoppingCartBean.DataBean> checkedData = getData();
        if (checkedData == null || checkedData.size() == 0) {
            return false;
        }
        int total = 0;
        for (ShoppingCartBean.DataBean dataBean : checkedData) {
            if (dataBean.isSelect) {
                total++;
            }
        }
        return total == getItemCount();
    }

    /**
     * 全选的商品总价格
     */
    public double getAllCost() {
        // Sums goodsNum times price over selected beans only. For example, 2 × 30.0 plus 1 × 15.5
        // gives 75.5. Null or empty data gives 0.
        List<ShoppingCartBean.DataBean> checkedData = getData();
        double total = 0;
        if (checkedData == null || checkedData.size() == 0) {
            return total;
        }
        for (ShoppingCartBean.DataBean dataBean : checkedData) {
            if (dataBean.isSelect) {
                total += dataBean.goodsNum * dataBean.price;
            }
        }
        return total;
    }

    /**
     * 全选或全部取消
     */
    public void selectedAll(boolean selectedAll) {
        // Sets every bean's flag to the given value and redraws all rows. It does not call the
        // listener, so the host updates its own total.
        List<ShoppingCartBean.DataBean> checkedData = getData();
        if (checkedData == null || checkedData.size() == 0) {
            return;
        }
        for (ShoppingCartBean.DataBean dataBean : checkedData) {
            dataBean.isSelect = selectedAll;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选中的内容
     */
    public List<ShoppingCartBean.DataBean> getSelectedList() {
        // Returns a new list of the selected beans themselves, in data order. Null or empty data
        // yields an empty list, never null.
        List<ShoppingCartBean.DataBean> checkedData = new ArrayList<>();
        if (getData() == null || getData().size() == 0) {
            return checkedData;
        }
        for (ShoppingCartBean.DataBean dataBean : getData()) {
            if (dataBean.isSelect)
                checkedData.add(dataBean);
        }
        return checkedData;
    }
}
