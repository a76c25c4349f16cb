// Stand-in for AMap's com.amap.api.services.route.DriveRouteResult: a plain stand-in for part of an answer of AMap's route service.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** A drive route answer: its paths. */
public class DriveRouteResult {
    private List<DrivePath> paths = new ArrayList<>();

    public List<DrivePath> getPaths() {
        return paths;
    }

    public void setPaths(List<DrivePath> paths) {
        this.paths = paths;
    }
}
