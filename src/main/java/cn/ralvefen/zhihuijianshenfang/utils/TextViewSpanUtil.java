/*
 * Shows a text in a TextView with a colored trailing toggle label, either cut down to fit a line
 * limit or in full. The work waits for the view's global layout, because the collapsed case needs
 * the measured width. The listener then removes itself, so it runs once per call. The label lives
 * in the shared endText field, which each branch overwrites before using it.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextViewSpanUtil {
    /**
     * Current toggle label. Its character count sets both the space reserved in collapsed mode and
     * the colored span range in both modes.
     */
    String endText =   "      展开∨";

    /**
     * color is a color resource id resolved through context. An empty or null text leaves the view
     * untouched and adds no listener.
     */
    public void toggleEllipsize(Context context, final TextView textView, final int maxLine, final String text, final int color, final boolean expandState) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            ViewTreeObserver vto = textView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (expandState) {
                        endText =  "      合上∧";

                        String tempText = text + endText;
                        SpannableStringBuilder spannableString = new SpannableStringBuilder(tempText);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(color));
                        spannableString.setSpan(colorSpan, tempText.length() - endText.length(), tempText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        textView.setText(spannableString);
                    } else {
                        endText =  "      展开∨";

                        // Usable width is the view width minus horizontal padding. Before layout
                        // getWidth() is 0, which is why this runs in the layout callback.
                        int offset = textView.getPaddingLeft() + textView.getPaddingRight();
                        int textViewWidth = textView.getWidth() - offset;
                        float textSize = textView.getTextSize();
                        // Reserves one text-size width per label character. With a 9-character
                        // label and 40px text that is 360px, so a 1000px content width with
                        // maxLine 2 leaves 1640px for the text.
                        float dp2px = endText.length() * textSize;
                        float maxEms = (textViewWidth * maxLine) - dp2px;
                        // 获取最后展示行的文字
                        String ellipsize = TextUtils.ellipsize(text, textView.getPaint(), maxEms, TextUtils.TruncateAt.END) + endText;
                        SpannableStringBuilder ss = new SpannableStringBuilder(ellipsize);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(color));
                        // The span covers only the appended label, after the ellipsized text.
                        ss.setSpan(colorSpan, ellipsize.length() - endText.length(), ellipsize.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(ss);
                    }
                    // Detaching after one pass stops later layouts, including the one set off by
                    // setText, from running this again. Below API 16 the older removal method is
                    // used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }
}
