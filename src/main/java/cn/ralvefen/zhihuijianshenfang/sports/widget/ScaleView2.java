/*
 * Draws a single-threshold gauge bar: 90 tick intervals with the threshold mark at midpoint tick
 * 45, a filled bar with a rounded end, and a bubble showing the value. setViewData stores the
 * value and the threshold, then redraws. onDraw maps values below the threshold onto the left
 * half. Values from the threshold to twice the threshold are mapped across the whole width, and
 * larger ones are pinned at the right end. Values under the threshold get a different color and
 * image from the rest. onMeasure must run first to build the tick list.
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

public class ScaleView2 extends View {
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

    public ScaleView2(Context context) {
        super(context);
        initPaint();
    }

    public ScaleView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both constructors create the paint, so mPaint is never null in onDraw.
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

        // A width of 900 gives a step of 10, which puts the threshold tick 45 at 450.
        mLineX=mWidth/90f;
        mList=new ArrayList<>();
        for (int i=0;i<=90;i++){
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
            if (i%5==0&&i!=45){
                canvas.drawLine(mList.get(i),maxX,mList.get(i),100,mPaint);
            }else {
                if (i==45){
                    canvas.drawLine(mList.get(i),minX,mList.get(i),100,mPaint);
                }else {
                    canvas.drawLine(mList.get(i),maxX,mList.get(i),85,mPaint);
                }
            }

        }

        mPaint.setColor(getResources().getColor(R.color.color_999));
        mPaint.setTextSize(30);
        Log.i("lxk", "onDraw: "+mStandardRight);
            // Labels are drawn on every pass, so the threshold prints as 0.0 until setViewData
            // supplies one.
            canvas.drawText(mStandardLift+"",mList.get(45)-minX, 150, mPaint);
            canvas.drawText("标准", mList.get(25)-minX, 200, mPaint);
            canvas.drawText("超标准", mList.get(70)-minX, 200, mPaint);
      // The section equals the threshold, so the low zone starts at zero.
      float section=mStandardLift;

        int color=getResources().getColor(R.color.color_CE2C5A);
        Bitmap image = ((BitmapDrawable) (getResources()
                .getDrawable(R.mipmap.ic_hkuang))).getBitmap();
        // Below the threshold v reduces to mValave/mStandardLift; value 30 with threshold 60 and
        // width 900 gives (int)(450*0.5)-70 = 155.
        if (mValave<mStandardLift){
            float v=(mValave-(mStandardLift-section))/section;
            moveX= (int)(mList.get(45)*v)-minX*2;
            if (moveX>0){
                imgX=moveX;
            }
            color=getResources().getColor(R.color.color_39B684);
            image = ((BitmapDrawable) (getResources()
                    .getDrawable(R.mipmap.ic_lvkuang))).getBitmap();

        }else if (mValave>=mStandardLift&&mValave<(mStandardLift*2)){
            // The full width covers 0 to 2*mStandardLift, so value 90 with threshold 60 and width
            // 900 gives (int)(0.75*900)-70 = 605, and 2*minX keeps the cap's right edge on that x.
            moveX=(int) ((mValave/(2*mStandardLift))*mWidth)-2*minX;
            imgX=moveX;
            // Within 122 pixels of the right edge the bubble moves 15 left so it stays in view.
            if (moveX>=mWidth-122){
                imgX=moveX-15;
            }
        }else if (mValave>(mStandardLift*2)){
            // Values above twice the threshold put the cap's right edge on the view's right edge.
            moveX=mWidth-minX*2;
            imgX=moveX-65;
        }

        // A value of zero leaves only the empty bar; otherwise the arc box spans moveX to moveX+70
        // and the rectangle fills up to its center.
        if (mValave!=0){
            mPaint.setColor(color);
            canvas.drawArc(new RectF(moveX, -minX,minX *2+moveX, minX), -90, 180, true, mPaint);
            canvas.drawRect(new Rect(0, -minX, minX + moveX, minX), mPaint);
            canvas.drawBitmap(image, null, new RectF(imgX, -150, 130+imgX, -55), null);
            mPaint.setColor(getResources().getColor(R.color.color_999));
            canvas.drawText(mValave+"", imgX+minX, -100, mPaint);
        }
    }

    public void setViewData(float mValave, float mStandardLift){
        this.mValave=mValave;
        this.mStandardLift=mStandardLift;
        invalidate();
    };
}
