/*
 * Runs a timed outdoor run, walk or ride session whose mode comes from the intent's "type" extra.
 * A one-second Rx timer advances the elapsed-seconds counter, and location fixes every five
 * seconds are shown on the map and collected as route points. For walking, sticky step events from
 * EventBus become steps, distance and calories relative to a stored step baseline; for running and
 * riding, each fix sends the whole collected route to the trace correction service, whose result
 * gives distance, average speed and calories. Pausing stops the timer and point collection, and
 * stop uploads the shown values and, on success, hands the route and figures to LocontionActivity
 * and closes.
 */
package cn.ralvefen.zhihuijianshenfang.sports.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.sports.SportsHttp;
import cn.ralvefen.zhihuijianshenfang.sports.bean.EventBusBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.ralvefen.dlcamapmodule.DLCMap;
import com.ralvefen.dlcpermissionlibrary.PermissionCallback;
import com.ralvefen.dlcpermissionlibrary.PermissionUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the map's location source, so the map's own-location layer is fed by the
 * AMapLocationClient created in initLoc.
 */
public class MovementBeganActivity extends BaseActivity implements LocationSource, AMapLocationListener {

    @BindView(R.id.map)
    DLCMap mMap;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.kilometre_tv)
    TextView mKilometreTv;
    @BindView(R.id.lift_number_tv)
    TextView mLiftNumberTv;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.right_number_tv)
    TextView mRightNumberTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.is_pauss_fl)
    FrameLayout mIsPaussFl;
    @BindView(R.id.start_img)
    ImageView mStartImg;
    @BindView(R.id.locontion_img)
    ImageView mLocontionImg;
    @BindView(R.id.pause_img)
    ImageView mPauseImg;
    @BindView(R.id.stop_img)
    ImageView mStopImg;
    /**
     * Handle to the running one-second timer; it is disposed on pause and in onDestroy, and each
     * startime call replaces it.
     */
    private Disposable mDisposable;
    /**
     * Elapsed session seconds, advanced once per timer tick; it is never reset, so it resumes
     * counting after a pause and is the divisor for average speed.
     */
    public long time;
    private boolean isFirstLoc = true;
    private AMap mAMap;
    /**
     * Each accepted fix is also added here as a LatLonPoint, alongside mTraceLocationsList and
     * mList2.
     */
    List<LatLonPoint> latLonPoints = new ArrayList<>();
    /**
     * All fixes recorded while not paused; the full list is sent to the trace service on every new
     * fix.
     */
    private ArrayList<TraceLocation> mTraceLocationsList;
    /**
     * Raw recorded fixes, saved as the route when no non-empty corrected trace is available.
     */
    private List<LatLng> mList2 = new LinkedList<>();
    /**
     * Corrected route from the trace service; stays null until the first onFinished that returns a
     * list.
     */
    public List<LatLng> mList1;
    private LocationSource.OnLocationChangedListener mListener = null;//定位监听器
    private AMapLocationClient mLocationClient = null;//定位发起端
    private AMapLocationClientOption mLocationOption = null;//定位参数
    /**
     * True while the session is paused: the timer is stopped, and fixes and step events are not
     * recorded.
     */
    private boolean isStart;
    /**
     * Session mode from the "type" extra: 1 run, 2 walk, 3 ride, -1 when the extra is missing.
     */
    public int mType;
    /**
     * Step total read from "mStepSum" when walking starts or resumes; later step events count up
     * from this baseline.
     */
    private int mStartNumber;
    /**
     * Steps shown when the walk was last paused, added back on top of the new baseline after
     * resuming.
     */
    private Integer mPauseNumber = 0;

    @Override
    public int getLayoutID() {
        return R.layout.activity_movement_began;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before EventBus registration, so mType and the walking baseline are
        // already set when the sticky step event arrives.
        initView();
        mMap.onCreate(savedInstanceState);
        // Registering delivers the latest sticky EventBusBean right away, on the main thread.
        EventBus.getDefault().register(this);
        initMap();
        initData();
    }

    private void initData() {
        mTraceLocationsList = new ArrayList<>();
    }

    private void initMap() {
        mAMap = mMap.getMap();
        //设置是否显示定位按钮
        UiSettings uiSettings = mAMap.getUiSettings();
        // Makes the map call activate with its listener, which onLocationChanged then feeds each
        // fix.
        mAMap.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(true);//可触发定位并显示定位层
        //设置显示自己位置
        mAMap.setMyLocationEnabled(true);
        // 定位点样式：精度圈填充和边框透明
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.radiusFillColor(android.R.color.transparent);
        myLocationStyle.strokeColor(android.R.color.transparent);
        mAMap.setMyLocationStyle(myLocationStyle);
        chekPermissions();
    }

    private void chekPermissions() {
        PermissionUtil.getInstance(getApplicationContext()).requestAllDynamicPermissons(this, new PermissionCallback.TwoMethodCallback() {
            @Override
            public void onSuccessCallback(String[] permission) {

                // Both branches start location; on denial nothing is started, so no fixes arrive
                // and the route stays empty.
                if (permission.length == 0) {
                    initLoc();
                } else {
                    initLoc();
                }
            }

            @Override
            public void onDeniedCallback(String[] permission) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        /**
         * 需要回调该方法
         */
        PermissionUtil.getInstance(getApplicationContext()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void initLoc() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置持续定位
        mLocationOption.setOnceLocation(false);
        //设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 保存定位监听器
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;

    }

    /**
     * 清除定位监听器
     */
    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix; failed fixes are dropped without notice.
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();
                double lat = aMapLocation.getLatitude();//获取纬度
                double lon = aMapLocation.getLongitude();//获取经度
                Log.i("lxk", "onLocationChanged: lat==" + lat + "   lon==" + lon);
                // mListener is null before the map activates the source or after deactivate; the
                // fix is then still recorded but not shown on the map.
                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);
                }
                // Points are recorded only while not paused, and each one triggers a fresh trace
                // correction of the whole list.
                if (!isStart) {
                    mTraceLocationsList.add(new TraceLocation(lat, lon, aMapLocation.getSpeed(), aMapLocation.getBearing(), aMapLocation.getTime()));
                    mList2.add(new LatLng(lat, lon));
                    latLonPoints.add(new LatLonPoint(lat, lon));
                    Trajectorydeviation();
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusBean status) {
        if (status == null) {
            return;
        }
        // Steps count only in walking mode and while not paused; events during a pause are
        // dropped, and the baseline is re-read on resume.
        if (mType != 2 || isStart) {
            return;
        }

        //设置步数
        int number = status.number;
        // Example: baseline 500, event total 620, nothing paused gives 120; pausing keeps 120,
        // resuming re-reads baseline 700, and a later total of 750 gives 50 + 120 = 170.
        int liftNumber = number - mStartNumber + mPauseNumber;
        mLiftNumberTv.setText(liftNumber + "");
        mKilometreTv.setText(getDistanceByStep(Long.valueOf(liftNumber)));
        mRightNumberTv.setText(getCalorieByStep(Long.valueOf(liftNumber)));
    }

    /**
     * 根据步数获取距离
     */
    static String getDistanceByStep(long step) {
        // Uses 0.6 m per step; e.g. 1000 steps gives 1000 × 0.6 / 1000 = "0.60" km.
        float stride = 0.6f;
        return String.format("%.2f", step * stride / 1000);
    }

    /**
     * 根据步数获取卡路里
     */
    static String getCalorieByStep(long step) {
        float stride = 0.6f;
        // Calories = steps × 0.6 × weight × 1.036 / 1000, one decimal; e.g. 1000 steps at weight
        // 60 gives 600 × 60 × 1.036 / 1000 = 37.296, shown as "37.3".
        return String.format("%.1f", step * stride * Integer.valueOf(UserHelper.get().getWeight()) * 1.036f / 1000);
    }

    private void initView() {
        //1  户外跑  2  行走  3  骑行
        mType = getIntent().getIntExtra("type", -1);
        switch (mType) {
            case 1:
                mTypeTv.setText("速度");
                mLiftNumberTv.setText("0m/s");
                mTitleTv.setText("户外跑");
                break;
            case 2:
                mTitleTv.setText("行走");
                mTypeTv.setText("行走");
                mLiftNumberTv.setText("0");
                // Walking baseline is the stored step total at session start, so only steps taken
                // from now on count.
                mStartNumber = PrefUtil.getDefault().getInt("mStepSum", 0);
                break;
            case 3:
                mTypeTv.setText("速度");
                mLiftNumberTv.setText("0m/s");
                mTitleTv.setText("骑行");
                break;
        }
        // The timer starts at once for every mode, including an unknown type.
        startime();
    }

    private void startime() {
        // An initial delay of 0 fires the first tick immediately, so the display shows 00:00:01 at
        // once; ticks are observed on the main thread because they update a view.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        time++;
                        mTimeTv.setText(timeCalculate(time));
                    }
                });
    }

    public String timeCalculate(long second) {
        // Splits seconds by subtracting the larger units already counted; e.g. 3725 gives 0 days,
        // 1 h, 62 − 60 = 2 min, 5 s, so "01:02:05", and 90061 gives "1 day 01:01:01".
        long day = Math.round(second) / (24 * 3600);
        long hour = Math.round(second) / 3600 - 24 * day;
        long minute = Math.round(second) / 60 - 24 * 60 * day - 60 * hour;

        long second1 = Math.round(second) % 60;
        String time = "";

        // Day prefix is singular for one day and plural above; under one day only HH:MM:SS is
        // shown.
        if (day == 1) {
            time = String.format("%d day ", day);
        }

        if (day > 1)
            time = String.format("%d days ", day);

        time += String.format("%02d:%02d:%02d", hour, minute, second1);

        return time;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer updates views once the activity is gone.
        mDisposable.dispose();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
        if (mMap != null) {
            mMap.onDestroy();
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.locontion_img, R.id.pause_img, R.id.start_img, R.id.stop_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.locontion_img:
                // false opens the route screen while this session keeps running.
                locontion(false);
                break;
            case R.id.pause_img:
                // Resume path: hides the paused overlay and restarts the timer, which continues
                // from the current time value.
                if (isStart) {
                    mIsPaussFl.setVisibility(View.GONE);
                    mPauseImg.setVisibility(View.VISIBLE);
                    isStart = false;
                    startime();
                    // Takes the baseline on resuming, so steps taken while paused are left out.
                    mStartNumber = PrefUtil.getDefault().getInt("mStepSum", 0);
                } else {
                    // Pause path: shows the paused overlay and stops the timer.
                    mIsPaussFl.setVisibility(View.VISIBLE);
                    mPauseImg.setVisibility(View.INVISIBLE);
                    isStart = true;
                    mDisposable.dispose();
                    // Walking keeps the shown step count, so it carries on after resuming; run
                    // and ride show a speed there.
                    if (mType == 2 && !TextUtils.isEmpty(mLiftNumberTv.getText().toString())) {
                        mPauseNumber = (Integer.valueOf(mLiftNumberTv.getText().toString()));
                    }
                }
                break;
            case R.id.start_img:
                // Same toggle as the pause button, but pausing here does not save mPauseNumber.
                if (isStart) {
                    mIsPaussFl.setVisibility(View.GONE);
                    mPauseImg.setVisibility(View.VISIBLE);
                    isStart = false;
                    startime();
                    // Takes the baseline on resuming, so steps taken while paused are left out.
                    mStartNumber = PrefUtil.getDefault().getInt("mStepSum", 0);
                } else {
                    mIsPaussFl.setVisibility(View.VISIBLE);
                    mPauseImg.setVisibility(View.INVISIBLE);
                    isStart = true;
                    mDisposable.dispose();
                }
                break;
            case R.id.stop_img:
                stopSports();
                break;
        }
    }

    private void stopSports() {
        showWaitingDialog("结束运动中...", true);
        String kilometre = mKilometreTv.getText().toString();
        String liftNumber = mLiftNumberTv.getText().toString();
        String rightNumber = mRightNumberTv.getText().toString();
        String time = mTimeTv.getText().toString();

        // Run and ride show "<speed>m/s", so the suffix is cut and only the number is sent; "0m/s"
        // becomes "0".
        if (mType != 2) {
            liftNumber = liftNumber.substring(0, liftNumber.indexOf("m/s"));
        }

        // Sends mode, steps or speed, distance, elapsed-time text and calories.
        SportsHttp.get().saveSportData(mType, liftNumber, kilometre, time, rightNumber, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean responseData) {
                // Only after the save succeeds is the route screen opened and this activity
                // finished; on failure the session stays open.
                locontion(true);
                dismissWaitingDialog();
            }

            @Override
            public void onFailure(String message, Throwable e) {
                showOneToast(message);
                dismissWaitingDialog();
            }
        });
    }

    public void locontion(boolean type) {
        Intent intent = new Intent(this, LocontionActivity.class);
        // Stores the corrected route when it is non-empty, otherwise the raw fixes, as JSON under
        // the "lists" preference.
        if (mList1 != null) {
            String list1 = null;
            if (mList1.size() != 0) {
                list1 = new Gson().toJson(mList1);
                PrefUtil.getDefault().putString("lists", list1).apply();
                Log.i("lxk", "onClick: mList1= " + list1);
            } else {
                list1 = new Gson().toJson(mList2);
                PrefUtil.getDefault().putString("lists", list1).apply();
                Log.i("lxk", "onClick: mList2===" + list1);
            }
        } else {
            String list1 = null;
            list1 = new Gson().toJson(mList2);
            PrefUtil.getDefault().putString("lists", list1).apply();
            Log.i("lxk", "onClick: mList2===" + list1);
        }
        intent.putExtra("type", mType);
        intent.putExtra("Kilometre", mKilometreTv.getText().toString());
        intent.putExtra("LiftNumber", mLiftNumberTv.getText().toString());
        intent.putExtra("RightNumber", mRightNumberTv.getText().toString());
        intent.putExtra("Time", mTimeTv.getText().toString());
        // true also finishes this activity right after starting the route screen.
        intent.putExtra("finish", type);
        startActivity(intent);

        if (type == true) {
            finish();
        }
    }


    private void Trajectorydeviation() {
        LBSTraceClient lbsTraceClient = LBSTraceClient.getInstance(this);
        // The whole point list is sent each time, so each request grows with the session's length.
        lbsTraceClient.queryProcessedTrace(0, mTraceLocationsList, LBSTraceClient.TYPE_AMAP, new TraceListener() {
            @Override
            public void onRequestFailed(int i, String s) {

            }

            @Override
            public void onTraceProcessing(int i, int i1, List<LatLng> list) {
            }

            @Override
            public void onFinished(int i, List<LatLng> list, int i1, int i2) {
                if (list != null) {
                    // A null result keeps the previous corrected route.
                    mList1 = list;
                }
                // Walking takes its figures from steps, so only run and ride use the corrected
                // route here.
                if (mType != 1 && mType != 3) {
                    return;
                }

                // Sums segment lengths in metres; an empty or one-point list gives 0.
                float path = 0;
                for (int j = 0; j < mList1.size() - 1; j++) {
                    path += AMapUtils.calculateLineDistance(mList1.get(j), mList1.get(j + 1));
                }
                // Example: path 1234.5 m and time 600 s give 1.23 km after half-up rounding, and
                // speed 1234.5 / 600 = 2.0575, shown as 2.06 m/s.
                BigDecimal heightdecimal = new BigDecimal(String.valueOf(path / 1000f));
                double altitude = heightdecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
                BigDecimal speedDecimal = new BigDecimal(String.valueOf(path / time));
                double speed = speedDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue();
                mLiftNumberTv.setText(speed + "m/s");
                // Distance and calories only ever rise here: a shorter corrected route never
                // lowers the shown values.
                if (Double.valueOf(mKilometreTv.getText().toString()) < altitude) {
                    mKilometreTv.setText("" + altitude);
                }
                // Calories = weight × km × 1.06, truncated to an int; e.g. weight 60 and 1.23 km
                // give 78.228, shown as 78.
                int rightNumber = (int) (Integer.valueOf(UserHelper.get().getWeight()) * altitude * 1.06);

                if (Integer.valueOf(mRightNumberTv.getText().toString()) < rightNumber) {
                    mRightNumberTv.setText("" + rightNumber);
                }
            }
        });
    }


    //退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back shows a toast and returns false without calling super, so the default back handling
        // does not run during a session.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showOneToast("运动在进行中...");
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
