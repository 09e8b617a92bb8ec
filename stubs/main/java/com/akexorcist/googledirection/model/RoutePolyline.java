/*
 * STAND-IN for the googledirection library's reply model (see GoogleDirection): the decoded points
 * of an encoded polyline (the Directions service's "points" text).
 */
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Unlike the library's RoutePolyline, this stub gives no getRawPointList for the encoded text.
 */
public class RoutePolyline {
    private final String points;

    public RoutePolyline(String points) {
        this.points = points;
    }

    public ArrayList<LatLng> getPointList() {
        ArrayList<LatLng> list = new ArrayList<>();
        int[] value = new int[2];
        int at = 0;
        while (at < points.length()) {
            for (int k = 0; k < 2; k++) {
                int result = 0;
                int shift = 0;
                int chunk;
                do {
                    chunk = points.charAt(at++) - 63;
                    result |= (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20 && at < points.length());
                value[k] += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            list.add(new LatLng(value[0] / 1e5, value[1] / 1e5));
        }
        return list;
    }
}
