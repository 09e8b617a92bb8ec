/*
 * STAND-IN for the googledirection library's reply model (see GoogleDirection): one point.
 */
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

public class Coordination {
    private double latitude;
    private double longitude;

    public LatLng getCoordination() {
        return new LatLng(latitude, longitude);
    }

    /**
     * A null object gives a null point, and a missing lat or lng gives NaN through optDouble.
     */
    static Coordination from(JSONObject json) {
        if (json == null) return null;
        Coordination point = new Coordination();
        point.latitude = json.optDouble("lat");
        point.longitude = json.optDouble("lng");
        return point;
    }
}
