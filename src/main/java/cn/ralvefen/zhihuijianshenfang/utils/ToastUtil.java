package cn.ralvefen.zhihuijianshenfang.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralvefen.zhihuijianshenfang.R;

/**
 * The app's toasts: a centred one with an icon (R.layout.toast), a centred plain one and a short
 * plain one.
 */
public class ToastUtil {

    /**
     * Shows text under the given icon in the middle of the screen, e.g. R.mipmap.ic_successful
     * for a success and R.mipmap.ic_fall for a failure.
     */
    public static void showToast2(Context context, String text, @DrawableRes int icon) {
        // With no parent given, the inflater ignores the layout_ attributes on the toast layout's
        // root.
        View layout = LayoutInflater.from(context).inflate(R.layout.toast, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_tip);
        TextView textView = (TextView) layout.findViewById(R.id.tv_toast);
        imageView.setImageResource(icon);
        textView.setText(text);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Centred on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * The same as showToastShort but centred. Each call shows a new toast, and toasts already
     * shown are not cancelled.
     */
    public static void showToastCenter(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
