/*
 * Binds a list of courses, each row showing the name, the fee with a ¥ prefix and a cover image,
 * and lets the user toggle any number of rows. A tap on a row's select_fl area flips the item's
 * isSelect flag, adds the item to mSelectList or removes it, then rebinds every row so each
 * select_img reflects its flag. Callers read the choices through getAllList, which returns
 * mSelectList itself, in the order the items were picked.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.NotAddCoachListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AddCoachCourseAdapter extends BaseRecyclerAdapter<NotAddCoachListBean.DataBean> {
    private Context mContext;
    /**
     * Holds the selected items in tap order; removal uses ArrayList.remove(Object), which drops
     * the first element equal to the item.
     */
    public final ArrayList<NotAddCoachListBean.DataBean> mSelectList = new ArrayList<>();

    public AddCoachCourseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        final NotAddCoachListBean.DataBean item = getItem(position);
        holder.setText(R.id.name_tv,item.className);
        holder.setText(R.id.price_tv,"¥"+item.classFee);
        Glide.with(mContext).load(item.firstImgUrl).apply(new RequestOptions().placeholder(R.mipmap.img_default).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.getImage(R.id.head_img));
        ImageView selectImg = holder.getImage(R.id.select_img);
        FrameLayout selectFl = (FrameLayout) holder.getView(R.id.select_fl);
        if (item.isSelect) {
            selectImg.setSelected(true);
        } else {
            selectImg.setSelected(false);
        }
        selectFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state was set from isSelect during this bind, so it decides
                // which way the toggle goes.
                if (selectImg.isSelected()) {
                    item.isSelect = false;
                    mSelectList.remove(item);
                } else {
                    item.isSelect = true;
                    mSelectList.add(item);
                }
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.adapter_add_coach_course;
    }

    public ArrayList<NotAddCoachListBean.DataBean> getAllList() {
        return mSelectList;
    }
}
