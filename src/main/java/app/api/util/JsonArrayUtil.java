/*
 * Converts org.json trees into DataMap2 values, recursively: objects become DataMap2 and arrays
 * become lists of DataMap2.
 */
package app.api.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;

public class JsonArrayUtil {
    public static DataMap2 toDataMap(JSONObject o) {
        DataMap2 res = DataMap2.create();
        JSONArray names = o.names();
        // An object with no keys makes names() return null, which yields an empty map.
        int length = names == null ? 0 : names.length();
        for (int i = 0; i < length; i++) {
            try {
                String n = names.getString(i);
                // Keys holding JSON null are omitted rather than stored as null.
                Object v = o.isNull(n) ? null : o.get(n);
                if (v instanceof JSONObject) {
                    v = toDataMap((JSONObject) v);
                } else if (v instanceof JSONArray) {
                    // Nested arrays must hold only objects. A scalar element makes toDataMapList
                    // throw JSONException, and the catch below then drops the whole key, so
                    // {"tags":["a"]} yields a map without tags; the other keys still convert.
                    v = toDataMapList((JSONArray) v);
                }
                if (v != null) res.put(n, v);
            } catch (JSONException er) {
            }
        }
        return res;
    }

    /**
     * Unlike toDataMap, a non-object element here throws JSONException to the caller instead of
     * being skipped.
     */
    public static DataMap2[] toDataMapArray(JSONArray o) throws JSONException {
        List<DataMap2> res = new ArrayList<>();
        for (int i = 0; i < o.length(); i++) {
            res.add(toDataMap(o.getJSONObject(i)));
        }
        return res.toArray(new DataMap2[res.size()]);
    }

    public static List<DataMap2> toDataMapList(JSONArray o) throws JSONException {
        List<DataMap2> res = new ArrayList<>();
        for (int i = 0; i < o.length(); i++) {
            res.add(toDataMap(o.getJSONObject(i)));
        }
        return res;
    }

    // Names the callers use for the members above.
    public static DataMap2 fromJson(JSONObject o) { return toDataMap(o); }
    public static DataMap2 toMap(JSONObject o) { return toDataMap(o); }
    public static DataMap2[] toDataMaps(JSONArray o) throws JSONException { return toDataMapArray(o); }
    public static List<DataMap2> toList(JSONArray o) throws JSONException { return toDataMapList(o); }
}
