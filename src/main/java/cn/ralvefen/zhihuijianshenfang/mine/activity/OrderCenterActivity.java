/*
 * Keeps up to three order fragments in one container and shows one at a time by hiding the others.
 * mCurrent tracks the visible one. switchTo sets the title, hides mCurrent, then shows or adds the
 * target, using the title as the fragment tag. After a restart, onCreate finds the restored
 * fragments by those tags and hides them all before showing the team list, so restored lists do
 * not overlap.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.fragment.ClassOrderFragment;
import cn.ralvefen.zhihuijianshenfang.mine.fragment.ShopOrderFragment;
import cn.ralvefen.zhihuijianshenfang.mine.widget.SelectFragmentPopwin;

/**
 * 订单中心: one order list at a time, team-class orders first. The title bar's right text opens
 * SelectFragmentPopwin to switch between team-class (order type 1), private-class (type 2) and
 * shop orders. Each list is created the first time it is chosen and then kept.
 */
public class OrderCenterActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private Fragment mTeamOrderFragment;
    private Fragment mPersonOrderFragment;
    private Fragment mShopOrderFragment;
    /**
     * The visible fragment. It is null until the first switchTo, including after a restart.
     */
    private Fragment mCurrent;

    @Override
    public int getLayoutID() {
        return R.layout.activity_order_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPopwin(v);
            }
        });
        // The FragmentManager restores added fragments itself. Looking them up here keeps switchTo
        // from adding second copies.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            // These tags must match the titles that switchTo passes to add.
            mTeamOrderFragment = fm.findFragmentByTag("团课订单");
            mPersonOrderFragment = fm.findFragmentByTag("私教订单");
            mShopOrderFragment = fm.findFragmentByTag("商城订单");
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment f : new Fragment[]{mTeamOrderFragment, mPersonOrderFragment, mShopOrderFragment}) {
                if (f != null) {
                    transaction.hide(f);
                }
            }
            transaction.commit();
        }
        // The team list is shown on every start, whether or not state was restored.
        showTeamOrder();
    }

    private void showSelectPopwin(View anchor) {
        SelectFragmentPopwin popwin = new SelectFragmentPopwin(this, anchor);
        popwin.setOnClickListener(new SelectFragmentPopwin.OnClickListener() {
            @Override
            public void shopOrder() {
                if (mShopOrderFragment == null) {
                    mShopOrderFragment = new ShopOrderFragment();
                }
                switchTo(mShopOrderFragment, "商城订单");
            }

            @Override
            public void teamOrder() {
                showTeamOrder();
            }

            @Override
            public void personOrder() {
                if (mPersonOrderFragment == null) {
                    mPersonOrderFragment = ClassOrderFragment.getInstance(2);
                }
                switchTo(mPersonOrderFragment, "私教订单");
            }
        });
    }

    private void showTeamOrder() {
        if (mTeamOrderFragment == null) {
            mTeamOrderFragment = ClassOrderFragment.getInstance(1);
        }
        switchTo(mTeamOrderFragment, "团课订单");
    }

    private void switchTo(Fragment fragment, String title) {
        mTitleBar.setTitle(title);
        // Choosing the list that is already shown only resets the title.
        if (fragment == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        }
        // isAdded separates the first display, which adds the fragment with the title as its tag,
        // from later ones, which only show it.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment, title);
        }
        // commit runs later. mCurrent is updated at once so a quick second switch hides the right
        // fragment.
        transaction.commit();
        mCurrent = fragment;
    }
}
