// Stand-in for AMap's com.amap.api.services.route.RouteSearch: a plain stand-in for AMap's route-planning service (a remote service);
// it plans nothing and answers one path whose single step goes straight from the start to the end it is given.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Route queries; each answer comes later on the main thread with CODE_AMAP_SUCCESS. */
public class RouteSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The query's mode, city and night flag are ignored, though AMap's service uses them to pick
     * and limit bus routes.
     */
    public void calculateBusRouteAsyn(BusRouteQuery query) {
        RouteBusLineItem line = new RouteBusLineItem();
        line.setPolyline(straight(query.getFromAndTo()));
        BusStep step = new BusStep();
        step.setBusLines(list(line));
        BusPath path = new BusPath();
        path.setSteps(list(step));
        final BusRouteResult result = new BusRouteResult();
        result.setPaths(list(path));
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onBusRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * The query's mode, passed-by points, avoid polygons and avoid road are ignored, though AMap's
     * service routes by that strategy, through those points and around those areas and that road.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        DriveStep step = new DriveStep();
        step.setPolyline(straight(query.getFromAndTo()));
        DrivePath path = new DrivePath();
        path.setSteps(list(step));
        final DriveRouteResult result = new DriveRouteResult();
        result.setPaths(list(path));
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * The walk mode is ignored.
     */
    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        WalkStep step = new WalkStep();
        step.setPolyline(straight(query.getFromAndTo()));
        WalkPath path = new WalkPath();
        path.setSteps(list(step));
        final WalkRouteResult result = new WalkRouteResult();
        result.setPaths(list(path));
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onWalkRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        RideStep step = new RideStep();
        step.setPolyline(straight(query.getFromAndTo()));
        RidePath path = new RidePath();
        path.setSteps(list(step));
        final RideRouteResult result = new RideRouteResult();
        result.setPaths(list(path));
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onRideRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private void answer(final Runnable delivery) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    delivery.run();
                }
            }
        });
    }

    private static List<LatLonPoint> straight(FromAndTo fromAndTo) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.getFrom());
        points.add(fromAndTo.getTo());
        return points;
    }

    private static <T> List<T> list(T item) {
        return new ArrayList<>(Collections.singletonList(item));
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int resultCode);

        void onDriveRouteSearched(DriveRouteResult result, int resultCode);

        void onWalkRouteSearched(WalkRouteResult result, int resultCode);

        void onRideRouteSearched(RideRouteResult result, int resultCode);
    }

    /** Start and end of a route. */
    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final String city;
        private final int nightFlag;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this(fromAndTo, 0);
        }

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }
}
