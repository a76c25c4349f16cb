/*
 * Map view that wraps an AMap instance, applies fixed UI defaults at construction, and adds
 * helpers for markers, camera moves, the my-location layer and route drawing. Each add*Route
 * method builds a fresh RouteSearch and starts an asynchronous query; its result listener calls
 * the matching deal*RouteResult method before firing the AddRouteCallback. The deal methods share
 * the routeCount and otherRoutePosition fields. They reset both, draw the first path in the
 * default width and color, and draw later paths with styles taken from polylineEntities in turn.
 * Nothing in this class removes lines or markers once they are added.
 */
package com.ralvefen.dlcamapmodule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DLCMap extends MapView {
    /**
     * Obtained from getMap() in every constructor before setDefaultConfig runs, which dereferences
     * it.
     */
    private AMap aMap;
    private long defaultDuration = 500;//默认的镜头移动效果持续时间 ms
    /**
     * Zoom level used, together with defaultDuration, by animateCamera(lat, lon), which becomes
     * animateCamera(lat, lon, 17f, 500).
     */
    private float defaultLevel = 17f;
    /**
     * Opaque green in ARGB; used for the first path of a result, and for every path while
     * polylineEntities is empty.
     */
    private int defaultPolylineColor = 0xff00ff00;
    /**
     * Line width used in the same cases as defaultPolylineColor.
     */
    private float defaultPolylineWidth = 20f;
    /**
     * Starts empty, so every path uses the defaults until setPolylineEntities replaces the list.
     */
    private ArrayList<PolylineEntity> polylineEntities = new ArrayList<>();
    /**
     * Index of the path being drawn within the current result; 0 marks the first path, which
     * always gets the default style.
     */
    private int routeCount;//路径条数
    /**
     * Next polylineEntities index for paths after the first; it stays in range because it wraps to
     * 0 whenever it reaches the list size.
     */
    private int otherRoutePosition;//其他路线在其他路线风格数组中的position
    public DLCMap(Context context) {
        super(context);
        aMap = getMap();
        setDefaultConfig();
    }

    public DLCMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor sets aMap and applies the defaults.
        if(aMap == null){
            aMap = getMap();
        }

        setDefaultConfig();
    }

    public DLCMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        aMap = getMap();
        setDefaultConfig();
    }

    public DLCMap(Context context, AMapOptions aMapOptions) {
        super(context, aMapOptions);
        aMap = getMap();
        setDefaultConfig();
    }

    /**
     * 默认配置
     */
    private void setDefaultConfig(){
        // Runs from each constructor, so every map starts with the zoom buttons and location
        // button hidden and the location layer off; showMyLocation is the only method here that
        // turns the layer on.
        UiSettings uiSettings = aMap.getUiSettings();
        //关闭缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        //关闭默认的MyLocation
        uiSettings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    /**
     * 添加标记物
     * @param lat 纬度
     * @param lon 经度
     * @param bitmap 图标
     * @return
     */
    public Marker addMarker(double lat, double lon, Bitmap bitmap){
        //创建经纬度对象
        LatLng latLng=new LatLng(lat, lon);
        // The marker is fixed in place and not flat; the returned Marker is the caller's only
        // handle to it, since this class keeps none.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);//设置位置
        markerOptions.draggable(false);//设置Marker是否可拖动
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));//设置Marker图片
        markerOptions.setFlat(false);
        return aMap.addMarker(markerOptions);
    }

    /**
     * 添加标记物
     * @param context 上下文对象
     * @param lat 纬度
     * @param lon 经度
     * @param resourceId 资源ID
     * @return
     */
    public Marker addMarker(Context context, double lat, double lon, int resourceId){
        // Decodes the resource again through readBitMap on every call, so adding many markers with
        // the same icon decodes it each time.
        return addMarker(lat, lon, readBitMap(context, resourceId));
    }

    /**
     * 获取可视 Marker 列表
     * @return
     */
    public List<Marker> getMapScreenMarkers(){
        return aMap.getMapScreenMarkers();
    }

    /**
     * 设置镜头可视缩放级别
     * @param level 值越小镜头视角越远
     */
    public void zoomTo(float level){
        // Changes only the zoom and jumps there without animation, unlike animateCamera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(level));
    }

    /**
     * 设置镜头坐标及视角缩放级别
     * @param lat 纬度
     * @param lon 经度
     * @param level 缩放级别
     * @param duration 持续时长
     */
    public void animateCamera(double lat, double lon, float level, long duration){
        // Builds a camera position with tilt 0 and bearing 0, so any tilt or rotation already
        // applied is reset; no completion callback is passed.
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(lat,lon),level,0f,0f)),duration,null);
    }

    /**
     * 设置镜头坐标默认缩放级别17
     * @param lat 纬度
     * @param lon 经度
     */
    public void animateCamera(double lat, double lon){
        // Example: animateCamera(30.0, 120.0) pans to that point at zoom 17 over 500 ms, taken
        // from the default fields.
        animateCamera(lat,lon,defaultLevel,defaultDuration);
    }

    /**
     * 显示我的位置
     */
    public void showMyLocation(){
        // Replaces the location style on each call and enables the layer that setDefaultConfig
        // turned off.
        aMap.setMyLocationStyle(new MyLocationStyle().myLocationType(5));
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 设置默认的路线的宽度
     * @param width
     */
    public void setDefaultPolylineWidth(float width){
        // Affects only routes drawn after this call; lines already on the map keep their width.
        defaultPolylineWidth = width;
    }

    /**
     * 设置默认的路线的颜色
     * @param color
     */
    public void setDefaultPolylineColor(int color){
        // Like the width setter, this changes only routes drawn later.
        defaultPolylineColor = color;
    }

    /**
     * 添加公交线路
     * @param context 上下文对象
     * @param startLat 起点纬度
     * @param startLon 起点经度
     * @param endLat 终点纬度
     * @param endLon 终点经度
     * @param city 城市的adcode 若为null 必须填城市名
     * @param startTime 是否计算夜班车
     * @param otherPlaceMode 搜线策略 见 RouteSearch.BUS_DEFAULT  RouteSearch.BUS_LEASE_WALK
     * @param callback 规划结果回调
     */
    public void addBusRoute(Context context,double startLat, double startLon,double endLat,double endLon,
                                   String city, int startTime, int otherPlaceMode,final AddRouteCallback callback){
        //设置起终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startLat, startLon),//起点
                new LatLonPoint(endLat, endLon));//终点
        // Each call gets its own RouteSearch, listener and callback, so one search's result never
        // reaches another call's callback.
        RouteSearch routeSearch = new RouteSearch(context);
        // Only the bus method does any work; the other listener methods stay empty because only a
        // bus query is issued on this RouteSearch.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int resultCode) {
                // Only result code 1000 counts as success: the route is drawn first and then
                // onAddRouteSuccess fires. Any other code draws nothing and calls onAddRouteFail.
                // The callback is used without a null check.
                if(resultCode == 1000){
                    dealBusRouteResult(busRouteResult);
                    callback.onAddRouteSuccess();
                }else{
                    callback.onAddRouteFail();
                }
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });

        // The arguments pass through unchanged: the strategy, the city, and then startTime in the
        // fourth slot.
        RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(
                fromAndTo, otherPlaceMode, city, startTime);
        routeSearch.calculateBusRouteAsyn(query);//异步算路
    }

    /**
     * 路线规划--驾车
     * @param context 上下文对象
     * @param startLat 起点纬度
     * @param startLon 起点经度
     * @param endLat 终点纬度
     * @param endLon 终点经度
     * @param showAvoidCongestion 是否显示躲避拥堵
     * @param callback 规划结果回调
     */
    public void addDriveRoute(Context context,double startLat, double startLon,double endLat,double endLon,
                              boolean showAvoidCongestion,AddRouteCallback callback){
        //设置起终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startLat, startLon),//起点
                new LatLonPoint(endLat, endLon));//终点
        // As in addBusRoute, each call owns a fresh RouteSearch and listener.
        RouteSearch routeSearch = new RouteSearch(context);

        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int resultCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int resultCode) {
                // Same success rule as the bus search: code 1000 draws the route and then reports
                // success; any other code reports failure.
                if(resultCode == 1000){
                    dealDriveRouteResult(driveRouteResult);
                    callback.onAddRouteSuccess();
                }else{
                    callback.onAddRouteFail();
                }
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });

        // The flag only picks the strategy argument, 10 when true and 0 when false; the remaining
        // query arguments are identical in both branches.
        if(showAvoidCongestion){
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, 10,null,
                    null,"");
            routeSearch.calculateDriveRouteAsyn(query);//异步算路
        }else{
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, 0,null,
                    null,"");
            routeSearch.calculateDriveRouteAsyn(query);//异步算路
        }
    }

    /**
     * 路线规划--步行
     * @param context 上下文对象
     * @param startLat 起点纬度
     * @param startLon 起点经度
     * @param endLat 终点纬度
     * @param endLon 终点经度
     * @param showMorePath 是否显示多路径
     * @param callback 规划结果回调
     */
    public void addWalkRoute(Context context,double startLat, double startLon,double endLat,double endLon,
                             boolean showMorePath,AddRouteCallback callback){
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startLat, startLon),//起点
                new LatLonPoint(endLat, endLon));//终点
        // Fresh RouteSearch per call, as in the other route methods.
        RouteSearch routeSearch = new RouteSearch(context);

        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int resultCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int resultCode) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int resultCode) {
                // Same code-1000 rule: draw the route, then report success; otherwise report
                // failure.
                if(resultCode == 1000){
                    dealWalkRouteResult(walkRouteResult);
                    callback.onAddRouteSuccess();
                }else{
                    callback.onAddRouteFail();
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });

        // True selects the two-argument WalkRouteQuery constructor with 1; false uses the
        // one-argument form. Nothing else differs.
        if(showMorePath){
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo,1);
            routeSearch.calculateWalkRouteAsyn(query);//异步算路
        }else{
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
            routeSearch.calculateWalkRouteAsyn(query);//异步算路
        }
    }

    /**
     * 路线规划--骑行
     * @param context 上下文对象
     * @param startLat 起点纬度
     * @param startLon 起点经度
     * @param endLat 终点纬度
     * @param endLon 终点经度
     * @param callback 规划结果回调
     */
    public void addRideRoute(Context context,double startLat, double startLon,double endLat,double endLon,
                             AddRouteCallback callback){
        //设置起终点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startLat, startLon),//起点
                new LatLonPoint(endLat, endLon));//终点
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int resultCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int resultCode) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int resultCode) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int resultCode) {
                // Same code-1000 rule as the other searches.
                if(resultCode == 1000){
                    dealRideRouteResult(rideRouteResult);
                    callback.onAddRouteSuccess();
                }else{
                    callback.onAddRouteFail();
                }
            }
        });

        // A ride query takes no options, only the start and end points.
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
        routeSearch.calculateRideRouteAsyn(query);//异步算路
    }

    /**
     * 自定义非起点那条路线之外路线的样式
     * 注意：数组为空时使用默认样式，position 超出数组范围时从头开始循环使用
     * @param entities
     */
    public void setPolylineEntities(ArrayList<PolylineEntity> entities){
        // Stores the caller's list itself, so later edits to it change the styles of routes drawn
        // afterwards. It must not be null, because each deal method calls size() on it.
        polylineEntities = entities;
    }

    /**
     * 公交路线结果处理回调
     * 注意：仅实现公交线路步骤的标绘
     * @param busRouteResult
     */
    public void dealBusRouteResult(BusRouteResult busRouteResult){
        // Resetting both counters makes each result start over: the first path gets the default
        // style and the second path gets entity 0.
        routeCount = 0;
        otherRoutePosition = 0;

        List<BusPath> paths = busRouteResult.getPaths();
        // The style is chosen per path, so every line of one path shares the same width and color.
        for (BusPath busPath:paths){ //多少条内容不同的路径方案
            List<BusStep> busSteps = busPath.getSteps();//规划结果步骤
            for (BusStep busStep : busSteps) {
                List<RouteBusLineItem> lineItems = busStep.getBusLines();//公交路线详情
                // Each bus line in a step becomes its own polyline; a step with no bus lines draws
                // nothing.
                for (RouteBusLineItem item:lineItems){//一套路径中的完整公交路线
                    List<LatLng> polyline = new ArrayList<>();//displayPolyline
                    List<LatLonPoint> plist = item.getPolyline();
                    for (LatLonPoint latLonPoint : plist) {
                        LatLng displayPoint = new LatLng(
                                latLonPoint.getLatitude(),
                                latLonPoint.getLongitude());
                        polyline.add(displayPoint);//保存点集合polyline
                    }
                    //绘制线路
                    if(routeCount == 0){//0代表起点那一条
                        addPolyline(polyline,defaultPolylineWidth,defaultPolylineColor);
                    }else{//其他路线
                        // With no custom entities, every path uses the default style, not just the
                        // first.
                        if(polylineEntities.size() == 0){
                            addPolyline(polyline,defaultPolylineWidth,defaultPolylineColor);
                        }else{
                            // Entities are read at otherRoutePosition, which the wrap below keeps
                            // inside the list.
                            addPolyline(polyline,
                                    polylineEntities.get(otherRoutePosition).getWidth(),
                                    polylineEntities.get(otherRoutePosition).getColor());
                        }
                    }
                }
            }

            // The first path does not consume an entity. Trace with 2 entities and 4 paths: path 0
            // gets the default; path 1 gets entity 0 and the position becomes 1; path 2 gets
            // entity 1 and the position reaches 2, which wraps to 0; path 3 gets entity 0.
            if(routeCount != 0){//如果不是起点那条路线
                otherRoutePosition++;
            }

            // With an empty list, this also holds the position at 0, where it is never read.
            if(otherRoutePosition >= polylineEntities.size()){//如果超数组范围重置position
                otherRoutePosition = 0;
            }

            routeCount++;//完成绘制线路 递增
        }
    }

    /**
     * 驾车路线结果处理回调
     * @param driveRouteResult
     */
    public void dealDriveRouteResult(DriveRouteResult driveRouteResult){
        // Same counter reset and per-path styling as dealBusRouteResult, but each drive step
        // becomes one polyline.
        routeCount = 0;
        otherRoutePosition = 0;

        // Logs the number of drive paths under the spm tag before drawing.
        spm("paths.size()："+driveRouteResult.getPaths().size());

        List<DrivePath> paths = driveRouteResult.getPaths();
        for (DrivePath budrivePath:paths){
            List<DriveStep> Steps = budrivePath.getSteps();
            // One polyline per step, all in the style chosen for the enclosing path.
            for(DriveStep step : Steps) {
                List<LatLng> polyline = new ArrayList<>();
                List<LatLonPoint> latlonPoints = step.getPolyline();
                for (LatLonPoint latLonPoint : latlonPoints) {
                    //画驾车线路
                    LatLng latlng = new LatLng(
                            latLonPoint.getLatitude(),
                            latLonPoint.getLongitude());
                    polyline.add(latlng);
                }
                //绘制线路
                if(routeCount == 0){
                    addPolyline(polyline,defaultPolylineWidth,defaultPolylineColor);
                }else{
                    if(polylineEntities.size() == 0){
                        addPolyline(polyline,defaultPolylineWidth,defaultPolylineColor);
                    }else{
                        addPolyline(polyline,
                                polylineEntities.get(otherRoutePosition).getWidth(),
                                polylineEntities.get(otherRoutePosition).getColor());
                    }
                }
            }

            // Same advance-then-wrap rule as the bus case: the first path never moves the
            // position.
            if(routeCount != 0){//如果不是起点那条路线
                otherRoutePosition++;
            }

            if(otherRoutePosition >= polylineEntities.size()){//如果超数组范围重置position
                otherRoutePosition = 0;
            }

            routeCount++;
        }

    }

    /**
     * 步行路线结果处理回调
     * @param walkRouteResult
     */
    public void dealWalkRouteResult(WalkRouteResult walkRouteResult){
        // Walk results are drawn the same way as drive results: counters reset, one polyline per
        // step, one style per path.
        routeCount = 0;
        otherRoutePosition = 0;

        List<WalkPath> paths = walkRouteResult.getPaths();
        for (WalkPath budrivePath:paths){
            List<WalkStep> Steps = budrivePath.getSteps();
            for(WalkStep step : Steps) {//WalkStep- 两步之间的距离和导航方向
                List<LatLng> polyline = new ArrayList<>();
                List<LatLonPoint> latlonPoints = step.getPolyline();//步行路
                for (LatLonPoint latLonPoint : latlonPoints) {
                    //画步行线路
                    LatLng latlng = new LatLng(
                            latLonPoint.getLatitude(),
                            latLonPoint.getLongitude());
                    polyline.add(latlng);
                }
                //绘制线路
                if(routeCount == 0){
                    addPolyline(polyline,defaultPolylineWidth,defaultPolylineColor);
                }else{
                    if(polylineEntities.size() == 0){
                        addPolyline(polyline,defaultPolylineWidth,defaultPolylineColor);
                    }else{
                        addPolyline(polyline,
                                polylineEntities.get(otherRoutePosition).getWidth(),
                                polylineEntities.get(otherRoutePosition).getColor());
                    }
                }
            }

            // The first walk path keeps the default style and does not advance the entity index.
            if(routeCount != 0){//如果不是起点那条路线
                otherRoutePosition++;
            }

            if(otherRoutePosition >= polylineEntities.size()){//如果超数组范围重置position
                otherRoutePosition = 0;
            }

            routeCount++;
        }
    }

    /**
     * 骑行路线结果处理回调
     * @param rideRouteResult
     */
    public void dealRideRouteResult(RideRouteResult rideRouteResult){
        // Ride results follow the same drawing and styling rules as walk and drive results.
        routeCount = 0;
        otherRoutePosition = 0;

        List<RidePath> paths = rideRouteResult.getPaths();
        for (RidePath budrivePath:paths){
            List<RideStep> Steps = budrivePath.getSteps();
            for(RideStep step : Steps) {//一个骑行步骤的完整详情
                List<LatLng> polyline = new ArrayList<>();
                List<LatLonPoint> latlonPoints = step.getPolyline();
                for (LatLonPoint latLonPoint : latlonPoints) {
                    //画Rider 线路
                    LatLng latlng = new LatLng(
                            latLonPoint.getLatitude(),
                            latLonPoint.getLongitude());
                    polyline.add(latlng);
                }
                //绘制线路
                if(routeCount == 0){
                    addPolyline(polyline,defaultPolylineWidth,defaultPolylineColor);
                }else{
                    if(polylineEntities.size() == 0){
                        addPolyline(polyline,defaultPolylineWidth,defaultPolylineColor);
                    }else{
                        addPolyline(polyline,
                                polylineEntities.get(otherRoutePosition).getWidth(),
                                polylineEntities.get(otherRoutePosition).getColor());
                    }
                }
            }

            // Only paths after the first advance the entity index, which wraps below.
            if(routeCount != 0){//如果不是起点那条路线
                otherRoutePosition++;
            }

            if(otherRoutePosition >= polylineEntities.size()){//如果超数组范围重置position
                otherRoutePosition = 0;
            }

            routeCount++;
        }
    }

    /**
     * 绘制多段线
     * @param polyline 多点集合
     * @param width 线路宽度
     * @param color 线路颜色
     * @return
     */
    public Polyline addPolyline(List<LatLng> polyline, float width, int color){
        // Each call adds a new line on top of any existing ones; the Polyline is returned so a
        // caller can keep it, while the deal methods ignore it.
        return aMap.addPolyline(new PolylineOptions()
                .addAll(polyline).width(width).color(color));
    }

    private Bitmap readBitMap(Context context, int resId){
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores no alpha and uses 2 bytes per pixel, so transparent parts of an icon do
        // not survive decoding.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);

        // Returns whatever BitmapFactory decodes; if the stream cannot be decoded the result is
        // null, and addMarker receives it unchanged.
        return BitmapFactory.decodeStream(is,null,opt);
    }

    /**
     * Info-level log with the fixed tag spm; its only call site is the drive path count.
     */
    private void spm(String msg){
        Log.i("spm",msg);
    }
}
