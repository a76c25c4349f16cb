package cn.ralvefen.zhihuijianshenfang.sports.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.bean.EventbusBean;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvefen.dlcamapmodule.DLCMap;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * A workout's track on the map with its figures, as MovementBeganActivity hands them over: the
 * track as JSON under "lists" in PrefUtil, and the shown texts as extras (type 1 run, 2 walk,
 * 3 ride; Kilometre, LiftNumber = speed or steps, RightNumber = kcal, Time). With "finish" true
 * the workout has been saved, and the sports tab is told to reload its figures.
 */
public class LocontionActivity extends BaseActivity {

    private DLCMap mMap;

    @Override
    public int getLayoutID() {
        return R.layout.activity_locontion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean finished = getIntent().getBooleanExtra("finish", false);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        titleBar.setTitle(finished ? "运动完成" : "运动轨迹");
        mMap = (DLCMap) findViewById(R.id.map);
        // The map view follows the activity's lifecycle: created here with the saved state, then
        // resumed, paused and destroyed in the methods below.
        mMap.onCreate(savedInstanceState);
        initFigures();
        drawTrack();
        // Posted only after a saved workout, once the figures and track are on screen.
        if (finished) {
            EventbusBean bean = new EventbusBean();
            bean.isSports = true;
            EventBus.getDefault().post(bean);
        }
    }

    private void initFigures() {
        // Without the extra, type is -1: the type name is blank and the label reads 速度.
        int type = getIntent().getIntExtra("type", -1);
        String typeName;
        switch (type) {
            case 1:
                typeName = "户外跑";
                break;
            case 2:
                typeName = "行走";
                break;
            case 3:
                typeName = "骑行";
                break;
            default:
                typeName = "";
                break;
        }
        setText(R.id.tv_type, typeName);
        setText(R.id.tv_kilometre, getIntent().getStringExtra("Kilometre"));
        // Walking shows a step count here, run and ride a speed with its unit.
        setText(R.id.tv_lift_label, type == 2 ? "步数" : "速度");
        setText(R.id.tv_lift_number, getIntent().getStringExtra("LiftNumber"));
        setText(R.id.tv_right_number, getIntent().getStringExtra("RightNumber"));
        setText(R.id.tv_time, getIntent().getStringExtra("Time"));
    }

    /**
     * Draws the stored track and centres the map on its last point; an empty track leaves the
     * map where it is.
     */
    private void drawTrack() {
        List<LatLng> track = readTrack();
        if (track.isEmpty()) {
            return;
        }
        // A single point has no line to draw but still centres the map.
        if (track.size() > 1) {
            mMap.addPolyline(track, 15f, getResources().getColor(R.color.color_EF611E));
        }
        LatLng last = track.get(track.size() - 1);
        mMap.animateCamera(last.latitude, last.longitude);
    }

    private List<LatLng> readTrack() {
        // When nothing is stored the "" default gives an empty track.
        String json = PrefUtil.getDefault().getString("lists", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<LatLng> track = new Gson().fromJson(json, new TypeToken<List<LatLng>>() {
        }.getType());
        // Gson returns null for the JSON literal null. It becomes an empty list so drawTrack needs
        // no null check.
        return track == null ? new ArrayList<LatLng>() : track;
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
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
    public void onDestroy() {
        super.onDestroy();
        mMap.onDestroy();
    }
}
