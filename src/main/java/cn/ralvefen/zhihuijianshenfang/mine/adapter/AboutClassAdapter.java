/*
 * Binds booked-class rows: the coach avatar, name, grade, class name, place and time fill the row,
 * a status code picks a label and colour, and cancelFlag shows or hides the cancel button. Taps on
 * the phone icon, the chat icon and the button all go to one listener set through setListener,
 * each with the row position captured at bind time.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AppointClassBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AboutClassAdapter extends BaseRecyclerAdapter<AppointClassBean.DataBean.ListBean> {

    private Context mContext;
    /**
     * Null until setListener is called; every click handler checks it first, so taps made before
     * then are dropped.
     */
    public onClickListener mListener;

    public AboutClassAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_about_class;
    }

    @Override
    public void onBindViewHolder(CommonHolder commonHolder, final int position) {
        AppointClassBean.DataBean.ListBean item = getItem(position);
        ImageView headView = commonHolder.getImage(R.id.head_img);
        TextView nameTv = commonHolder.getText(R.id.tv_name);
        TextView levelTv = commonHolder.getText(R.id.tv_level);
        TextView effectTv = commonHolder.getText(R.id.tv_effect);
        ImageView phoneImg = commonHolder.getImage(R.id.phone_img);
        ImageView imImg = commonHolder.getImage(R.id.IM_img);
        TextView siteTv = commonHolder.getText(R.id.tv_site);
        TextView stateTv = commonHolder.getText(R.id.tv_state);
        TextView timeTv = commonHolder.getText(R.id.tv_time);
        Button button = (Button) commonHolder.getView(R.id.btn_cancel);
        // DiskCacheStrategy.ALL keeps the loaded avatar on disk, so a rebound row can show it
        // without fetching it again.
        Glide.with(mContext).load(item.headImgUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(headView);
        nameTv.setText(item.coachName);
        // Prefixing "" turns grade into a String, so setText shows it as text; if grade were an
        // int, setText(int) would look it up as a string resource id instead.
        levelTv.setText("" + item.grade);

        effectTv.setText(item.className);
        //建身方
        siteTv.setText(item.classPlace);

        timeTv.setText(item.classTime);
        // Status codes 0 to 3 map to in progress, finished, cancelled and expired, each with a
        // text colour; cancelled and expired share the grey.
        if (item.classStatus == 0) {
            stateTv.setText("进行中");
            stateTv.setTextColor(mContext.getResources().getColor(R.color.color_EF611E));
        } else if (item.classStatus == 1) {
            stateTv.setText("已完成");
            stateTv.setTextColor(mContext.getResources().getColor(R.color.color_4FD79F));
        } else if (item.classStatus == 2) {
            stateTv.setText("已取消");
            stateTv.setTextColor(mContext.getResources().getColor(R.color.color_999));
        } else if (item.classStatus == 3) {
            stateTv.setText("已过期");
            stateTv.setTextColor(mContext.getResources().getColor(R.color.color_999));
        }
        // Visibility is set in both branches because rows are recycled: a row that showed the
        // button for one item must hide it for the next item whose cancelFlag is not 1.
        if (item.cancelFlag == 1) {
            //可以取消
            button.setVisibility(View.VISIBLE);
        } else {
            // 不可以取消
            button.setVisibility(View.GONE);
        }
        // The handlers are created on every bind and close over the final position, so the
        // listener receives the index from this row's latest bind.
        phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickPhone(position);
                }
            }
        });
        imImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickIm(position);
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickButton(position);
                }
            }
        });
    }

    public void setListener(onClickListener clickListener) {
        this.mListener = clickListener;
    }

    public interface onClickListener {
        void clickPhone(int position);

        void clickIm(int position);

        void clickButton(int position);
    }

}
