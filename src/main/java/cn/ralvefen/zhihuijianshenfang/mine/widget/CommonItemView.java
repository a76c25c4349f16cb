/*
 * A list row with a left icon and a text label. The constructor inflates view_common_item into
 * this layout, finds both children, then sets the icon background and the label text from the
 * CommonItemView attributes.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.zhihuijianshenfang.R;

public class CommonItemView extends FrameLayout {

    public final ImageView mIvLeftIcon;
    public final TextView mTvLabel;

    private static final int LEFT_ICON = R.id.list_item;
    private static final int LABEL = 2131297388;

    public CommonItemView(Context context) {
        // The shorter constructors delegate with null attributes and a zero default style, so
        // every path runs the same setup.
        this(context, null);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attributes are obtained before inflation and recycled only after initView has
        // finished reading them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);

        View view = LayoutInflater.from(context).inflate(R.layout.view_common_item, this, true);
        mIvLeftIcon = (ImageView) view.findViewById(R.id.iv_left_icon);
        mTvLabel = (TextView) view.findViewById(R.id.tv_label);

        initView(typedArray);

        typedArray.recycle();

    }

    private void initView(TypedArray typedArray) {
        int defLeftIcon = R.mipmap.ic_launcher;

        // Index 1 supplies the icon, which is applied as a background rather than an image source.
        // Without it, the launcher mipmap is used.
        mIvLeftIcon.setBackgroundResource(typedArray.getResourceId(1, defLeftIcon));
        // Index 0 supplies the label; when it is absent, getString returns null and the label
        // stays empty.
        mTvLabel.setText(typedArray.getString(0));
    }
}
