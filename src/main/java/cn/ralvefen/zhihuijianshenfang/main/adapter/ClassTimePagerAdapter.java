/*
 * Feeds a pager with one page per tab in the given list, asking each tab for its fragment. The
 * list is held by reference, so getCount reports its current size.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.ralvefen.zhihuijianshenfang.main.bean.ClassTimeTab;

import java.util.List;

public class ClassTimePagerAdapter extends FragmentStatePagerAdapter {
    private final List<ClassTimeTab> mData;

    public ClassTimePagerAdapter(FragmentManager fm, List<ClassTimeTab> list) {
        super(fm);
        mData = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The page's fragment comes from the tab object itself, so the tab decides whether the
        // same or a new fragment instance is returned.
        return mData.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mData.size();
    }
}
