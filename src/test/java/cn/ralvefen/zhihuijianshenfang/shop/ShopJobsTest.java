/*
 * Drives the store tab of the main screen under Robolectric with a signed-in member and a fixed
 * GPS fix, and checks the nearest store, its coach and team-class lists, pull-to-refresh, and
 * booking or buying a team class. setUp grants location permissions, enables the GPS provider and
 * sets the last-known fix before MainActivity starts, so the tab has a position when it first
 * loads. Both tests then work through the ShopFragment kept in a field, reading its adapters and
 * views and tapping rows through the local clickRow. Backend state is checked through
 * myTeamClasses.
 */
package cn.ralvefen.zhihuijianshenfang.shop;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.ralvefen.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport.Answer;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.activity.BuyCardActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CoachDetailActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.PurchaseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyTeamClassBean;
import cn.ralvefen.zhihuijianshenfang.shop.activity.ShopTeamClassActivity;
import cn.ralvefen.zhihuijianshenfang.shop.bean.TeamClassBean;
import cn.ralvefen.zhihuijianshenfang.shop.fragment.ShopFragment;

import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.nextName;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.row;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The store tab: the nearest store with its coaches and team classes, and booking or buying a team class. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Set fresh in setUp before every test.
     */
    private MainActivity main;
    /**
     * The fragment at pager position 1; the tests read its adapters, its page field and its view.
     */
    private ShopFragment shop;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and an enabled provider come before the fix, and all three before the
        // activity starts, so the tab's first load already has a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(22.54, 113.93));
        main = AppTestSupport.start(MainActivity.class, null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // Takes the fragment from the pager adapter's item 1 and relies on that being the one the
        // pager shows.
        shop = (ShopFragment) ((CommonPagerAdapter) pager.getAdapter()).getItem(1);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    /**
     * Fails if the test runs over 60 seconds, such as when a refresh never ends.
     */
    @Test(timeout = 60000)
    public void storeTabShowsNearestStoreAndReloadsOncePerPull() throws Exception {
        assertEquals("南山旗舰店", text(shop.getView(), R.id.tv_shop_name));
        assertEquals("0.5km", text(shop.getView(), R.id.tv_distance));
        // The store shows two coaches and two team classes.
        assertEquals(2, shop.mAdapter.getItemCount());
        assertEquals(2, shop.mShopActivityAdapter.getItemCount());

        clickRow(shop.getView(), R.id.recycler_view_coach, 0);
        CoachDetailActivity coach = AppTestSupport.next(main);
        assertEquals("李教练", text(coach.findViewById(android.R.id.content), R.id.tv_name));
        // The buy-card button starts PurchaseActivity from the main screen.
        shop.getView().findViewById(R.id.btn_buy_card).performClick();
        assertEquals(PurchaseActivity.class.getName(), nextName(main));

        // a pull loads the classes once and ends the spinner
        final int[] loads = {0};
        shop.mShopActivityAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged counts whole-data notifications, so one pull must give exactly one.
                loads[0]++;
            }
        });
        ((TwinklingRefreshLayout) shop.getView().findViewById(R.id.refreshLayout)).startRefresh();
        AppTestSupport.settle();
        assertEquals(1, loads[0]);
        // After a pull the class list is back on page 1 and still holds two rows.
        assertEquals(1, shop.page);
        assertEquals(2, shop.mShopActivityAdapter.getItemCount());

        // a pull locates again: beside 福田 the nearest store is 福田中心店
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Same latitude, longitude moved from 113.93 to 114.05; the next pull must locate again,
        // not reuse the first store.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(22.54, 114.05));
        ((TwinklingRefreshLayout) shop.getView().findViewById(R.id.refreshLayout)).startRefresh();
        AppTestSupport.settle();
        assertEquals("福田中心店", text(shop.getView(), R.id.tv_shop_name));
        assertEquals("0.9km", text(shop.getView(), R.id.tv_distance));
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamps the fix with the current time rather than leaving its time at zero.
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    @Test
    public void teamClassFreeIsBookedOncePaidGoesToPay() throws Exception {
        // row 1: the free class 晨间瑜伽
        clickRow(shop.getView(), R.id.recycler_view_activity, 1);
        // The row opens the class screen from the main screen.
        ShopTeamClassActivity free = AppTestSupport.next(main);
        assertEquals("晨间瑜伽", text(free.findViewById(android.R.id.content), R.id.tv_class_name));
        assertEquals("免费团体课", text(free.findViewById(android.R.id.content), R.id.tv_class_kind));
        free.findViewById(R.id.btn_order).performClick();
        AppTestSupport.settle();
        assertEquals("预约成功", text(ShadowToast.getLatestToast().getView(), R.id.tv_toast));
        // Reads the bookings from the backend to prove the booking was stored.
        List<MyTeamClassBean.DataBean.ListBean> booked = myTeamClasses();
        // newest first, before the seeded 燃脂搏击
        assertEquals(2, booked.size());
        assertEquals("晨间瑜伽", booked.get(0).teamClassName);
        // a second booking is refused by the stand-in and told
        free.findViewById(R.id.btn_order).performClick();
        AppTestSupport.settle();
        assertEquals("您已预约过该课程", ShadowToast.getTextOfLatestToast());
        // The refused second booking leaves the count at 2.
        assertEquals(2, myTeamClasses().size());

        // row 0: the paid class goes to the buying screen with its detail
        clickRow(shop.getView(), R.id.recycler_view_activity, 0);
        ShopTeamClassActivity paid = AppTestSupport.next(main);
        assertEquals("精品团体课", text(paid.findViewById(android.R.id.content), R.id.tv_class_kind));
        paid.findViewById(R.id.btn_order).performClick();
        AppTestSupport.settle();
        // The paid class starts BuyCardActivity instead of booking.
        Intent buy = shadowOf(paid).getNextStartedActivity();
        assertEquals(BuyCardActivity.class.getName(), buy.getComponent().getClassName());
        // The class travels as a Serializable "bean" inside a Bundle extra "bundle".
        TeamClassBean.DataBean bean = (TeamClassBean.DataBean) buy.getBundleExtra("bundle").getSerializable("bean");
        assertEquals(1, bean.teamClassId);
        // The class screen stays open behind the buy screen.
        assertFalse(paid.isFinishing());
    }

    private static void clickRow(View root, int listId, int position) {
        // Clicks the whole row view at position in the list found under root.
        row(root.findViewById(listId), position).performClick();
    }

    /** The signed-in user's booked team classes, as the stand-in holds them. */
    private static List<MyTeamClassBean.DataBean.ListBean> myTeamClasses() throws Exception {
        Answer<MyTeamClassBean> answer = new Answer<>();
        // Returns the list part of the answer from one query.
        MineHttp.get().queryMyTeamClass(1, 20, answer);
        return answer.await().data.list;
    }
}
