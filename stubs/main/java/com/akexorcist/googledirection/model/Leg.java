/*
 * STAND-IN for the googledirection library's reply model (see GoogleDirection): one leg between
 * two stops, with its steps.
 */
package com.akexorcist.googledirection.model;

import com.akexorcist.googledirection.util.DirectionConverter;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Leg {
    private Info distance;
    private Info duration;
    private List<Step> stepList = new ArrayList<>();

    public Info getDistance() {
        return distance;
    }

    public Info getDuration() {
        return duration;
    }

    public List<Step> getStepList() {
        return stepList;
    }

    /** Every point of the leg: each step's start, its polyline points and its end. */
    public ArrayList<LatLng> getDirectionPoint() {
        return DirectionConverter.getDirectionPoint(stepList);
    }

    static Leg from(JSONObject json) {
        Leg leg = new Leg();
        leg.distance = Info.from(json.optJSONObject("distance"));
        leg.duration = Info.from(json.optJSONObject("duration"));
        JSONArray steps = json.optJSONArray("steps");
        for (int i = 0; steps != null && i < steps.length(); i++) {
            leg.stepList.add(Step.from(steps.optJSONObject(i)));
        }
        return leg;
    }
}
