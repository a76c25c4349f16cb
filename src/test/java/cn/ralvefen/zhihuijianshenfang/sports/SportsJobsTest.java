/*
 * Drives the app's sports tab end to end under Robolectric, with a local backend started and a
 * member signed in before each test and the backend stopped after. setUp opens MainActivity and
 * pulls the sports fragment from its pager. The tests click through real views and read the
 * rendered text. Helpers feed simulated GPS fixes and step-counter totals and settle the app after
 * each. Workouts are saved and listed through SportsHttp, with each reply awaited.
 */
package cn.ralvefen.zhihuijianshenfang.sports;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.logger.RequestLogger;
import cn.ralvefen.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport.Answer;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;
import cn.ralvefen.zhihuijianshenfang.sports.activity.DataStatisticsActivity;
import cn.ralvefen.zhihuijianshenfang.sports.activity.LocontionActivity;
import cn.ralvefen.zhihuijianshenfang.sports.activity.MovementBeganActivity;
import cn.ralvefen.zhihuijianshenfang.sports.activity.TraillDataStatisticsActivity;
import cn.ralvefen.zhihuijianshenfang.sports.bean.SportRecordBean;
import cn.ralvefen.zhihuijianshenfang.sports.fragment.SportsFragment;
import cn.ralvefen.zhihuijianshenfang.sports.fragment.SportsTypeFragment;
import cn.ralvefen.zhihuijianshenfang.sports.widget.HintDialog;

import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sports tab: totals by sport type, a workout saved with its track, and the statistics screens. */
@RunWith(RobolectricTestRunner.class)
public class SportsJobsTest {

