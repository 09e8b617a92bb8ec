/*
 * STAND-IN for play-services-maps' BitmapDescriptor, on the TEST class path only (see
 * com.google.android.gms.maps.SupportMapFragment): the resource id or bitmap a marker icon came from.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable id, or 0 for an icon made from a bitmap. */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap, or null for an icon made from a resource. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
