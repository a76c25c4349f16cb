/*
 * Wraps an AMap location client and its option object. The constructor creates both and fills the
 * option with defaults: mode 1, a 2000 ms interval, address on, mock locations allowed, a 3000 ms
 * timeout and the cache on. The chained setters only edit that option object. Nothing reaches the
 * client until startLocation pushes the option and restarts, so a change made after starting needs
 * another startLocation call. setLocationListener turns each AMap result into either a DLCLocation
 * for onLocationChanged or a code and message for onError.
 */
package com.ralvefen.dlcamapmodule;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位客户端封装类
 */
public class DLCLocationClient {
    private Context context;
    /**
     * Created once in the constructor and reused by every start and stop call; it is never
     * replaced.
     */
    private AMapLocationClient mLocationClient=null;
    /**
     * Mutated by the setters and handed to the client only inside startLocation.
     */
    private AMapLocationClientOption option;

    public DLCLocationClient(Context context) {
        this.context = context;
        mLocationClient=new AMapLocationClient(context);
        option=new AMapLocationClientOption();

        //默认初始化配置
        setLocationMode(1)
                .setInterval(2000)
                .setNeedAddress(true)
                .setMockEnable(true)
                .setHttpTimeOut(3000)
                .setLocationCacheEnable(true);
    }

    /**
     * 定位模式配置
     * @param mode 1 高精度定位模式；2 低功耗定位模式；3 仅设备定位模式
     * @return
     */
    public DLCLocationClient setLocationMode(int mode){
        // Only 1, 2 and 3 are mapped, and there is no default case, so any other value keeps the
        // current mode; for example, setLocationMode(4) right after construction leaves high
        // accuracy in place.
        switch (mode){
            case 1:
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                break;
            case 2:
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                break;
            case 3:
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
                break;
        }
        return this;
    }

    /**
     * 是否设置为只定位一次
     * @param once true 只定位一次
     * @return
     */
    public DLCLocationClient setOnceLocation(boolean once){
        // The single-shot flag and the latest-result flag both follow the same argument, so
        // turning single-shot on also asks for the latest fix, and turning it off clears both.
        option.setOnceLocation(once);
        option.setOnceLocationLatest(once);
        return this;
    }

    /**
     * 设置连续定位间隔
     * @param interval ms
     * @return
     */
    public DLCLocationClient setInterval(long interval){
        option.setInterval(interval);
        return this;
    }

    /**
     * 是否返回地址描述
     * @param need true 返回
     * @return
     */
    public DLCLocationClient setNeedAddress(boolean need){
        option.setNeedAddress(need);
        return this;
    }

    /**
     * 是否允许模拟位置
     * @param enable true 允许
     * @return
     */
    public DLCLocationClient setMockEnable(boolean enable){
        option.setMockEnable(enable);
        return this;
    }

    /**
     * 请求超时时间
     * @param time ms
     * @return
     */
    public DLCLocationClient setHttpTimeOut(long time){
        option.setHttpTimeOut(time);
        return this;
    }

    /**
     * 设置是否使用缓存策略
     * @param enable true 允许
     * @return
     */
    public DLCLocationClient setLocationCacheEnable(boolean enable){
        option.setLocationCacheEnable(enable);
        return this;
    }

    /**
     * 设置完毕之后，开启定位
     */
    public void startLocation(){
        // Stopping first lets this method double as a restart, so an option changed since the last
        // start takes effect.
        stopLocation();
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    /**
     * 关闭定位
     */
    public void stopLocation(){
        mLocationClient.stopLocation();
    }

    /**
     * 设置定位监听器
     * @param dlcLocationListener
     */
    public void setLocationListener(final DLCLocationListener dlcLocationListener){
        // Installs a new adapter on each call; the given listener is called without a null check,
        // so it must not be null.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 is the only success case; every other code goes to onError with the
                // SDK's code and message, and no DLCLocation is built.
                if(aMapLocation.getErrorCode() == 0){
                    // Copies only the address parts, coordinates and city code into a fresh
                    // DLCLocation; the AMap result's other fields are dropped.
                    DLCLocation location = new DLCLocation();
                    location.setAddress(aMapLocation.getAddress());
                    location.setProvince(aMapLocation.getProvince());
                    location.setCity(aMapLocation.getCity());
                    location.setDistrict(aMapLocation.getDistrict());
                    location.setLatitude(aMapLocation.getLatitude());
                    location.setLongitude(aMapLocation.getLongitude());
                    location.setStreet(aMapLocation.getStreet());
                    location.setStreetNum(aMapLocation.getStreetNum());
                    location.setCityCode(aMapLocation.getCityCode());
                    dlcLocationListener.onLocationChanged(location);
                }else{
                    dlcLocationListener.onError(aMapLocation.getErrorCode(),aMapLocation.getErrorInfo());
                }
            }
        });
    }

    /**
     * 定位结果监听接口
     */
    public interface DLCLocationListener {
        /**
         * 定位成功回调
         * @param dlcLocation
         */
        void onLocationChanged(DLCLocation dlcLocation);

        /**
         * 定位失败回调
         * @param code 错误码
         * @param locationDetail 错误信息
         */
        void onError(int code, String locationDetail);
    }
}
