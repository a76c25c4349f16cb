// Stand-in for AMap's com.amap.api.services.route.WalkPath: a plain stand-in for part of an answer of AMap's route service.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/** A walk path: its steps. */
public class WalkPath {
    private List<WalkStep> steps = new ArrayList<>();

    public List<WalkStep> getSteps() {
        return steps;
    }

    public void setSteps(List<WalkStep> steps) {
        this.steps = steps;
    }
}
