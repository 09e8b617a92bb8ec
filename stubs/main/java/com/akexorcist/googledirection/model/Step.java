/*
 * STAND-IN for the googledirection library's reply model (see GoogleDirection): one step of a leg.
 */
package com.akexorcist.googledirection.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads only locations, polyline and sub-steps; the library's Step also carries distance,
 * duration, travel mode, instructions and transit details.
 */
public class Step {
    private Coordination startLocation;
    private Coordination endLocation;
    private RoutePolyline polyline;
    private List<Step> stepList = new ArrayList<>();

    public Coordination getStartLocation() {
        return startLocation;
    }

    public Coordination getEndLocation() {
        return endLocation;
    }

    public RoutePolyline getPolyline() {
        return polyline;
    }

    /** True for a step made of sub-steps (a transit step's walking parts). */
    public boolean isContainStepList() {
        return !stepList.isEmpty();
    }

    static Step from(JSONObject json) {
        Step step = new Step();
        step.startLocation = Coordination.from(json.optJSONObject("start_location"));
        step.endLocation = Coordination.from(json.optJSONObject("end_location"));
        JSONObject polyline = json.optJSONObject("polyline");
        step.polyline = polyline == null ? null : new RoutePolyline(polyline.optString("points", ""));
        JSONArray steps = json.optJSONArray("steps");
        for (int i = 0; steps != null && i < steps.length(); i++) {
            step.stepList.add(from(steps.optJSONObject(i)));
        }
        return step;
    }
}
