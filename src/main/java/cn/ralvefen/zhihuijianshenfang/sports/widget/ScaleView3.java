/*
 * Draws a 75-interval gauge bar with threshold marks at ticks 25 and 50, a filled bar whose
 * rounded end tracks a value, and a bubble showing that value. setViewData stores the value and
 * two thresholds and redraws. onDraw sorts the value into four zones (low, between the thresholds,
 * high, and beyond) and maps it onto the width. Every zone uses the same color and bubble image,
 * and no threshold numbers or zone labels are drawn. onMeasure builds the tick positions that
 * onDraw reads, so it must run first.
 */
package cn.ralvefen.zhihuijianshenfang.sports.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.ralvefen.zhihuijianshenfang.R;

import java.util.ArrayList;

public class ScaleView3 extends View {
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private float mLineX;
    private ArrayList<Float> mList;
    private int maxX=55;
    private int minX=35;
    private float mValave;
    private float mStandardLift;
    private float mStandardRight;
    private int imgX;
    private int moveX;

    public ScaleView3(Context context) {
        super(context);
        initPaint();
    }

    public ScaleView3(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both constructors create the paint.
        initPaint();
    }

    private void initPaint() {
        mPaint=new Paint();
        mPaint.setStrokeWidth(4f);
        mPaint.setStyle(Paint.Style.FILL);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth=MeasureSpec.getSize(widthMeasureSpec);
        mHeight=MeasureSpec.getSize(heightMeasureSpec);

        // A width of 750 gives 76 positions 10 apart, with the threshold ticks at 250 and 500.
        mLineX=mWidth/75f;
        mList=new ArrayList<>();
        for (int i=0;i<=75;i++){
            mList.add(mLineX*i);
        }

    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(0,mHeight/2);
        mPaint.setColor(getResources().getColor(R.color.color_101421));
        canvas.drawRect(new Rect(0,-maxX,mWidth,maxX),mPaint);
        mPaint.setColor(getResources().getColor(R.color.color_35346A));
        for (int i=0;i<mList.size();i++){
            // Every fifth tick is long, and the two threshold ticks start at minX so they reach
            // into the bar.
            if (i%5==0&&i!=25&&i!=50){
                canvas.drawLine(mList.get(i),maxX,mList.get(i),100,mPaint);
            }else {
                if (i==25||i==50){
                    canvas.drawLine(mList.get(i),minX,mList.get(i),100,mPaint);
                }else {
                    canvas.drawLine(mList.get(i),maxX,mList.get(i),85,mPaint);
                }
            }

        }

        mPaint.setColor(getResources().getColor(R.color.color_999));
        mPaint.setTextSize(30);
      // The width of the middle zone also sets the widths of the low and high zones.
      float section=mStandardRight-mStandardLift;

        // No branch below replaces this color or image, so every zone draws with them.
        int color=getResources().getColor(R.color.color_39B684);
        Bitmap image = ((BitmapDrawable) (getResources()
                .getDrawable(R.mipmap.ic_lvkuang))).getBitmap();
        // The low zone maps mStandardLift-section..mStandardLift onto 0..tick 25; with thresholds
        // 10 and 20, value 5 and width 750, v is 0.5 and moveX is (int)(125.0)-70 = 55.
        if (mValave<mStandardLift){
            float v=(mValave-(mStandardLift-section))/section;
            moveX= (int)(mList.get(25)*v)-minX*2;
            // A negative moveX would push the bubble past the left edge, so it is held at x 0
            // instead.
            if (moveX>0){
                imgX=moveX;
            }else {
                imgX=0;
            }
            Log.i("lxk", "moveX1  : "+moveX+ " mWidth:"+mWidth+" section: "+section+"v"+v);

        }else if (mValave>=mStandardLift&&mValave<mStandardRight){
            // Maps the value from the left standard to the right standard onto ticks 25 to 50.
            float v=(mValave-mStandardLift)/section;
            // With thresholds 10 and 20, value 15 and width 750: 250+250*0.5 = 375, minus 70 gives
            // 305.
            moveX=(int) (mList.get(25)+(mList.get(50)-mList.get(25))*v)-minX*2;
            imgX=moveX;
        }else if (mValave>=mStandardRight&&mValave<=(mStandardRight+section)){
            // Maps the value from the right standard to the upper end of the high zone onto tick
            // 50 to the full width.
            float v=(mValave-mStandardRight)/section;
            moveX=(int)(mList.get(50)+(mWidth-mList.get(50))*v)-minX*2;
            imgX=moveX;
            // Within 110 pixels of the right edge the 130-wide bubble shifts 45 left.
            if (moveX>=mWidth-maxX*2){
                imgX=moveX-45;
            }
        }else if (mValave>mStandardRight+section){
            // Values beyond the high zone are pinned at the end of the bar.
            moveX=mWidth-minX*2;
            imgX=moveX-65;
        }

        if (mValave!=0){
            mPaint.setColor(color);
            // The arc box runs from moveX to moveX+70, so the earlier -2*minX lands the cap's
            // right edge on the mapped x; a value of zero draws none of this.
            canvas.drawArc(new RectF(moveX, -minX,minX *2+moveX, minX), -90, 180, true, mPaint);
            canvas.drawRect(new Rect(0, -minX, minX + moveX, minX), mPaint);
            canvas.drawBitmap(image, null, new RectF(imgX, -150, 130+imgX, -55), null);
            mPaint.setColor(getResources().getColor(R.color.color_999));
            // The value text starts 15 pixels in from the bubble's left edge (35 minus 20).
            canvas.drawText(mValave+"", imgX+minX-20, -100, mPaint);
        }
    }

    /**
     * Stores the inputs and invalidates so that the next onDraw uses them.
     */
    public void setViewData(float mValave, float mStandardLift, float mStandardRight){
        this.mValave=mValave;
        this.mStandardLift=mStandardLift;
        this.mStandardRight=mStandardRight;
        invalidate();
    };
}
