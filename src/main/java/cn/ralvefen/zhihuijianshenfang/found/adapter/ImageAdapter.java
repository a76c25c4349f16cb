/*
 * Shows each ImageBean's picture with a tick box and writes each tick change straight into the
 * bean. The selection therefore lives in the data list and survives scrolling and recycling.
 * getSelectedData reads it back by scanning that list.
 */
package cn.ralvefen.zhihuijianshenfang.found.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.bean.ImageBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Picture grid with a tick box on each picture; the ticks are kept on the ImageBeans.
 */
public class ImageAdapter extends BaseRecyclerAdapter<ImageBean> {

    private Context mContext;

    public ImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_select_image;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final ImageBean item = getItem(position);
        Glide.with(mContext)
                .load(item.getImage())
                .apply(new RequestOptions().placeholder(R.mipmap.image_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.getImage(R.id.iv_img));
        final CheckBox check = holder.getView(R.id.cb_select);
        // The box is set from the bean before any listener runs. A click listener is used rather
        // than a checked-change one, so setting the state of a recycled box never writes into an
        // item.
        check.setChecked(item.isSelected());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the box has already toggled, so isChecked gives the new
                // state.
                item.setSelected(check.isChecked());
            }
        });
    }

    /**
     * The ticked pictures, in list order; empty when none is ticked.
     */
    public ArrayList<ImageBean> getSelectedData() {
        ArrayList<ImageBean> selected = new ArrayList<>();
        // Walks the whole list in order; for example, beans A, B and C with B and C ticked give
        // [B, C].
        for (ImageBean bean : getData()) {
            if (bean.isSelected()) selected.add(bean);
        }
        // A new list on every call, so changing it does not touch the adapter's list, though the
        // beans in it are shared.
        return selected;
    }
}
