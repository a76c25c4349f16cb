package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/** One toast at a time: a new text replaces the one on screen. */
public class ToastUtil {

    private static Toast sToast;

    public static void showOne(Context context, String msg) {
        if (sToast != null) {
            // Cancelling the previous toast makes a new text replace it at once instead of
            // queueing behind it.
            sToast.cancel();
        }
        // The application context lets the static toast outlive the calling Activity without
        // holding on to it.
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void showOne(Context context, @StringRes int resId) {
        showOne(context, context.getString(resId));
    }
}
