/*
 * Builds a paged week view inside a DialogFragment. onCreateView drops the title bar and inflates
 * the layout. onViewCreated fills mTabs with seven ClassTimeFragment pages, sets them on a
 * ViewPager through ClassTimePagerAdapter, and builds a MagicIndicator title strip over the same
 * list. onStart then places the window at the bottom at full width. The pager and the strip both
 * read mTabs, so it must be filled before either adapter is created.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.adapter.ClassTimePagerAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassTimeTab;
import cn.ralvefen.zhihuijianshenfang.main.fragment.ClassTimeFragment;

import java.util.ArrayList;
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

/**
 * Bottom dialog showing a coach's bookable and booked hours for today and the next six days, one
 * tab a day. It only shows them: the slots cannot be picked here. The coach is the one whose
 * detail screen was opened last (the "coachId" preference that ClassTimeFragment reads).
 */
public class ReviewClassTimeDialog extends DialogFragment {

    /**
     * Rebuilt on each onViewCreated. Its size is both the page count and the title count, so the
     * pager and the strip stay in step.
     */
    private List<ClassTimeTab> mTabs;

    @Override
    public void onStart() {
        // The window attributes are set after super.onStart, when the dialog and its window exist.
        // MATCH_PARENT width and a transparent background mean only the inflated layout draws
        // across the bottom.
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested in onCreateView, before the DialogFragment puts the content view into the
        // dialog, which this window feature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_review_class_time, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTabs = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            // Day numbers 1 to 7 feed both the page and getTabName, so tab i and page i show the
            // same day.
            mTabs.add(new ClassTimeTab(getTabName(day), ClassTimeFragment.getInstance(day, false)));
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // The child fragment manager is used because the day pages are fragments nested inside
        // this dialog fragment.
        viewPager.setAdapter(new ClassTimePagerAdapter(getChildFragmentManager(), mTabs));
        initMagicIndicator((MagicIndicator) view.findViewById(R.id.magicIndicator), viewPager);
    }

    private void initMagicIndicator(MagicIndicator magicIndicator, final ViewPager viewPager) {
        final Context context = getActivity();
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(context);
        // Adjust mode fits all seven titles into the strip's width instead of scrolling them.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context titleContext, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(titleContext);
                titleView.setNormalColor(context.getResources().getColor(R.color.color_999));
                titleView.setSelectedColor(context.getResources().getColor(R.color.color_EF611E));
                titleView.setTextSize(13);
                titleView.setText(mTabs.get(index).getTabName());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page. ViewPagerHelper.bind below moves the
                        // strip when the pager is swiped.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context indicatorContext) {
                LinePagerIndicator indicator = new LinePagerIndicator(indicatorContext);
                indicator.setColors(context.getResources().getColor(R.color.color_EF611E));
                indicator.setMode(1);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Day 1 is today, day 2 tomorrow, later days their weekday name.
     */
    private static String getTabName(int day) {
        if (day == 1) return "今天";
        if (day == 2) return "明天";
        // For example, day 3 passes today's date with an offset of 2.
        return SelectClassTimeDialog2.getweekByDate(new Date(), day - 1);
    }
}
