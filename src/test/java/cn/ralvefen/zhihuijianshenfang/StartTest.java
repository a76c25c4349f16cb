/*
 * Checks the app's entry routing under Robolectric. SplashActivity sends a user with nothing
 * stored to LoginActivity, and a user stored by AppTestSupport.signIn to MainActivity, whose pager
 * must hold five tab fragments in a fixed order, each with its view built. Each test gets freshly
 * seeded StubServer data and a signed-out user in setUp, and the server is stopped in tearDown, so
 * no test sees another's sign-in.
 */
package cn.ralvefen.zhihuijianshenfang;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.ralvefen.zhihuijianshenfang.found.fragment.FoundFragment;
import cn.ralvefen.zhihuijianshenfang.login.activity.LoginActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;
import cn.ralvefen.zhihuijianshenfang.main.fragment.MainFragment;
import cn.ralvefen.zhihuijianshenfang.mine.fragment.MineFragment;
import cn.ralvefen.zhihuijianshenfang.shop.fragment.ShopFragment;
import cn.ralvefen.zhihuijianshenfang.sports.fragment.SportsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start: the launcher routes by the stored user, and the main screen holds its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Besides reseeding, this logs the stored user out, which newUserReachesLogin depends on
        // to reach LoginActivity.
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    @Test
    public void newUserReachesLogin() throws Exception {
        SplashActivity splash = AppTestSupport.start(SplashActivity.class, null);
        // next launches whatever the splash started last, so the instanceof check tests the
        // routing itself.
        assertTrue(AppTestSupport.next(splash) instanceof LoginActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInUserReachesMainWithFiveTabs() throws Exception {
        // The phone and user bean saved here are what make the splash route to MainActivity
        // instead of LoginActivity.
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        MainActivity main = AppTestSupport.next(AppTestSupport.start(SplashActivity.class, null));
        List<Class<?>> tabs = new ArrayList<>();
        // Casts to FragmentPagerAdapter, so a pager using any other adapter type fails here with a
        // ClassCastException.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            Fragment fragment = pages.getItem(i);
            // Passes only if getItem hands back fragments the pager has already attached, since a
            // newly made fragment would have no view yet.
            assertNotNull(fragment.getClass().getSimpleName() + " has no view", fragment.getView());
            tabs.add(fragment.getClass());
        }
        // List equality checks both the exact classes and their order, so reordering the tabs
        // fails this test.
        assertEquals(Arrays.<Class<?>>asList(MainFragment.class, ShopFragment.class, SportsFragment.class,
                FoundFragment.class, MineFragment.class), tabs);
    }
}
