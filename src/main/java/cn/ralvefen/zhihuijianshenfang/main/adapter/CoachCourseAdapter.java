/*
 * Lists coach courses with name, price, cover image and a count, and forwards taps on the minus
 * and plus buttons to a CallBack along with the row position. The adapter never changes the count
 * itself: the number shown is read from lowestClass on each bind. For a change to appear, the
 * callback owner has to update the data and refresh the list. setCallBack must run before any
 * button is tapped, because the listeners call mCallBack directly.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.AddCoachClassBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class CoachCourseAdapter extends BaseRecyclerAdapter<AddCoachClassBean.DataBean.ListBean> {
    /**
     * Receives reduce and add taps by row position. It stays null until setCallBack is called.
     */
    public CallBack mCallBack;

    public interface CallBack {
        void reduce(int position);

        void add(int position);
    }

    private Context mContext;

    public CoachCourseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        AddCoachClassBean.DataBean.ListBean listBean = getItem(position);
        holder.setText(R.id.title_tv, listBean.className);
        // Price gets a yuan sign prefix; for example classFee 199 shows as "¥199".
        holder.setText(R.id.price_tv, "¥" + listBean.classFee);

        Glide.with(mContext)
                .load(listBean.firstImgUrl)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_default)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.getImage(R.id.head_img));

        // The count is converted to text before setText, so it is shown as a number rather than
        // used as a resource id.
        holder.getText(R.id.number_tv).setText(String.valueOf(listBean.lowestClass));
        // The listener captures the position at bind time and is replaced on every bind, so it
        // reports the row as it was last bound.
        holder.getImage(R.id.jian_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.reduce(position);
            }
        });
        holder.getImage(R.id.add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.add(position);
            }
        });

    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_coachcourse;
    }
}
