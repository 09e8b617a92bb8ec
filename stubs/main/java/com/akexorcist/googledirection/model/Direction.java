/*
 * STAND-IN for the googledirection library's reply model (see GoogleDirection): status and routes
 * of a Directions reply.
 */
package com.akexorcist.googledirection.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Direction {
    private String status;
    private List<Route> routeList = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public List<Route> getRouteList() {
        return routeList;
    }

    /** Reads a Directions reply (the JSON the web service sends). */
    public static Direction from(JSONObject json) {
        Direction direction = new Direction();
        direction.status = json.optString("status", null);
        JSONArray routes = json.optJSONArray("routes");
        for (int i = 0; routes != null && i < routes.length(); i++) {
            direction.routeList.add(Route.from(routes.optJSONObject(i)));
        }
        return direction;
    }
}
