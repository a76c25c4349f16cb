/*
 * Shows a long, centred toast built from R.layout.toast. Its icon and text depend only on
 * isSuccess: true gives the success mark with "预约成功", false gives the failure mark with "预约失败".
 * The view is inflated fresh on every call, so repeated calls never share a view.
 */
package cn.ralvefen.zhihuijianshenfang.shop.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralvefen.zhihuijianshenfang.R;

/**
 * Toast for the result of a class booking in the shop: a long, centred R.layout.toast with the
 * success or the failure icon.
 */
public class ToastUtil {

    public static void showCustomToastCenterLong(Context context, boolean isSuccess) {
        // The layout is inflated with no parent, because the toast itself becomes its container
        // through setView.
        View layout = LayoutInflater.from(context).inflate(R.layout.toast, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_tip);
        TextView textView = (TextView) layout.findViewById(R.id.tv_toast);
        if (isSuccess) {
            imageView.setImageResource(R.mipmap.ic_successful);
            textView.setText("预约成功");
        } else {
            imageView.setImageResource(R.mipmap.ic_fall);
            textView.setText("预约失败");
        }
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        // The zero x and y offsets keep the toast exactly at the centre of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }
}
