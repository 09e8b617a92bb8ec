/*
 * STAND-IN for the googledirection library (com.akexorcist:google-direction-library), which the
 * registry here does not serve. Only the members the app calls are present. A request is an HTTP
 * GET of the Directions web service (directions/json) through OkHttp, whose reply is read into the
 * model classes of this package; the app points the host at its own setting (app.net
 * DirectionsRequests), which on this machine is the directions stand-in of the local server.
 */
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.request.DirectionOriginRequest;

public class GoogleDirection {
    private GoogleDirection() {
    }

    public static DirectionOriginRequest withServerKey(String apiKey) {
        return new DirectionOriginRequest(apiKey);
    }
}
