package app.model;

import app.api.util.CryptoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A patrol box, or one sign-in at a box, as the patrol, supervise and neighborhood-watch pages
 * hand it on to each other (in a DataMap2 or a Bundle, so it is Serializable).
 * <ul>
 * <li>Patrol and supervise (T01): the box found for the scanned code: id (sent again with T02),
 * name, unit, route, boxNo, address, lat, lng, distance, and number / levelCode (the scanner pages
 * ask for a photo when it is over 100). When several boxes match, options (patrol) or members
 * (supervise) list them, each with title, subtitle and note for the choice popup.</li>
 * <li>Sign-ins (T02 data): unit, name and time of each sign-in at the box.</li>
 * <li>Neighborhood watch (QR text or typed, then T06): unitCode, roadLineNo, route (the road line
 * name), boxNo, boxName and boxAddress.</li>
 * </ul>
 */
public class PatrolBoxInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String unit;
    public String route;
    public String boxNo;
    public String address;
    public String lat;
    public String lng;
    public String distance;
    public String number;
    public String levelCode;
    public String title;
    public String subtitle;
    public String note;
    public String time;

    public String unitCode;
    public String roadLineNo;
    public String boxName;
    public String boxAddress;

    /** The boxes to choose from when a patrol code matched several; null for a single box. */
    public List<PatrolBoxInfo> options;
    /** The same for the supervise flow. */
    public List<PatrolBoxInfo> members;

    public PatrolBoxInfo() {
    }

    /** One row of a sign-in list. */
    public PatrolBoxInfo(String unit, String name, String time) {
        this.unit = unit;
        this.name = name;
        this.time = time;
    }

    /**
     * Reads a T01 reply into this object and returns it. Each value of the reply is encrypted;
     * options and members decrypt to a JSON array of plain objects. Keys the reply lacks stay
     * null.
     */
    public PatrolBoxInfo parse(JSONObject json) {
        if (json == null) return this;
        read(json, true);
        options = readList(json, "options");
        members = readList(json, "members");
        return this;
    }

    /**
     * The sign-ins of a T02 reply: data is its decrypted text (FileSubmitTask decrypts it), a JSON
     * array of {unit, name, time}. The list is empty when the text is no such array; it can be
     * added to.
     */
    public List<PatrolBoxInfo> parseList(String data) {
        List<PatrolBoxInfo> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                PatrolBoxInfo item = new PatrolBoxInfo();
                item.read(array.getJSONObject(i), false);
                list.add(item);
            }
        } catch (JSONException e) {
            // no list
        }

        return list;
    }

    public List<PatrolBoxInfo> parsePoliceList(String data) {
        return parseList(data);
    }

    /** A watch box typed in by hand: unit code, road line name and box number. */
    public PatrolBoxInfo fill(String unitCode, String roadLineName, String boxNo) {
        this.unitCode = unitCode;
        this.route = roadLineName;
        this.boxNo = boxNo;
        return this;
    }

    private List<PatrolBoxInfo> readList(JSONObject json, String key) {
        if (!json.has(key)) return null;
        String text = CryptoUtil.getInstance().decrypt(json.optString(key));
        try {
            JSONArray array = new JSONArray(text);
            List<PatrolBoxInfo> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                PatrolBoxInfo item = new PatrolBoxInfo();
                item.read(array.getJSONObject(i), false);
                list.add(item);
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }

    private void read(JSONObject json, boolean encrypted) {
        id = value(json, "id", encrypted);
        name = value(json, "name", encrypted);
        unit = value(json, "unit", encrypted);
        route = value(json, "route", encrypted);
        boxNo = value(json, "boxNo", encrypted);
        address = value(json, "address", encrypted);
        lat = value(json, "lat", encrypted);
        lng = value(json, "lng", encrypted);
        distance = value(json, "distance", encrypted);
        number = value(json, "number", encrypted);
        levelCode = value(json, "levelCode", encrypted);
        title = value(json, "title", encrypted);
        subtitle = value(json, "subtitle", encrypted);
        note = value(json, "note", encrypted);
        time = value(json, "time", encrypted);
    }

    private static String value(JSONObject json, String key, boolean encrypted) {
        if (!json.has(key)) return null;
        String text = json.optString(key);
        return encrypted ? CryptoUtil.getInstance().decrypt(text) : text;
    }
}
