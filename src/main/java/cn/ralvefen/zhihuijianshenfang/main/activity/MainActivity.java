/*
 * Hosts the app's five main tabs in a pager driven by a tab indicator. A second back press within
 * one second is needed to finish the activity.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.NoScrollViewPager;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.found.fragment.FoundFragment;
import cn.ralvefen.zhihuijianshenfang.main.fragment.MainFragment;
import cn.ralvefen.zhihuijianshenfang.mine.fragment.MineFragment;
import cn.ralvefen.zhihuijianshenfang.shop.fragment.ShopFragment;
import cn.ralvefen.zhihuijianshenfang.sports.fragment.SportsFragment;

import com.yinglan.alphatabs.AlphaTabsIndicator;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.alphaIndicator)
    AlphaTabsIndicator mAlphaIndicator;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

    }

    private void initData() {
        //添加全部fragment进来
        MainFragment mainFragment = new MainFragment();
        ShopFragment shopFragment = new ShopFragment();
        SportsFragment sportsFragment = new SportsFragment();
        FoundFragment foundFragment = new FoundFragment();
        MineFragment mineFragment = new MineFragment();
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(mainFragment);
        list.add(shopFragment);
        list.add(sportsFragment);
        list.add(foundFragment);
        list.add(mineFragment);
        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), list);
        // A limit of 4 with five pages keeps every fragment alive, so switching tabs never
        // recreates one.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.setAdapter(adapter);
        mAlphaIndicator.setViewPager(mViewpager);
    }

    /**
     * Time of the last back press that showed the hint. Starting at 0 makes the first press always
     * show it.
     */
    private long exittime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                // super is not called for back, so the default back handling never runs and only
                // exit() can finish the activity.
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        // Example: a press at 5000 ms after one at 4500 ms is 500 ms later and finishes the
        // activity. A press at 6200 ms is 1700 ms later, so it shows the hint again and restarts
        // the timer.
        if ((System.currentTimeMillis() - exittime) > 1000) {
            showToast("再按一次退出程序");
            exittime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }
}
