/*
 * Tests the home tab end to end under Robolectric. openHome signs in, optionally feeds a GPS fix,
 * starts MainActivity and returns MainFragment's view. Each test then taps through to the screens
 * that view leads to and asserts on what they show. The started activity is kept in the main
 * field, because tests pass it to AppTestSupport.next and handBack. Local click and row helpers
 * settle after each tap and lay a list out so a holder exists at a position. scan draws a real QR
 * bitmap for the scanner view to decode.
 */
package cn.ralvefen.zhihuijianshenfang.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.activity.ActionTrainingActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.AdvisoryActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.AllCoachActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.AllShopActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CoachActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.GuideActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.GuideMessageActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.MyImgLookActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.PurchaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.QrActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SelectCityActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ShopDetailActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.UserInfoScanActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.WebDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.main.fragment.MainFragment;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;
import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.COACH_PHONE;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.MEMBER_PHONE;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.count;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.handBack;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.nextName;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's jobs (MainFragment and the screens it leads to), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set by each openHome call; tests use it as the activity the home screens were started from.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // Location is granted for the fix that openHome feeds, and camera for the scanner screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Stopped after each test, so the next setUp starts it afresh.
        AppTestSupport.stopBackend();
    }

    @Test
    public void dashboardShowsTheStandInsDataAndTheCityPickerMovesIt() throws Exception {
        // With located true, a fix is fed before MainActivity starts, so the label shows the
        // located city.
        View home = openHome(MEMBER_PHONE, true);
        assertEquals("深圳", text(home.findViewById(R.id.lift_tv)));
        // The banner's first child is its ViewPager, and its adapter count is the number of banner
        // entries.
        assertEquals(2, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.advertising_img).getVisibility());
        ViewGroup marquee = home.findViewById(R.id.upview1);
        // The ticker holds one child per news item.
        assertEquals(2, marquee.getChildCount());
        assertEquals("跑步前该如何热身", text(marquee.getChildAt(0).findViewById(R.id.s_live_top_tv)));
        // The grid lists five entries, and the nearby list holds three stores for the located
        // city.
        assertEquals(5, count(home.findViewById(R.id.recycler_view)));
        assertEquals(3, count(home.findViewById(R.id.shop_recycler_view)));

        click(home.findViewById(R.id.lift_tv));
        SelectCityActivity picker = AppTestSupport.next(main);
        click(row(picker.findViewById(R.id.recyclerView), 1));
        // handBack returns the picker's result to main after row 1 is tapped.
        handBack(main, picker);
        assertEquals("广州", text(home.findViewById(R.id.lift_tv)));
        assertEquals("广州市", UserHelper.get().getCurrentCity());
        // The stored latitude is a string. It is parsed and compared to 23.13 within 0.01.
        assertEquals(23.13, Double.parseDouble(UserHelper.get().getLat()), 0.01);
        // the nearby list keeps to the picked city: no Shenzhen store
        assertEquals(0, count(home.findViewById(R.id.shop_recycler_view)));
    }

    @Test
    public void findAStoreByAreaAndOpenItsCoachesAndCards() throws Exception {
        View home = openHome(MEMBER_PHONE, true);
        click(home.findViewById(R.id.more_fl));
        // more_fl opens the full store list, which starts with three stores.
        AllShopActivity all = AppTestSupport.next(main);
        assertEquals(3, count(all.findViewById(R.id.recycler)));

        click(((TitleBar) all.findViewById(R.id.titleBar)).rightText);
        Dialog regions = ShadowDialog.getLatestDialog();
        RecyclerView areas = regions.findViewById(R.id.recyclerView);
        // The title bar's right text opens a region dialog with four rows. Picking row 2 and
        // confirming cuts the list to one store.
        assertEquals(4, count(areas));
        click(row(areas, 2));
        click(regions.findViewById(R.id.tv_confirm));
        RecyclerView stores = all.findViewById(R.id.recycler);
        assertEquals(1, count(stores));

        click(row(stores, 0));
        ShopDetailActivity shop = AppTestSupport.next(all);
        assertEquals("南山旗舰店", text(shop.findViewById(R.id.tv_name)));
        // The store detail lists two coaches and two activities. Its all-coach and buy-card links
        // open lists of two coaches and three cards.
        assertEquals(2, count(shop.findViewById(R.id.coach_recyclerView)));
        assertEquals(2, count(shop.findViewById(R.id.activity_recyclerView)));
        click(shop.findViewById(R.id.tv_all_coach));
        AllCoachActivity coaches = AppTestSupport.next(shop);
        assertEquals(2, count(coaches.findViewById(R.id.recycler)));
        click(shop.findViewById(R.id.tv_buy_card));
        PurchaseActivity purchase = AppTestSupport.next(shop);
        assertEquals(3, count(purchase.findViewById(R.id.recycler_view)));
    }

    @Test
    public void equipmentGuideOpensAnEnginesTextAndVideo() throws Exception {
        View home = openHome(MEMBER_PHONE, true);
        // Grid position 2 opens the equipment guide.
        click(row(home.findViewById(R.id.recycler_view), 2));
        GuideActivity guide = AppTestSupport.next(main);
        assertEquals(2, count(guide.findViewById(R.id.recycler_view_lift)));
        // Row 1 of recycler_view_lift is picked before row 0 of the main list is opened.
        click(row(guide.findViewById(R.id.recycler_view_lift), 1));
        click(row(guide.findViewById(R.id.recycler_view), 0));
        assertGuide(AppTestSupport.<GuideMessageActivity>next(guide), "史密斯机", "调好保险杠再开始深蹲。", "e2.mp4");
    }

    @Test
    public void exerciseGuideOpensATrainingsTextAndVideo() throws Exception {
        View home = openHome(MEMBER_PHONE, true);
        // Grid position 3 opens exercise training, and its first list entry is opened without
        // changing the side list.
        click(row(home.findViewById(R.id.recycler_view), 3));
        ActionTrainingActivity training = AppTestSupport.next(main);
        assertEquals(2, count(training.findViewById(R.id.recycler_view_lift)));
        click(row(training.findViewById(R.id.recycler_view), 0));
        assertGuide(AppTestSupport.<GuideMessageActivity>next(training), "平板卧推", "肩胛后收", "a1.mp4");
    }

    @Test
    public void newsTickerBannerAndAdOpenTheirDetails() throws Exception {
        View home = openHome(MEMBER_PHONE, true);
        click(((ViewGroup) home.findViewById(R.id.upview1)).getChildAt(0));
        AdvisoryActivity news = AppTestSupport.next(main);
        // The first fragment in the news screen's manager supplies the first tab's list.
        View firstTab = news.getSupportFragmentManager().getFragments().get(0).getView();
        click(row(firstTab.findViewById(R.id.recycler_view), 0));
        assertDetails(AppTestSupport.<WebDetailsActivity>next(news), "跑步前该如何热身", "动态拉伸五分钟");

        // The banner's first page and the ad image each open WebDetailsActivity with their own
        // title and body.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        click(banner.getChildAt(0).findViewById(R.id.banner_image));
        assertDetails(AppTestSupport.<WebDetailsActivity>next(main), "新店开业", "月卡八折");
        click(home.findViewById(R.id.advertising_img));
        assertDetails(AppTestSupport.<WebDetailsActivity>next(main), "定制训练计划", "定制方案");
    }

    @Test
    public void scanningAMembersCodeShowsThatMember() throws Exception {
        View home = openHome(MEMBER_PHONE, true);
        click(home.findViewById(R.id.right_img));
        QrActivity qr = AppTestSupport.next(main);
        scan(qr, "zhjsf_2");
        UserInfoScanActivity member = AppTestSupport.next(qr);
        // A member's code makes the scanner start the member screen and finish itself.
        assertTrue(qr.isFinishing());
        assertEquals("李教练", text(member.findViewById(R.id.tv_name)));
        assertEquals(1, count(member.findViewById(R.id.recycler_view)));
    }

    @Test
    public void coachAvatarOpensFullScreen() throws Exception {
        View home = openHome(COACH_PHONE, true);
        // As the coach, grid position 4 opens CoachActivity, whose avatar opens the full-screen
        // image.
        click(row(home.findViewById(R.id.recycler_view), 4));
        CoachActivity coach = AppTestSupport.next(main);
        click(coach.findViewById(R.id.hend_img));
        MyImgLookActivity look = AppTestSupport.next(coach);
        assertEquals("https://img.fitness.example/u2.jpg", look.getIntent().getStringExtra("url"));
    }

    /** The region picker offers the current city's districts, whether it is stored as "深圳" or "杭州市". */
    @Test
    public void regionPickerListsTheCurrentCitysDistricts() throws Exception {
        AppTestSupport.signIn(MEMBER_PHONE);
        // The city is saved both with and without the trailing 市, and each form must lead to that
        // city's districts. firstRegion opens a fresh store list each time, so the dialog reads
        // the new value.
        UserHelper.get().saveCurrentCity("深圳");
        assertEquals("罗湖区", firstRegion());
        UserHelper.get().saveCurrentCity("杭州市");
        assertEquals("上城区", firstRegion());
    }

    /** The city picker sorts by pinyin and shows each index letter once. */
    @Test
    public void cityPickerSortsByPinyinWithOneIndexPerLetter() throws Exception {
        SelectCityActivity picker = AppTestSupport.start(SelectCityActivity.class, null);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView index = row.findViewById(R.id.tv_index);
            // A row adds its letter and a colon only where tv_index is visible, then its name and
            // a space. For example, 宁波市 and 南京市 share a single "N:".
            shown.append(index.getVisibility() == View.VISIBLE ? index.getText() + ":" : "").append(text(row.findViewById(R.id.tv_name))).append(' ');
        }
        assertEquals("B:北京市 G:广州市 H:杭州市 N:宁波市 南京市 S:上海市 深圳市 苏州市 ", shown.toString());
    }

    /** Without a fix the label says so and a tap locates again instead of opening the picker. */
    @Test
    public void failedLocationRetriesOnTap() throws Exception {
        // With located false there is no fix, so the label shows the failure text and no stores
        // are listed.
        View home = openHome(MEMBER_PHONE, false);
        assertEquals("定位失败", text(home.findViewById(R.id.lift_tv)));
        assertEquals(0, count(home.findViewById(R.id.shop_recycler_view)));
        locateInShenzhen();
        // After a fix is fed, the tap starts no activity, and the label and store list fill in
        // from the new location.
        click(home.findViewById(R.id.lift_tv));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("深圳", text(home.findViewById(R.id.lift_tv)));
        assertEquals(3, count(home.findViewById(R.id.shop_recycler_view)));
    }

    /** A code that is not a member's is refused with a toast, and scanning goes on. */
    @Test
    public void foreignCodeIsRefusedAndScanningGoesOn() throws Exception {
        AppTestSupport.signIn(MEMBER_PHONE);
        QrActivity qr = AppTestSupport.start(QrActivity.class, null);
        // A code that is not a member's shows the mismatch string resource and starts nothing.
        scan(qr, "https://www.example.com");
        assertEquals(qr.getString(R.string.erweimabufuh), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(qr).getNextStartedActivity());
        // A member code scanned afterwards still opens the member screen, so the scanner kept
        // running.
        scan(qr, "zhjsf_1");
        assertEquals(UserInfoScanActivity.class.getName(), nextName(qr));
    }

    private View openHome(String phone, boolean located) throws Exception {
        // Sign-in comes first so the home screen loads as this user.
        AppTestSupport.signIn(phone);
        if (located) {
            // The fix is fed before MainActivity starts.
            locateInShenzhen();
        }
        main = AppTestSupport.start(MainActivity.class, null);
        // MainFragment is looked up by type among the fragment manager's fragments. If it is
        // absent, the AssertionError fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no MainFragment");
    }

    private static void locateInShenzhen() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled on the shadow, so requests for that provider are served.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // These coordinates are the fix that the tests expect to be labelled as 深圳.
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        // Gives the fix the current time instead of the default of 0.
        fix.setTime(System.currentTimeMillis());
        // Hands the fix to the location listeners registered with the shadow.
        shadowOf(lm).simulateLocation(fix);
    }

    private static String firstRegion() {
        // A fresh store list is started, its region dialog opened, and the first district's name
        // read.
        AllShopActivity all = AppTestSupport.start(AllShopActivity.class, null);
        click(((TitleBar) all.findViewById(R.id.titleBar)).rightText);
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        return text(row(areas, 0).findViewById(R.id.tv_name));
    }

    private static void assertGuide(GuideMessageActivity guide, String title, String text, String video) throws Exception {
        assertEquals(title, text(guide.findViewById(R.id.tv_title)));
        // The WebView shadow keeps the last loadDataWithBaseURL call, and the body text must
        // appear in its data.
        assertTrue(shadowOf((WebView) guide.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(text));
        // play_fl starts JCFullScreenActivity. The player is the first child of its content view,
        // and its url must end with the given file name.
        click(guide.findViewById(R.id.play_fl));
        JCFullScreenActivity full = AppTestSupport.next(guide);
        JCVideoPlayer player = (JCVideoPlayer) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(player.url.endsWith(video));
    }

    private static void assertDetails(WebDetailsActivity details, String title, String text) {
        assertEquals(title, text(details.findViewById(R.id.tv_title)));
        assertTrue(shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains(text));
    }

    private static void scan(QrActivity qr, String code) throws Exception {
        // The code is encoded into a 200 by 200 matrix and drawn pixel by pixel in black and
        // white, so ZXingView decodes a real image.
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ((ZXingView) qr.findViewById(R.id.zxingview)).decodeQRCode(bitmap);
        // Lets the decode result, and any request or screen it starts, finish before the test
        // checks it.
        AppTestSupport.settle();
    }

    /** Clicks and lets the answers come back (and ButterKnife's click debouncing reset). */
    private static void click(View view) {
        // performClick runs the click listener on this thread, and settle then lets any replies
        // arrive.
        view.performClick();
        AppTestSupport.settle();
    }

    /** The row at the position, laid out first if needed. */
    private static View row(RecyclerView list, int position) {
        // Width is fixed at 1080 and height allowed up to 10000, so the first layout creates rows
        // before scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // scrollToPosition only takes effect on the next layout, which is why measure and layout
        // are repeated.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // If no holder is laid out at the position, this lookup returns null and the call throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
