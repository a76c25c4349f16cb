/*
 * Feeds a ViewPager one page per OrderTab and takes each page's fragment from its tab. The list is
 * kept by reference, so its size at each getCount call sets the page count.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.ralvefen.zhihuijianshenfang.main.bean.OrderTab;

import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {
    private final List<OrderTab> mData;

    public OrderPagerAdapter(FragmentManager fm, List<OrderTab> data) {
        super(fm);
        this.mData = data;
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

}