    /**
     * Host activity opened in setUp; workout and statistics screens are launched from it.
     */
    private MainActivity main;
    /**
     * Sports fragment taken from the main pager; page() reaches its per-type pages through it.
     */
    private SportsFragment sports;
    /**
     * Location service whose shadow receives the simulated fixes in move().
     */
    private LocationManager locations;
    /**
     * Timestamp of the last simulated fix; move() advances it so each fix is strictly later than
     * the one before.
     */
    private long fixTime = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        // The backend must be up before sign-in and before any screen loads its data.
        AppTestSupport.startBackend();
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        Application app = RuntimeEnvironment.getApplication();
        // Granted before MainActivity starts, so permission checks made while screens open already
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched on so that fixes simulated for the GPS provider reach the workout
        // screen's listener.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main = AppTestSupport.start(MainActivity.class, null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // Item 2 of the main pager's adapter is cast to SportsFragment; a different tab order
        // would make this cast fail.
        sports = (SportsFragment) ((CommonPagerAdapter) pager.getAdapter()).getItem(2);
    }

    @After
    public void tearDown() {
        // Stops the backend started in setUp.
        AppTestSupport.stopBackend();
    }

    @Test
    public void sportsPagesShowTotalsByType() throws Exception {
        // the member's paid team-class order
        assertEquals("1", text(sports.getView(), R.id.tv_team_class_count));
        // Each page() call switches the inner pager and settles first, so every figure read here
        // comes from that page's loaded reply.
        assertEquals("210", text(page(0).getView(), R.id.nnumber_tv));
        assertEquals("跑步3.2公里", text(page(1).getView(), R.id.journey_tv));
        assertEquals("210", text(page(1).getView(), R.id.nnumber_tv));
        assertEquals("0", text(page(2).getView(), R.id.nnumber_tv));
        assertEquals("骑行0公里", text(page(3).getView(), R.id.journey_tv));
    }

    @Test
    public void runIsPausedSavedAndShown() throws Exception {
        SportsTypeFragment run = page(1);
        // The button on the running page opens a HintDialog; confirming it launches the workout
        // screen.
        run.getView().findViewById(R.id.share_tv).performClick();
        AppTestSupport.settle();
        HintDialog hint = (HintDialog) ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.queren_tv).performClick();
        MovementBeganActivity workout = AppTestSupport.next(main);
        assertEquals("户外跑", text(workout.getWindow().getDecorView(), R.id.title_tv));

        // These two fixes are 0.0009 degrees of latitude apart, about 100 m, so the distance shows
        // 0.1.
        move(workout, 22.5400, 114.0500);
        move(workout, 22.5409, 114.0500);
        View screen = workout.getWindow().getDecorView();
        assertEquals("0.1", text(screen, R.id.kilometre_tv));
        assertEquals("7", text(screen, R.id.right_number_tv));

        // paused: a fix is not counted; resumed: it is
        workout.findViewById(R.id.pause_img).performClick();
        AppTestSupport.settle();
        assertEquals(View.VISIBLE, workout.findViewById(R.id.is_pauss_fl).getVisibility());
        // This fix is about 1 km north but arrives while paused, so the distance must stay at 0.1.
        move(workout, 22.5500, 114.0500);
        assertEquals("0.1", text(screen, R.id.kilometre_tv));
        workout.findViewById(R.id.start_img).performClick();
        AppTestSupport.settle();
        // Measured from the last counted fix at 22.5409, this leg is about 100 m more, giving 0.2
        // in total.
        move(workout, 22.5418, 114.0500);
        assertEquals("0.2", text(screen, R.id.kilometre_tv));

        workout.findViewById(R.id.stop_img).performClick();
        AppTestSupport.settle();
        // Stopping finishes the workout screen and opens the result screen.
        assertTrue(workout.isFinishing());
        LocontionActivity result = AppTestSupport.next(workout);
        View shown = result.getWindow().getDecorView();
        assertEquals("0.2", text(shown, R.id.tv_kilometre));
        // The simulated run lasts well under a minute of wall-clock time, so only the seconds
        // field may vary.
        assertTrue(text(shown, R.id.tv_time).matches("00:00:\\d\\d"));

        // Records come back newest first, so index 0 is the run just saved.
        SportRecordBean.PageBean.ListBean saved = records().get(0);
        assertEquals("0.2", saved.distance);
        // the sports pages reload with the new record
        assertEquals(String.valueOf(210 + 14), text(run.getView(), R.id.nnumber_tv));
    }

    @Test
    public void walkingStepsCarryOverAPause() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The step counter is registered before the walking screen opens, so that screen finds a
        // sensor to listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        SportsTypeFragment walking = page(2);
        // the device's total when walking starts
        steps(sensors, 1000);
        walking.getView().findViewById(R.id.share_tv).performClick();
        AppTestSupport.settle();
        ((HintDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.queren_tv).performClick();
        MovementBeganActivity walk = AppTestSupport.next(main);
        steps(sensors, 1040);
        // 1040 − 1000 = 40 steps shown.
        assertEquals("40", text(walk.getWindow().getDecorView(), R.id.lift_number_tv));

        walk.findViewById(R.id.pause_img).performClick();
        AppTestSupport.settle();
        // steps taken while paused are left out
        steps(sensors, 1060);
        assertEquals("40", text(walk.getWindow().getDecorView(), R.id.lift_number_tv));
        walk.findViewById(R.id.start_img).performClick();
        AppTestSupport.settle();
        steps(sensors, 1070);
        // 1070 − 1000 = 70, minus the 20 taken while paused, gives 50.
        assertEquals("50", text(walk.getWindow().getDecorView(), R.id.lift_number_tv));
    }

    @Test
    public void statisticsShowRecordsByPeriodAndBody() throws Exception {
        // A run is saved first, so today's statistics have exactly one record.
        saveWorkout();
        // a sport type's statistics: today's records
        page(1).getView().findViewById(R.id.data_statistics_tv).performClick();
        DataStatisticsActivity byType = AppTestSupport.next(main);
        View stats = byType.getWindow().getDecorView();
        assertEquals("1", text(stats, R.id.tv_count));
        // The "1.5" passed to saveSportData is shown with two decimals.
        assertEquals("1.50", text(stats, R.id.tv_sum_number));
        assertEquals(1, byType.mAdapter.getItemCount());

        // the overall statistics: all records, body figures, girths, posture and the trend, asked over https
        final List<String> urls = new CopyOnWriteArrayList<>();
        // The logger is installed before the overall screen opens, so every request that screen
        // makes is recorded.
        OkGoWrapper.instance().setRequestLogger(new RequestLogger() {
            @Override
            public void logRequest(String url, HttpHeaders headers, HttpParams params, String content, Throwable error) {
                urls.add(url);
            }
        });
        page(0).getView().findViewById(R.id.data_statistics_tv).performClick();
        TraillDataStatisticsActivity all = AppTestSupport.next(main);
        // The screen makes at least five requests, and each URL must use https.
        assertTrue(urls.size() >= 5);
        for (String url : urls) {
            assertTrue(url, url.startsWith("https://"));
        }
        View shown = all.getWindow().getDecorView();
        // Two records appear in the overall count, one of them the run saved above.
        assertEquals("2", text(shown, R.id.tv_sport_count));
        assertEquals(2, all.mAdapter.getItemCount());
        assertEquals("体重 70.0kg", text(shown, R.id.tv_body_weight));
        assertEquals(2, all.mDimensionAdapter.getItemCount());
        assertEquals("轻度高低肩", all.mPostureTopAdapter.getItem(0));
        assertEquals(4, all.mPostureAdapter.getItemCount());
        LineChart chart = (LineChart) all.findViewById(R.id.line_chart);
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        // a period without scans (the dialog starts at today) empties the trend
        all.findViewById(R.id.tv_trend_time).performClick();
        AppTestSupport.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        AppTestSupport.settle();
        assertEquals(0, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    /** A run of today saved as the workout screen saves it. */
    private static void saveWorkout() throws Exception {
        Answer<BaseBean> answer = new Answer<>();
        // Saved through the same call the workout screen uses, with sport type 1; await blocks
        // until the backend replies.
        SportsHttp.get().saveSportData(1, "2.5", "1.5", "00:10:00", "100", answer);
        answer.await();
    }

    /** The device's step counter reports its new total. */
    private static void steps(SensorManager sensors, int total) {
        Sensor counter = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // The event carries the counter's running total as its single value; the settle lets the
        // screen handle it.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
        AppTestSupport.settle();
    }

    /** The page of the type, made current as a tab click does, with its answers in. */
    private SportsTypeFragment page(int type) {
        ViewPager pager = (ViewPager) sports.getView().findViewById(R.id.view_pager);
        // The page is made current before it is read, so its requests go out; the settle lets
        // their replies land.
        pager.setCurrentItem(type);
        AppTestSupport.settle();
        return (SportsTypeFragment) ((CommonPagerAdapter) pager.getAdapter()).getItem(type);
    }

    /** A new GPS fix, an update interval after the last, as the device would report it while moving. */
    private void move(MovementBeganActivity workout, double lat, double lng) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Each fix is 6000 ms after the last. The nanosecond field scales the same value, so 6000
        // ms becomes 6,000,000,000 ns.
        fixTime += 6000;
        fix.setTime(fixTime);
        fix.setElapsedRealtimeNanos(fixTime * 1000000L);
        // The shadow hands the fix to the registered GPS listeners, and the settle lets the screen
        // update its distance.
        shadowOf(locations).simulateLocation(fix);
        AppTestSupport.settle();
    }

    /** The signed-in user's workouts, as the stand-in holds them (newest first). */
    private static java.util.List<SportRecordBean.PageBean.ListBean> records() throws Exception {
        Answer<SportRecordBean> answer = new Answer<>();
        // Asks for page 1 with an empty second argument and waits for the reply, returning its
        // list.
        SportsHttp.get().userSportRecord(1, "", answer);
        return answer.await().page.list;
    }
}
