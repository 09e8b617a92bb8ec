/*
 * STAND-IN for the googledirection library's request builder (see GoogleDirection): waypoints in
 * the order given, then the destination.
 */
package com.akexorcist.googledirection.request;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DirectionDestinationRequest {
    private final String apiKey;
    private final LatLng origin;
    private final List<LatLng> waypoints = new ArrayList<>();

    public DirectionDestinationRequest(String apiKey, LatLng origin) {
        this.apiKey = apiKey;
        this.origin = origin;
    }

    public DirectionDestinationRequest and(List<LatLng> waypointList) {
        if (waypointList != null) {
            waypoints.addAll(waypointList);
        }
        return this;
    }

    public DirectionRequest to(LatLng destination) {
        return new DirectionRequest(apiKey, origin, destination, waypoints);
    }
}
