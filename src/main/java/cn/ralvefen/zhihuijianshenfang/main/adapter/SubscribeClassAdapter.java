/*
 * Binds a coach's booked classes to list rows: the member's nickname, avatar and sex icon, the
 * class name, place and time, and a status label whose text and color follow classStatus. The
 * phone and chat icons pass the row position to the CallBack given to setCallBack, so the host
 * screen decides what calling or messaging does. setCallBack has to be called before those icons
 * are tapped, because the listeners call mCallBack directly.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachMyClass;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class SubscribeClassAdapter extends BaseRecyclerAdapter<CoachMyClass.DataBean> {
    private Context mContext;

    public SubscribeClassAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_subscribe_class;
    }
    /**
     * Receives phone and chat taps. The field is public, and setCallBack also assigns it.
     */
    public CallBack mCallBack;
    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        CoachMyClass.DataBean item = getItem(position);
        holder.setText(R.id.name_tv,item.nickname);
        holder.setText(R.id.effect_tv,item.className);
        // Place and time are put into string resources that take a placeholder, then parsed as
        // HTML, so any markup in those resources shows as styled text.
        holder.setText(R.id.address_tv,Html.fromHtml(ResUtil.getString(R.string.shangkechangsuo_,item.classPlace)));
        holder.setText(R.id.time_tv,Html.fromHtml(ResUtil.getString(R.string.shangkeshijian_,item.classTime)));
        Glide.with(mContext).load(item.headImgUrl).apply(new RequestOptions()
                .placeholder(R.mipmap.img_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.getImage(R.id.head_img));

        ImageView image = holder.getImage(R.id.sex_img);
        // A value of 1 shows the male icon and 2 the female icon. Any other value sets no icon and
        // leaves whatever the view already showed.
        if (item.sex == 1) {
            image.setImageResource(R.mipmap.ic_male);
        }else if (item.sex == 2) {
            image.setImageResource(R.mipmap.ic_female);
        }
        TextView textView=
        holder.getText(R.id.type_tv);
        // Statuses 1 to 4 map to completed, in progress, expired and waiting for class, each with
        // its own color. Any other value changes neither the text nor the color.
        switch (item.classStatus){
            case 1:
                textView.setText("已完成");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_4FD79F));
                break;
            case 2:
                textView.setText("进行中");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_ef611e));
                break;
            case 3:
                textView.setText("已过期");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_666));
                break;
            case 4:
                textView.setText("待上课");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_999));
                break;
        }

        // The listeners are set again on every bind, so a recycled row reports the position
        // captured for its current item.
        holder.getImage(R.id.phone_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.callPhone(position);
            }
        });
        holder.getImage(R.id.IM_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.IM(position);
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Implemented by the host screen. Each method receives the adapter position of the tapped row,
     * which can be passed to getItem to find the class.
     */
    public interface CallBack{
        void callPhone(int position);
        void IM(int position);
    }
}
