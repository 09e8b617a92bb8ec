/*
 * STAND-IN for the googledirection library's reply model (see GoogleDirection): one route, its
 * bounds and legs.
 */
package com.akexorcist.googledirection.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads only bounds and legs; the library's Route also keeps summary and overview polyline.
 */
public class Route {
    private Bound bound;
    private List<Leg> legList = new ArrayList<>();

    public Bound getBound() {
        return bound;
    }

    public List<Leg> getLegList() {
        return legList;
    }

    static Route from(JSONObject json) {
        Route route = new Route();
        JSONObject bounds = json.optJSONObject("bounds");
        route.bound = bounds == null ? null : Bound.from(bounds);
        JSONArray legs = json.optJSONArray("legs");
        for (int i = 0; legs != null && i < legs.length(); i++) {
            route.legList.add(Leg.from(legs.optJSONObject(i)));
        }
        return route;
    }
}
