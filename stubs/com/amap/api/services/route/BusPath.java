// Stand-in for AMap's com.amap.api.services.route.BusPath: a plain stand-in for part of an answer of AMap's route service.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** A bus path: its steps. */
public class BusPath {
    private List<BusStep> steps = new ArrayList<>();

    public List<BusStep> getSteps() {
        return steps;
    }

    public void setSteps(List<BusStep> steps) {
        this.steps = steps;
    }
}
