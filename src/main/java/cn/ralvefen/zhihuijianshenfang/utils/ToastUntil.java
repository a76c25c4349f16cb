/*
 * Builds toasts from the custom toast layout, with the message put in its text view. Each instance
 * made by makeText wraps its own Toast, which is configured before show. toastSuccessOrFail
 * instead reuses one static Toast across calls and always makes it short and centered.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralvefen.zhihuijianshenfang.R;

public class ToastUntil {

    private Toast mToast;

    /**
     * Private, so instances come only from makeText. The layout is inflated without a parent.
     */
    private ToastUntil(Context context, CharSequence text, int duration) {
        //在此处你可以自行设置应用风格, 这里直接new Toast了
        View layout = LayoutInflater.from(context).inflate(R.layout.toast,null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_tip);
        TextView textView = (TextView) layout.findViewById(R.id.tv_toast);
        textView.setText(text);
        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(layout);
    }

    public static ToastUntil makeText(Context context, CharSequence text, int duration) {
        return new ToastUntil(context, text, duration);
    }

    /**
     * The null guard makes show and setGravity do nothing if no Toast exists.
     */
    public void show() {
        if(mToast != null) {
            mToast.show();
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset){
        if(mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }

    private static Toast sToast = null;
    public static void toastSuccessOrFail(Context context, CharSequence text , boolean isSuccess){
        //在此处你可以自行设置应用风格, 这里直接new Toast了
        View layout = LayoutInflater.from(context).inflate(R.layout.toast, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_tip);
        TextView textView = (TextView) layout.findViewById(R.id.tv_toast);
        textView.setText(text);

        // Only failure changes the icon. Success keeps whatever image the layout sets.
        if(!isSuccess) imageView.setImageResource(R.mipmap.ic_shibai);

        // The static toast is created once, with the first caller's context. Later calls give it
        // the new view, so every call reuses the same Toast object.
        if(sToast == null){
            sToast = new Toast(context);
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.setGravity(Gravity.CENTER, 0 , 0);
            sToast.setView(layout);
            sToast.show();
        }else{
            sToast.setDuration(Toast.LENGTH_SHORT);
            sToast.setGravity(Gravity.CENTER, 0 , 0);
            sToast.setView(layout);
            sToast.show();
        }
    }

}
