/*
 * Draws a horizontal gauge bar: 75 tick intervals, a filled bar with a rounded right end that
 * tracks a value, and a bubble image above it showing the value. onMeasure builds the tick
 * positions from the measured width, so it must run before onDraw reads them. setViewData stores
 * the value and two thresholds and requests a redraw. onDraw sorts the value into one of four
 * zones to place the bar end and the bubble. The zone between the thresholds gets its own color
 * and image, while the other zones keep the defaults.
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

public class ScaleView extends View {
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

    public ScaleView(Context context) {
        super(context);
        initPaint();
    }

    public ScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both constructors create the paint before onDraw runs.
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

        // Splits the width into 75 steps and keeps the 76 x positions; a width of 750 gives a step
        // of 10, with tick 25 at 250 and tick 50 at 500.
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
        // Moves the origin to the vertical middle, so the bar spans y -55 to 55 and the ticks hang
        // below it.
        canvas.translate(0,mHeight/2);
        mPaint.setColor(getResources().getColor(R.color.color_101421));
        canvas.drawRect(new Rect(0,-maxX,mWidth,maxX),mPaint);
        mPaint.setColor(getResources().getColor(R.color.color_35346A));
        for (int i=0;i<mList.size();i++){
            // Every fifth tick is long, and ticks 25 and 50 mark the thresholds by starting
            // higher, at minX, inside the bar.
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
        // The threshold numbers and zone labels appear only once a nonzero upper threshold has
        // been set.
        if (mStandardRight!=0){
            canvas.drawText(mStandardLift+"",mList.get(25)-minX, 150, mPaint);
            canvas.drawText(mStandardRight+"",mList.get(50)-minX, 150, mPaint);
            canvas.drawText("低标准", mList.get(10)-minX, 200, mPaint);
            canvas.drawText("标准", mList.get(40)-minX, 200, mPaint);
            canvas.drawText("超标准", mList.get(65)-minX, 200, mPaint);
        }
      // The width of the middle zone is reused for the low and high zones, so the gauge covers
      // mStandardLift-section up to mStandardRight+section.
      float section=mStandardRight-mStandardLift;

        int color=getResources().getColor(R.color.color_CE2C5A);
        Bitmap image = ((BitmapDrawable) (getResources()
                .getDrawable(R.mipmap.ic_hkuang))).getBitmap();
        // The low zone maps mStandardLift-section..mStandardLift onto 0..tick 25; with thresholds
        // 18.5 and 24, value 16 and width 750, v is about 0.545 and moveX is (int)(250*0.545)-70 =
        // 66.
        if (mValave<mStandardLift){
            float v=(mValave-(mStandardLift-section))/section;
            // Subtracting 2*minX makes the rounded cap, which starts at moveX and is 2*minX wide,
            // end at the mapped x.
            moveX= (int)(mList.get(25)*v)-minX*2;
            if (moveX>0){
                imgX=moveX;
            }else {
                imgX=0;
            }

        }else if (mValave>=mStandardLift&&mValave<mStandardRight){
            // Maps the value from the left standard to the right standard onto ticks 25 to 50.
            float v=(mValave-mStandardLift)/section;
            moveX=(int) (mList.get(25)+(mList.get(50)-mList.get(25))*v)-minX*2;
            imgX=moveX;
            Log.i("lxk", "moveX1  : "+moveX+ " mWidth:"+mWidth+" section: "+section+"v"+v);
            color=getResources().getColor(R.color.color_39B684);
            image = ((BitmapDrawable) (getResources()
                    .getDrawable(R.mipmap.ic_lvkuang))).getBitmap();
        }else if (mValave>=mStandardRight&&mValave<=(mStandardRight+section)){
            // Maps the value from the right standard to the upper end of the high zone onto tick
            // 50 to the full width.
            float v=(mValave-mStandardRight)/section;
            moveX=(int)(mList.get(50)+(mWidth-mList.get(50))*v)-minX*2;
            imgX=moveX;
            // Near the right edge the 130-wide bubble shifts 45 left so it stays in view.
            if (moveX>=mWidth-maxX*2){
                imgX=moveX-45;
            }
        }else if (mValave>mStandardRight+section){
            // Values past the high zone are pinned at the end of the bar.
            moveX=mWidth-minX*2;
            imgX=moveX-65;
        }

        if (mValave!=0){
            mPaint.setColor(color);
            // The half-circle box spans moveX to moveX+70, and the rectangle fills from 0 to the
            // arc's center; a value of zero skips all of this.
            canvas.drawArc(new RectF(moveX, -minX,minX *2+moveX, minX), -90, 180, true, mPaint);
            canvas.drawRect(new Rect(0, -minX, minX + moveX, minX), mPaint);
            canvas.drawBitmap(image, null, new RectF(imgX, -150, 130+imgX, -55), null);
            mPaint.setColor(getResources().getColor(R.color.color_999));
            canvas.drawText(mValave+"", imgX+minX, -100, mPaint);
        }
    }

    /**
     * Stores the inputs and calls invalidate so that onDraw runs again with them.
     */
    public void setViewData(float mValave, float mStandardLift, float mStandardRight){
        this.mValave=mValave;
        this.mStandardLift=mStandardLift;
        this.mStandardRight=mStandardRight;
        invalidate();
    };
}
