// Stand-in for AMap's com.amap.api.services.route.DrivePath: a plain stand-in for part of an answer of AMap's route service.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** A drive path: its steps. */
public class DrivePath {
    private List<DriveStep> steps = new ArrayList<>();

    public List<DriveStep> getSteps() {
        return steps;
    }

    public void setSteps(List<DriveStep> steps) {
        this.steps = steps;
    }
}
