/*
 * Binds private-class rows: coach avatar with a default image, name, grade, class name, and the
 * bookable and bought counts, then sets up one action button from the item. When appointStatus is
 * 0 the button offers booking and is disabled while the bookable count is "0"; any other status
 * makes it a delete button. Phone, chat and button taps go to the listener set through
 * setOnclickListener, along with the bound position.
 */
package cn.ralvefen.zhihuijianshenfang.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyPrivateClassBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class CoachAdapter extends BaseRecyclerAdapter<MyPrivateClassBean.DataBean.ListBean> {

    private Context mContext;
    /**
     * Null until setOnclickListener is called; each handler checks it, so taps before then do
     * nothing.
     */
    public onClickListener mListener;

    public CoachAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_coach;
    }

    @Override
    public void onBindViewHolder(CommonHolder commonHolder, final int position) {
        MyPrivateClassBean.DataBean.ListBean item = getItem(position);
        ImageView headView = commonHolder.getImage(R.id.head_img);
        TextView nameTv = commonHolder.getText(R.id.tv_name);
        TextView levelTv = commonHolder.getText(R.id.tv_level);
        TextView effectTv = commonHolder.getText(R.id.tv_effect);
        ImageView phoneImg = commonHolder.getImage(R.id.phone_img);
        ImageView imImg = commonHolder.getImage(R.id.IM_img);
        TextView keyueTv = commonHolder.getText(R.id.tv_keyue);
        TextView yigouTv = commonHolder.getText(R.id.tv_yigou);
        Button button = (Button) commonHolder.getView(R.id.btn_affirm);
        // The placeholder shows the default avatar while the image loads, and
        // DiskCacheStrategy.ALL keeps the result on disk for later binds.
        Glide.with(mContext).load(item.headImgUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_avatar)).into(headView);
        nameTv.setText(item.coachName);
        levelTv.setText(item.grade);

        effectTv.setText(item.className);
        //可约 课程数
        keyueTv.setText(item.askNumber);
        //已购 课程数
        yigouTv.setText(item.buyNumber);
        if (item.appointStatus == 0) {
            button.setText("我要约课");
            // askNumber is compared as text: "0" disables the button and a value such as "3"
            // enables it. Both branches set the state explicitly.
            if (item.askNumber.equals("0")) {
                button.setEnabled(false);
            } else {
                button.setEnabled(true);
            }
        } else {
            // Enabled state is reset in this branch, since a recycled row may have been disabled
            // for a zero count.
            button.setText("删除课程");
            button.setEnabled(true);
        }
        // The handlers are rebuilt on each bind, so each callback passes this bind's position to
        // the shared listener.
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

    public void setOnclickListener(onClickListener clickListener) {
        this.mListener = clickListener;
    }

    public interface onClickListener {
        void clickPhone(int position);

        void clickIm(int position);

        void clickButton(int position);
    }

}
