/*
 * STAND-IN for play-services-maps' CameraUpdate, on the TEST class path only (see
 * SupportMapFragment): a camera move the GoogleMap stand-in applies and records.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The new centre, or null when the move keeps it. */
    public LatLng getTarget() {
        return bounds != null ? bounds.getCenter() : target;
    }

    /** The new zoom, or null when the move keeps it (or, for bounds, fits them). */
    public Float getZoom() {
        return zoom;
    }

    /** The bounds to fit, or null. */
    public LatLngBounds getBounds() {
        return bounds;
    }

    public int getPadding() {
        return padding;
    }

    CameraPosition applyTo(CameraPosition from) {
        LatLng newTarget = getTarget() != null ? getTarget() : from.target;
        float newZoom = zoom != null ? zoom : from.zoom;
        if (bounds != null) {
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            newZoom = span <= 0 ? 21f : (float) Math.max(2, Math.min(21, Math.log(360 / span) / Math.log(2)));
        }
        return new CameraPosition(newTarget, newZoom, from.tilt, from.bearing);
    }

    @Override
    public String toString() {
        return "CameraUpdate{target=" + getTarget() + ", zoom=" + zoom + ", bounds=" + bounds + ", padding=" + padding + "}";
    }
}
