/*
 * STAND-IN for the googledirection library's reply model (see GoogleDirection): route bounds.
 */
package com.akexorcist.googledirection.model;

import org.json.JSONObject;

public class Bound {
    private Coordination northeast;
    private Coordination southwest;

    public Coordination getNortheastCoordination() {
        return northeast;
    }

    public Coordination getSouthwestCoordination() {
        return southwest;
    }

    /**
     * A missing northeast or southwest object leaves that corner null.
     */
    static Bound from(JSONObject json) {
        Bound bound = new Bound();
        bound.northeast = Coordination.from(json.optJSONObject("northeast"));
        bound.southwest = Coordination.from(json.optJSONObject("southwest"));
        return bound;
    }
}
