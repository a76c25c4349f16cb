package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.ralvefen.zhihuijianshenfang.R;

/**
 * One row of the pay-way picker: the way's icon and name, and a round mark that shows whether the
 * row is the chosen one. The icon and name come from the layout's android:src and android:text.
 * The row itself takes the clicks; the mark only shows the state.
 */
public class PayTypeView extends LinearLayout {

    /**
     * Framework attributes read from the layout, in ascending id order as obtainStyledAttributes
     * needs.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private final RadioButton mMark;

    public PayTypeView(Context context) {
        this(context, null);
    }

    public PayTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels, for example 36 px at density 3. The same value pads the name on both
        // sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        // getDrawable(0) and getText(1) index into ATTRS, not into attribute ids. An attribute
        // missing from the layout gives null.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(a.getDrawable(0));
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(icon, new LayoutParams(iconSize, iconSize));

        TextView name = new TextView(context);
        name.setText(a.getText(1));
        name.setTextColor(getResources().getColor(R.color.color_333));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setPadding(padding, 0, padding, 0);
        // Zero width with weight 1 lets the name fill the space between icon and mark, which keeps
        // the mark at the right end.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Recycled after the last read; the TypedArray must not be used after this.
        a.recycle();

        mMark = new RadioButton(context);
        // Neither clickable nor focusable, so touches reach the row and the mark never toggles
        // itself out of step with setSelectType.
        mMark.setClickable(false);
        mMark.setFocusable(false);
        addView(mMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Marks this way as chosen (true) or not.
     */
    public void setSelectType(boolean selected) {
        mMark.setChecked(selected);
    }
}
