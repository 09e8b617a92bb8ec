/*
 * STAND-IN for the googledirection library's request builder (see GoogleDirection): the origin.
 */
package com.akexorcist.googledirection.request;

import com.google.android.gms.maps.model.LatLng;

public class DirectionOriginRequest {
    private final String apiKey;

    public DirectionOriginRequest(String apiKey) {
        this.apiKey = apiKey;
    }

    public DirectionDestinationRequest from(LatLng origin) {
        return new DirectionDestinationRequest(apiKey, origin);
    }
}
