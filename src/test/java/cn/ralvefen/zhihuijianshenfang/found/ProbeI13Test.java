package cn.ralvefen.zhihuijianshenfang.found;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.found.fragment.ChoicenessFragment;
import cn.ralvefen.zhihuijianshenfang.found.fragment.FoundFragment;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ProbeI13Test {
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    @Test
    public void probe() throws Exception {
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        MainActivity main = AppTestSupport.start(MainActivity.class, null);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        AppTestSupport.settle();
        FoundFragment found = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FoundFragment) found = (FoundFragment) f;
        System.out.println("PROBE children " + found.getChildFragmentManager().getFragments());
        for (Fragment f : found.getChildFragmentManager().getFragments()) {
            if (f instanceof ChoicenessFragment) {
                ChoicenessFragment c = (ChoicenessFragment) f;
                System.out.println("PROBE items " + c.mAdapter.getData().size() + " page " + c.page);
                System.out.println("PROBE hot " + ((android.widget.TextView) c.getView().findViewById(R.id.tv_hot_left)).getText());
                android.support.v7.widget.RecyclerView rv = c.getView().findViewById(R.id.rv_dynamic_state);
                System.out.println("PROBE rv children " + rv.getChildCount());
            }
        }
    }
}
