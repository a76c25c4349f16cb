/*
 * A bottom-anchored dialog fragment for picking a class time from seven day tabs, today through
 * six days ahead. Each page is a ClassTimeFragment2 given its day index, an id and its date as
 * yyyy-MM-dd. The caller supplies the id through initTab before showing; the id is saved in the
 * instance state, and onViewCreated rebuilds the tabs from it after a recreation.
 * initMagicIndicator binds the tabs to the ViewPager and tab strip. The page listener tracks
 * mSelectedPosition, and confirm passes that page's time and JSON array string to
 * OnSelectedBeanListener.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.adapter.ClassTimePagerAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassTimeTab;
import cn.ralvefen.zhihuijianshenfang.main.fragment.ClassTimeFragment2;
import cn.ralvefen.zhihuijianshenfang.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SelectClassTimeDialog3  extends DialogFragment {

    /**
     * Seven tabs in page order; the adapter, the tab strip and confirm all index into this list,
     * so a list index equals a page position.
     */
    public List<ClassTimeTab> mClassTimeTabs;
    /**
     * Updated only by onPageSelected; starting at 0 means confirming without a page change reads
     * today's tab.
     */
    public int mSelectedPosition =0;
    /**
     * Set from getActivity in onViewCreated; the colour lookups and the toast depend on it.
     */
    public Context mContext;

    /**
     * Bundle key under which onSaveInstanceState stores the tab id.
     */
    private static final String KEY_TAB_ID = "tab_id";
    /**
     * Boxed so that null means initTab has not run, in which case onSaveInstanceState writes
     * nothing.
     */
    private Integer mTabId;

    private ImageButton mBtnCancel;
    public ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private TextView mTvConfirm;

    /**
     * Once the dialog window exists, anchors it to the bottom at full width and content height,
     * with a transparent window background so only the layout draws.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.BOTTOM;

        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(p);

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The no-title request comes before inflation because window features must be requested before
     * content is added.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去掉头部边线
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//标题
        View view = inflater.inflate(R.layout.dialog_select_time, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();

        mBtnCancel = view.findViewById(R.id.iv_btn_cancel);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mMagicIndicator = view.findViewById(R.id.magicIndicator);
        mViewPager = view.findViewById(R.id.viewPager);

        // Tabs come from initTab, which the caller must run before showing the dialog; after a
        // recreation they are rebuilt here from the saved id.
        if (mClassTimeTabs == null && savedInstanceState != null && savedInstanceState.containsKey(KEY_TAB_ID)) {
            initTab(savedInstanceState.getInt(KEY_TAB_ID));
        }
        // Tabs must exist before this call, since the pager adapter and the navigator read
        // mClassTimeTabs.
        initMagicIndicator();
        setListener();
    }

    /**
     * Records the id for saving, then builds days 1 to 7; day i gets the date addDay(i - 1), so
     * day 1 is today and day 3 is two days later. Each call replaces the tab list with a new one.
     */
    public void initTab(int id) {
        mTabId = id;
        mClassTimeTabs = new ArrayList<>();
        for (int i=1;i<=7;i++){
            ClassTimeFragment2 fragment = ClassTimeFragment2.getInstance(i, id,addDay(i - 1));
            mClassTimeTabs.add(new ClassTimeTab(getTabName(i), fragment));
        }
    }

    /**
     * Only the id is stored; the pages are rebuilt from it in onViewCreated, and mSelectedPosition
     * is not stored.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTabId != null) {
            outState.putInt(KEY_TAB_ID, mTabId);
        }
    }

    /**
     * Returns the date num days from now as yyyy-MM-dd in the device's time zone; Calendar.add
     * carries across month and year ends, so num 1 on the last day of a month gives the first of
     * the next. Any exception yields null.
     */
    public static  String addDay(int num) {
        try {

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar ca = Calendar.getInstance();
            ca.add(Calendar.DATE, num);
            Date newDate = ca.getTime();
            String enddate = format.format(newDate);
            return enddate;
        } catch (Exception e) {
        }

        return null;
    }


    private void initMagicIndicator() {
        // The child fragment manager keeps the day pages nested in this dialog.
        mViewPager.setAdapter(new ClassTimePagerAdapter(getChildFragmentManager(), mClassTimeTabs));

        mMagicIndicator.setBackgroundColor(Color.WHITE);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("print", "onPageSelected: "+position );
                // Keeps the confirm handler's index on the visible page; title taps also end up
                // here through the pager.
                mSelectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the seven titles across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while mClassTimeTabs is null, so the strip shows no titles.
                return mClassTimeTabs == null ? 0 : mClassTimeTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.color_999));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.color_EF611E));
                simplePagerTitleView.setText(mClassTimeTabs.get(index).getTabName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only moves the pager; onPageSelected then records the new position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(mContext.getResources().getColor(R.color.color_EF611E));
                indicator.setMode(1);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding lets the indicator follow the pager's scroll and selection.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


    private void setListener() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (mListener != null){
                    // The cast holds because initTab fills every tab with a ClassTimeFragment2.
                    ClassTimeFragment2 fragment = (ClassTimeFragment2) mClassTimeTabs.get(mSelectedPosition).getFragment();
                    if (fragment.getSelectedDataTime() == null || TextUtils.isEmpty(fragment.getSelectedDataTime())){

                        // No time chosen on this page: the listener gets two empty strings, a
                        // toast asks for a time, and the dialog stays open.
                        mListener.selectBean("","");
                        ToastUtil.showToastShort(mContext,"请选择预约时间");
                        return;
                    }
                    // A non-empty time is sent with the page's JSON array string, and only then
                    // does the dialog close.
                    mListener.selectBean(fragment.getSelectedDataTime(),fragment.getSelectedDataJsonArray());
                    dismiss();
                }
            }
        });
    }

    /**
     * Receives the confirmed time and JSON; set by the host before confirm is tapped.
     */
    public OnSelectedBeanListener mListener;
    public void setOnSelectedBeanListener(OnSelectedBeanListener listener){
        this.mListener = listener;
    }
    public interface OnSelectedBeanListener{
        void selectBean(String time,String json);
    }


    /**
     * Day 1 and 2 get fixed labels for today and tomorrow; 3 to 7 get the weekday of today plus
     * day - 1 days, so day 7 is six days ahead. Other values give an empty string.
     */
    private String getTabName(int day) {
        String weekCHDay = "";
        if (day ==1) weekCHDay = "今天";
        if (day ==2) weekCHDay = "明天";
        if (day ==3) weekCHDay = getweekByDate(new Date(),day-1);
        if (day ==4) weekCHDay = getweekByDate(new Date(),day-1);
        if (day ==5) weekCHDay = getweekByDate(new Date(),day-1);
        if (day ==6) weekCHDay = getweekByDate(new Date(),day-1);
        if (day ==7) weekCHDay = getweekByDate(new Date(),day-1);

        return weekCHDay;
    }

    /**
     * 根据日期获得星期
     *
     * @param date
     * @return
     */
    public static String getweekByDate(Date date, int day) {
        // A null date falls back to the current date.
        if (date == null) {
            date = new Date();
        }
        // 闰年各月偏移
        int year[] = {5, 1, 2, 5, 0, 3, 5, 1, 4, 6, 2, 4};
        // 平年各月偏移
        int year2[] = {6, 2, 2, 5, 0, 3, 5, 1, 4, 6, 2, 4};
        int result = 0;
        // Chooses the month offset from the leap-year or common-year table; month "01" to "12"
        // maps to index 0 to 11.
        if (isLeapYear(date)) {
            result = year[Integer.parseInt(formatDate(date, "MM")) - 1];
        } else {
            result = year2[Integer.parseInt(formatDate(date, "MM")) - 1];
        }

        // Only the two-digit year and the day of month are used from this split.
        String[] a = formatDate(date, "yy,MM,dd").split(",");

        int p = Integer.parseInt(a[0]);

        // For a two-digit year of 24, the year term is (24 / 4 + 24) % 7 = 2; the month offset,
        // day of month and shift are added, and each unit of day advances the result one weekday.
        int allDays = (p / 4 + p) % 7 + result + Integer.parseInt(a[2]) + day;
        // getTabName passes non-negative shifts, so the remainder here is 0 to 6.
        return getweek(allDays % 7);
    }


    private static String formatDate(Date date, String format) {
        // A fresh formatter per call, in the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * 判断是否闰年
     *
     * @param date
     * @return
     */
    private static boolean isLeapYear(Date date) {
        /**
         * 详细设计： 1.被400整除是闰年，否则： 2.不能被4整除则不是闰年 3.能被4整除同时不能被100整除则是闰年
         * 3.能被4整除同时能被100整除则不是闰年
         */
        int year = Integer.parseInt(formatDate(date, "yyyy"));
        // For example, 2024 gives true, 1900 gives false, and 2000 gives true through the
        // divisible-by-400 branch.
        return ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0);
    }

    /**
     * 0 is Sunday through 6 Saturday; other values return null.
     */
    private static String getweek(int day) {
        switch (day){
            case 0:
                return "周日";
            case 1:
                return "周一";
            case 2:
                return "周二";
            case 3:
                return "周三";
            case 4:
                return "周四";
            case 5:
                return "周五";
            case 6:
                return "周六";
        }

        return null;
    }
}
