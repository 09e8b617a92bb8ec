/*
 * STAND-IN for play-services-maps' CameraUpdateFactory, on the TEST class path only (see
 * SupportMapFragment): builds the recorded CameraUpdate stand-ins. Like the real factory, it
 * refuses a null position or bounds (NullPointerException).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Objects;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(Objects.requireNonNull(latLng, "latLng must not be null"), zoom, null, 0);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, null, Objects.requireNonNull(bounds, "bounds must not be null"), padding);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(null, null, Objects.requireNonNull(bounds, "bounds must not be null"), padding);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom, null, 0);
    }
}
