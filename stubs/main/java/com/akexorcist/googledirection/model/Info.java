/*
 * STAND-IN for the googledirection library's reply model (see GoogleDirection): a distance or a
 * duration, as text ("1.2 km", "15 mins") and value (metres, seconds).
 */
package com.akexorcist.googledirection.model;

import org.json.JSONObject;

public class Info {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    static Info from(JSONObject json) {
        if (json == null) return null;
        Info info = new Info();
        info.text = json.optString("text", null);
        info.value = json.optString("value", null);
        return info;
    }
}
