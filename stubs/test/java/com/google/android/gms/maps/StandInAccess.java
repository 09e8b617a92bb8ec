/*
 * Part of the map STAND-IN on the TEST class path only (see SupportMapFragment): lets the model
 * stand-ins (Marker, Polyline, Circle) reach their GoogleMap. Not a play-services-maps class.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public final class StandInAccess {
    private StandInAccess() {
    }

    public static GoogleMap.InfoWindowAdapter infoWindowAdapter(GoogleMap map) {
        return map.infoWindowAdapter();
    }

    public static void remove(GoogleMap map, Marker marker) {
        map.removeMarker(marker);
    }

    public static void remove(GoogleMap map, Polyline polyline) {
        map.removePolyline(polyline);
    }

    public static void remove(GoogleMap map, Circle circle) {
        map.removeCircle(circle);
    }
}
