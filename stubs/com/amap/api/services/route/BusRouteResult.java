// Stand-in for AMap's com.amap.api.services.route.BusRouteResult: a plain stand-in for part of an answer of AMap's route service.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** A bus route answer: its paths. */
public class BusRouteResult {
    private List<BusPath> paths = new ArrayList<>();

    public List<BusPath> getPaths() {
        return paths;
    }

    public void setPaths(List<BusPath> paths) {
        this.paths = paths;
    }
}
