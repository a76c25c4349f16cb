/*
 * Drives an MPAndroidChart LineChart: the constructor caches the chart's axes, initLineChar sets a
 * fixed look, and showLineChart then plots one series with string labels under the x axis. Only
 * the first showLineChart on a chart builds and styles the data set. Once the chart has data,
 * later calls keep that set, its color included, and just replace its points.
 */
package cn.ralvefen.zhihuijianshenfang.sports.widget;

import android.content.Context;
import android.graphics.DashPathEffect;

import cn.ralvefen.zhihuijianshenfang.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {
    private final YAxis mLeftYAxis;
    private final YAxis mRightYAxis;
    public final XAxis mXAxis;
    /**
     * The single series on the chart, created on the first showLineChart and reused afterwards.
     */
    private LineDataSet mSet1;


    private Context mContext;

    public LineChartManager(LineChart mLineChart, Context context) {
        mContext = context;
        this.mLineChart = mLineChart;
        mLeftYAxis = mLineChart.getAxisLeft();
        mRightYAxis = mLineChart.getAxisRight();
        mXAxis = mLineChart.getXAxis();
    }

    private LineChart mLineChart;


    public void initLineChar() {

        mLineChart.setDrawGridBackground(false);


        // no description text
        mLineChart.getDescription().setEnabled(false);

        // With touch off the chart takes no gestures, so the drag and pinch settings below only
        // take effect if touch is enabled again.
        mLineChart.setTouchEnabled(false);

        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);


        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(true);

        mXAxis.setDrawGridLines(false);

        YAxis leftAxis = mLineChart.getAxisLeft();
        //设置不绘制左边Y轴网格
        leftAxis.setDrawGridLines(false);
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        // 设置网格线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawAxisLine(true);
        // Forces exactly three evenly spaced labels: for a left axis from 0 to 100 they are 0, 50
        // and 100.
        leftAxis.setLabelCount(3, true);
        leftAxis.setDrawLimitLinesBehindData(true);
        //  设置隐藏右边y轴
        mLineChart.getAxisRight().setEnabled(false);

        mLineChart.animateX(500);

        // hide the legend
        Legend l = mLineChart.getLegend();
        l.setEnabled(false);
        //设置x轴显示在底部
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    public void showLineChart(final Context context, final List<String> xAxisValues, ArrayList<Entry> yAxisValue, int color) {
        // Asks for one label fewer than there are strings, so 5 strings give 4; the axis raises
        // any count below 2 to 2.
        mXAxis.setLabelCount(xAxisValues.size() - 1);
        //设置显示对应的x数字对应的字符串
        mXAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // With one string, only the second computed position gets it and the rest stay
                // blank; this reads mEntries[1], so the axis needs at least two positions.
                if (xAxisValues.size() == 1) {
                    if (value == mXAxis.mEntries[1]) {
                        return xAxisValues.get(0);
                    } else {
                        return "";
                    }
                }
                //当x轴只有两个点的时候
                else if (xAxisValues.size() == 2 && mXAxis.mEntries.length > 0) {
                    // With two strings and positions 0, 1 and 2, the labels read first string,
                    // blank, second string, leaving the middle position empty.
                    if (value == mXAxis.mEntries[1]) {

                        return "";
                    }
                    else if (value == mXAxis.mEntries[0]) {

                        return xAxisValues.get(0);
                    } else {
                        return xAxisValues.get(1);
                    }
                }
                //当x轴多个点的时候
                else if (xAxisValues.size() > 2) {


                    // The i-th position gets the i-th string, so the axis must not compute more
                    // positions than there are strings.
                    for (int i = 0; i < mXAxis.mEntries.length; i++) {
                        if (value == mXAxis.mEntries[i]) {

                            return xAxisValues.get(i);
                        }

                    }
                }
                // An empty list, or a value matching no position, gets no label.
                return "";

            }
        });


        // On this reuse path the first data set gets the new points, then the data and the chart
        // both recalculate their ranges; the color argument is not applied here.
        if (mLineChart.getData() != null &&
                mLineChart.getData().getDataSetCount() > 0) {
            mSet1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            mSet1.setValues(yAxisValue);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {

            // create a dataset and give it a type
            mSet1 = new LineDataSet(yAxisValue, "DataSet 1");

            mSet1.setDrawIcons(false);

            mSet1.setValueTextColor(mContext.getResources().getColor(R.color.color_999));
            mLeftYAxis.setTextColor(mContext.getResources().getColor(R.color.color_999));

            // line thickness and point size
            mSet1.setLineWidth(1f);
            mSet1.setCircleRadius(3f);

            // draw points as solid circles
            mSet1.setDrawCircleHole(false);

            mSet1.setValueTextSize(9f);
            mSet1.setDrawFilled(false);
            mSet1.setFormLineWidth(1f);
            mSet1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            mSet1.setFormSize(15.f);

            // LINEAR draws straight segments between points rather than curves.
            mSet1.setMode(LineDataSet.Mode.LINEAR);

            mSet1.setColor(color);
            mSet1.setCircleColor(color);

            mXAxis.setTextColor(mContext.getResources().getColor(R.color.color_999));
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(mSet1); // add the data sets
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            mLineChart.setData(data);
        }
    }

}
