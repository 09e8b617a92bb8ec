/*
 * STAND-IN for the googledirection library's reply model (see GoogleDirection): a distance or a
 * duration, as text ("1.2 km", "15 mins").
 */
package com.akexorcist.googledirection.model;

import org.json.JSONObject;

public class Info {
    private String text;

    public String getText() {
        return text;
    }

    static Info from(JSONObject json) {
        if (json == null) return null;
        Info info = new Info();
        info.text = json.optString("text", null);
        return info;
    }
}
