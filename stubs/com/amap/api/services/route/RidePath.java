// Stand-in for AMap's com.amap.api.services.route.RidePath: a plain stand-in for part of an answer of AMap's route service.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** A ride path: its steps. */
public class RidePath {
    private List<RideStep> steps = new ArrayList<>();

    public List<RideStep> getSteps() {
        return steps;
    }

    public void setSteps(List<RideStep> steps) {
        this.steps = steps;
    }
}
