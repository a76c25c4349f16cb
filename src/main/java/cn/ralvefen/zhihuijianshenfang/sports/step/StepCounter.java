package cn.ralvefen.zhihuijianshenfang.sports.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.zhihuijianshenfang.sports.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The device's step counter: stores each total under "mStepSum" and posts it sticky as an
 * EventBusBean.
 */
public class StepCounter implements SensorEventListener {

    /**
     * One listener serves the whole app. It holds no Context, so it can outlive any screen.
     */
    private static final StepCounter sInstance = new StepCounter();

    /**
     * Listens to the device's step counter sensor, if it has one. Starting again while it listens
     * changes nothing.
     */
    public static void start(Context context) {
        SensorManager sensorManager = (SensorManager) context.getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE);
        // Devices without a step counter register nothing, so no total is ever stored or posted.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            sensorManager.registerListener(sInstance, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The total counts the steps since the device booted; a walk counts from the total it
        // starts at.
        int total = (int) event.values[0];
        PrefUtil.getDefault().saveInt("mStepSum", total);
        EventBusBean bean = new EventBusBean();
        bean.number = total;
        // The post is sticky, so a subscriber that registers later still gets the latest total.
        // Each post replaces the one before.
        EventBus.getDefault().postSticky(bean);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
