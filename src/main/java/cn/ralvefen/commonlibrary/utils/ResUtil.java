package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

/** Resources of the app without a Context at hand. init(Context) must run first (App.onCreate). */
public class ResUtil {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static String getString(@StringRes int id) {
        return sContext.getString(id);
    }

    public static String getString(@StringRes int id, Object... args) {
        return sContext.getString(id, args);
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(sContext, id);
    }

    /** The formatted string resource read as HTML. */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(@StringRes int id, Object... args) {
        String html = getString(id, args);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static void setHtml(TextView textView, @StringRes int id, Object... args) {
        textView.setText(fromHtml(id, args));
    }
}
