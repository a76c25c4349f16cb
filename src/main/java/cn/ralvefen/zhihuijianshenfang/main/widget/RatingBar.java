/*
 * Horizontal row of star images showing a rating held in starStep, where each star is empty, full
 * or half according to that value. The constructor reads size, spacing, count, drawables, starting
 * value, step mode and the tap flag from XML attributes, creates one ImageView per star, and
 * paints the starting value through setStar. A tap on a star works out a new value from the tapped
 * index, the current value and the step mode, then calls setStar, which notifies the listener and
 * repaints every star. The setters for size and drawables only store values; existing stars change
 * only on the next setStar call, and their size never changes.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralvefen.zhihuijianshenfang.R;

import java.math.BigDecimal;

public class RatingBar extends LinearLayout {
    /** 星星的总数 */
    private int starCount;

    /** 大小 */
    private float starImageSize;

    /** 星星间距 */
    private float starPadding;

    /** 空心星星的背景 */
    private Drawable starEmptyDrawable;

    /** 实心心星的背景 */
    private Drawable starFillDrawable;

    /** 半颗星星的背景 */
    public Drawable starHalfDrawable;

    /** 点击触发的监听事件 */
    private OnRatingChangeListener onRatingChangeListener;

    /** 当前有多少颗星 (精度为 step) */
    public float starStep;

    /** 精细度 */
    public StepSize stepSize;

    /** 是否能点击 */
    public boolean mClickable;

    /**
     * The new drawable appears only on the next setStar call; this setter does not repaint.
     */
    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }
    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }
    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }
    @Override
    public void setClickable(boolean clickable) {
        // Only gates star taps; View's own clickable state is left as it was because super is not
        // called.
        mClickable = clickable;
    }
    /**
     * 监听
     *
     * @param onRatingChangeListener 监听
     */
    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /** 设置图片大小 */
    public void setStarImageSize(float starImageSize) {
        // Star sizes are applied only when the stars are created in the constructor, so calling
        // this later has no visible effect.
        this.starImageSize = starImageSize;
    }

    /** 设置步长 Full = 一颗星星, Half = 半颗星星 */
    public void setStepSize(StepSize stepSize) {
        // Affects only how a tap on the last filled star is handled; setStar still accepts any
        // fraction.
        this.stepSize = stepSize;
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray mTypedAttay = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starImageSize = mTypedAttay.getDimension(R.styleable.RatingBar_starImageSize, 20);
        starPadding = mTypedAttay.getDimension(R.styleable.RatingBar_starPadding, 10);
        starStep = mTypedAttay.getFloat(R.styleable.RatingBar_starStep, 1.0f);
        // The default 1 maps to Full, and 0 maps to Half. Any other attribute value makes fromStep
        // throw.
        stepSize = StepSize.fromStep(mTypedAttay.getInt(R.styleable.RatingBar_stepSize, 1));
        starCount = mTypedAttay.getInteger(R.styleable.RatingBar_starCount, 5);
        starEmptyDrawable = mTypedAttay.getDrawable(R.styleable.RatingBar_starEmpty);
        starFillDrawable = mTypedAttay.getDrawable(R.styleable.RatingBar_starFill);
        starHalfDrawable = mTypedAttay.getDrawable(R.styleable.RatingBar_starHalf);
        mClickable = mTypedAttay.getBoolean(R.styleable.RatingBar_clickable, true);
        mTypedAttay.recycle();

        for (int i = 0; i < starCount; i++) {
            ImageView imageView = getStarImageView();
            imageView.setImageDrawable(starEmptyDrawable);
            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(mClickable){
                        // This finds the index of the highest star that is at least partly filled.
                        // For example, 2.5 gives 2, and 3.0 gives 3 and is then reduced to 2
                        // below. Going through BigDecimal from the decimal string keeps the
                        // whole-number test exact.
                        int lastStarIndex = (int) starStep;

                        if (new BigDecimal(Float.toString(starStep)).subtract(new BigDecimal(Integer.toString(lastStarIndex))).floatValue() == 0) {
                            // With starStep 0, this gives -1, so a tap on any star, including the
                            // first, counts as a tap beyond the current rating.
                            lastStarIndex--;
                        }

                        if (indexOfChild(v) > lastStarIndex) {
                            // A tap past the current rating fills up to and including the tapped
                            // star. For example, with a rating of 2.0, tapping index 3 gives 4.0.
                            setStar(indexOfChild(v) + 1);
                        } else if (indexOfChild(v) != lastStarIndex) {
                            // A tap below the last filled star lowers the rating to end at that
                            // star. For example, with a rating of 4.0, tapping index 1 gives 2.0.
                            setStar(indexOfChild(v) + 1f);
                        } else if(stepSize==StepSize.Full){
                            //当为Full时，点击最后一颗星不会触发

                        }else {
                            // In Half mode, tapping the last filled star toggles between half and
                            // full. At 2.5, tapping index 2 gives 3.0; at 3.0, it gives 2.5. This
                            // needs a half drawable to be set.
                            Drawable.ConstantState currentState = imageView.getDrawable().getCurrent().getConstantState();
                            if (currentState.equals(starHalfDrawable.getConstantState())) {
                                setStar(indexOfChild(v) + 1);
                            } else {
                                setStar(indexOfChild(v) + 0.5f);
                            }
                        }
                    }

                }

            });

            addView(imageView);
        }
        // Paints the attribute's starting value. No listener can be registered yet, so none is
        // notified here.
        setStar(starStep);
    }

    /** 创建一个ImageView来加载Star */
    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        // The stars are square, with the size rounded to whole pixels; the right margin provides
        // the spacing between stars.
        LayoutParams layoutParams = new LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        layoutParams.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(layoutParams);

        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(starEmptyDrawable);
        imageView.setMinimumWidth(10);
        imageView.setMaxHeight(10);

        return imageView;
    }

    /** 设置当前的星星 */
    public void setStar(float star) {
        // The listener receives the requested value before the state changes, and it is called
        // even when the value equals the current one.
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(star);
        }

        starStep = star;

        int fillStarCount = (int) star;
        // For an input of 3.5, fillStarCount is 3 and sub is 0.5. Any positive fraction shows a
        // half star, so 3.2 also shows three full stars and one half star.
        float sub = new BigDecimal(Float.toString(star)).subtract(new BigDecimal(Integer.toString(fillStarCount))).floatValue();

        for (int i = 0; i < fillStarCount; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
        }

        // Resetting the remaining stars to empty is what makes a lower rating clear the stars that
        // were filled before.
        for (int i = fillStarCount; i < starCount; i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starEmptyDrawable);
        }

        // The half star replaces the first empty star. With 3.5 out of 5, indices 0 to 2 are full,
        // index 3 is half and index 4 is empty.
        if (sub > 0) {
            ((ImageView) getChildAt(fillStarCount)).setImageDrawable(starHalfDrawable);
        }
    }

    /** 获取当前的百分比 */
    public float getProgress() {
        // For example, 3.5 stars out of 5 gives 0.7.
        return starStep / starCount;
    }

    /**
     * 监听
     */
    public interface OnRatingChangeListener {
        /** 当前的星星数 (精度根据 step) */
        void onRatingChange(float RatingCount);
    }

    /** 精细化(点击后的选中量) */
    public enum StepSize {
        /** 半个星星*/
        Half(0),
        /** 一个星星*/
        Full(1);

        int step;

        StepSize(int step) {
            this.step = step;
        }
        /**
         * Linear lookup over both constants: 0 returns Half, 1 returns Full, and any other value
         * reaches the throw.
         */
        public static StepSize fromStep(int step) {
            for (StepSize stepSize : StepSize.values()) {
                if (stepSize.step == step) {
                    return stepSize;
                }
            }
            throw new IllegalArgumentException();
        }
    }
}
