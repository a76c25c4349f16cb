package cn.ralvefen.zhihuijianshenfang.mine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ralvefen.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;
import cn.ralvefen.zhihuijianshenfang.mine.fragment.MineFragment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineProbeTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    @Test
    public void probe() throws Exception {
        MainActivity main = AppTestSupport.start(MainActivity.class, null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        pager.setCurrentItem(4);
        AppTestSupport.settle();
        MineFragment mine = (MineFragment) ((CommonPagerAdapter) pager.getAdapter()).getItem(4);
        System.out.println("PROBE mData=" + mine.mData + " toast=" + ShadowToast.getTextOfLatestToast());
        int[] ids = {R.id.iv_news, R.id.iv_setting, R.id.tv_wallet, R.id.tv_orders_center, R.id.tv_course_center, R.id.item_card_holder,
                R.id.item_bonus_points_exchange, R.id.item_custom_service, R.id.iv_qr_code, R.id.item_my_devices, R.id.number_follow,
                R.id.number_fans, R.id.number_community, R.id.fl_level, R.id.fl_mine};
        for (int id : ids) {
            String name = main.getResources().getResourceEntryName(id);
            try {
                mine.getView().findViewById(id).performClick();
                AppTestSupport.settle();
                Intent in = shadowOf(main).getNextStartedActivity();
                System.out.println("PROBE " + name + " -> " + (in == null ? null : in.getComponent() == null ? in.toString() : in.getComponent().getShortClassName()) + " toast=" + ShadowToast.getTextOfLatestToast());
                if (in != null && in.getComponent() != null) {
                    Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(in.getComponent().getClassName());
                    Activity a = Robolectric.buildActivity(c, in).setup().get();
                    AppTestSupport.settle();
                    System.out.println("PROBE   started " + c.getSimpleName() + " toast=" + ShadowToast.getTextOfLatestToast());
                }
            } catch (Throwable t) {
                System.out.println("PROBE " + name + " FAIL " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
