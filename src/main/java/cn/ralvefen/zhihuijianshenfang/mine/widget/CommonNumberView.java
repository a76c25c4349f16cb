/*
 * A two-line stat block. It inflates view_common_number into itself, fills a number text and a
 * label text from the CommonNumberView attributes, and lets callers replace the number later
 * through setNumber.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralvefen.zhihuijianshenfang.R;

public class CommonNumberView extends FrameLayout {

    public final TextView mTvNumber;
    public final TextView mTvLabel;

    private static final int NUMBER = 2131297405;
    private static final int LABEL = 2131297388;

    public CommonNumberView(Context context) {
        this(context, null);
    }

    public CommonNumberView(Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors end in the three-argument one, with null attributes and a zero
        // style where not given.
        this(context, attrs, 0);
    }

    public CommonNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TypedArray is read by initView after the children are found, then recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonNumberView);

        View view = LayoutInflater.from(context).inflate(R.layout.view_common_number, this, true);
        mTvNumber = (TextView) view.findViewById(R.id.tv_number);
        mTvLabel = (TextView) view.findViewById(R.id.tv_label);

        initView(typedArray);

        typedArray.recycle();

    }

    private void initView(TypedArray typedArray) {
        // Index 0 feeds the number and index 1 the label; an absent attribute leaves that text
        // empty.
        mTvNumber.setText(typedArray.getString(0));
        mTvLabel.setText(typedArray.getString(1));
    }

    /**
     * Only the number can be changed after construction; the label keeps its attribute value.
     */
    public void setNumber(String number){
        mTvNumber.setText(number);
    }
}
