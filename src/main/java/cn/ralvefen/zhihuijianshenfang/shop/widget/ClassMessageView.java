/*
 * Compound row view that inflates its own layout into itself and shows an icon, a kind label and a
 * content text. The icon and the label come from XML attributes when the view is built, and the
 * content is set later through setContent.
 */
package cn.ralvefen.zhihuijianshenfang.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvefen.zhihuijianshenfang.R;

public class ClassMessageView extends LinearLayout {

    private Context mContext;
    private TextView mContentTv;
    private int mIcon;
    private String mKind;


    public ClassMessageView(Context context) {
        super(context);
    }

    public ClassMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Indexes 0 and 1 follow the attribute order of the ClassMessageView styleable; the icon
        // falls back to ic_coach, and the kind is null when it is not given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClassMessageView);
        mIcon = typedArray.getResourceId(0, R.mipmap.ic_coach);
        mKind = typedArray.getString(1);
        // initView inflates through mContext, so it must be assigned before that call.
        mContext = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true, the layout's children are added to this LinearLayout and this
        // view itself is returned, so the following lookups search its children.
        View allView = LayoutInflater.from(mContext).inflate(R.layout.layout_class_messge_view, this, true);
        mContentTv = (TextView) allView.findViewById(R.id.tv_content);
        ImageView iconImageView = (ImageView) allView.findViewById(R.id.iv_icon);
        iconImageView.setBackgroundResource(mIcon);
        TextView kind = (TextView) allView.findViewById(R.id.tv_kind);
        kind.setText(mKind);
    }

    /**
     * Depends on mContentTv, which only the attribute constructor sets by running initView.
     */
    public void setContent(String message) {
        mContentTv.setText(message);
    }
}
