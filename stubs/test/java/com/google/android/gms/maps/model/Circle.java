/*
 * STAND-IN for play-services-maps' Circle, on the TEST class path only (see
 * com.google.android.gms.maps.SupportMapFragment): a recorded circle of the GoogleMap stand-in.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StandInAccess;

/**
 * Keeps the options' values; only the center can change later, unlike the real Circle, which also
 * has setters for radius and colors.
 */
public class Circle {
    private final GoogleMap map;
    private LatLng center;
    private final double radius;
    private final int fillColor;
    private final int strokeColor;

    public Circle(GoogleMap map, CircleOptions options) {
        this.map = map;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void remove() {
        StandInAccess.remove(map, this);
    }
}
