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
    private String startAddress;
    private String endAddress;
    private Coordination startLocation;
    private Coordination endLocation;
    private List<Step> stepList = new ArrayList<>();

    public Info getDistance() {
        return distance;
    }

    public Info getDuration() {
        return duration;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public Coordination getStartLocation() {
        return startLocation;
    }

    public Coordination getEndLocation() {
        return endLocation;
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
        leg.startAddress = json.optString("start_address", null);
        leg.endAddress = json.optString("end_address", null);
        leg.startLocation = Coordination.from(json.optJSONObject("start_location"));
        leg.endLocation = Coordination.from(json.optJSONObject("end_location"));
        JSONArray steps = json.optJSONArray("steps");
        for (int i = 0; steps != null && i < steps.length(); i++) {
            leg.stepList.add(Step.from(steps.optJSONObject(i)));
        }
        return leg;
    }
}
