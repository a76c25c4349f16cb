package cn.ralvefen.zhihuijianshenfang.main.bean;

import android.support.v4.app.Fragment;

/**
 * One day tab of the class-time dialogs: its title and the page fragment.
 */
public class ClassTimeTab {

    private String tabName;
    private Fragment fragment;

    /**
     * The title and the fragment are fixed once built, because there are no setters.
     */
    public ClassTimeTab(String tabName, Fragment fragment) {
        this.tabName = tabName;
        this.fragment = fragment;
    }

    public String getTabName() {
        return tabName;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
