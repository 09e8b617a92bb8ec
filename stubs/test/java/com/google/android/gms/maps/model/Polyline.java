/*
 * STAND-IN for play-services-maps' Polyline, on the TEST class path only (see
 * com.google.android.gms.maps.SupportMapFragment): a recorded line of the GoogleMap stand-in.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StandInAccess;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final GoogleMap map;
    private final List<LatLng> points;
    private final int color;
    private final float width;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        StandInAccess.remove(map, this);
    }
}
