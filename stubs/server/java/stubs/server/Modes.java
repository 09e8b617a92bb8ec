/*
 * Stand-in for the app's server (test and dev use only): the answer of each mode, computed from
 * the Store in the shape the app's reader (app.api.*) takes it: rows newer than the request's
 * time_last, filtered by its fields, paged, looked up by id; uploads saved and handed back by the
 * modes that list them. Field names follow the app's code; every payload value is encrypted
 * except A16's uKey (stored raw by the app) and A01's RSA values.
 */
package stubs.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class Modes {

    /** X01 section, the request field holding its time_last (null: always sent whole), data set. */
    private static final String[][] SECTIONS = {
            {"news", "news_time", "news"},
            {"station", "station_time", "station"},
            {"neighborhood_store", "neighborhood_store_time", "neighborhood_store"},
            {"neighborhood_watch", "neighborhood_watch_time", "neighborhood_watch"},
            {"crime_location", "crime_location_time", "women_place"},
            {"safety_path", "safety_path_time", "safe_route"},
            {"lawcate", "lawcate_time", "legal_sort"},
            {"towingfield", "towingfield_time", "towing"},
            {"camera", "camera_time", "camera"},
            {"accident", "accident_time", "traffic"},
            {"videocate", "videocate_time", "video_sort"},
            {"system_notice", "system_notice_time", "bulletin"},
            {"related_link", null, "link"},
            {"lawlist", "lawlist_time", "legal_data"},
            {"videolist", "videolist_time", "video_list"},
            {"taxi_faq", "taxi_faq_time", "taxi_faq"},
            {"taxi_pdf", null, "taxi_pdf"},
            {"taxi_driver", "taxi_driver_time", "taxi_driver"},
            {"taxi_list", "taxi_list_time", "taxi_list"},
            {"roadcontrol", "roadcontrol_time", "road_control"},
            {"roadcontrolmap", "roadcontrolmap_time", "control_map"},
            {"roadjam", "roadjam_time", "crowd_road"},
            {"fb", "fb_time", "fb"},
            {"online_apply", "online_apply_time", "online_apply"},
            {"setting", null, "setting"},
    };
    /** Minutes a watcher token (T04) stays valid; T05/T06 answer error 1108 after that. */
    static final long TOKEN_MINUTES = 30;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Modes() {
    }

    static void handle(Call c) throws Exception {
        switch (c.mode) {
            case "A01": keyExchange(c); break;
            case "A03": registerDevice(c); break;
            case "A04": c.enc("version", c.store.text("latest_version")); break;
            case "A08": feedback(c); break;
            case "A09": c.enc("data", array(c.store.since("setting", "", null))); break;
            case "A11": deviceSettings(c); break;
            case "A13": newerText(c, "feedback_desc"); break;
            case "A14": usage(c); break;
            case "A15": newerText(c, "phone_tip"); break;
            case "A16": helpKey(c); break;
            case "A17": newerText(c, "help_network"); break;
            case "A18": c.enc("month", hotspotMonths(c)); break;
            case "A22": data(c, "marquee", null); break;
            case "B01": c.enc("news_data", array(c.store.since("news", c.f("time_last"), null))); break;
            case "B02": detail(c, "news", c.f("newsid"), "img", "img_original", "content"); break;
            case "C01": data(c, "station", null); break;
            case "C02": data(c, "neighborhood_store", null); break;
            case "C03": data(c, "neighborhood_watch", null); break;
            case "C04": paged(c, "refuge"); break;
            case "C06": paged(c, "danger_place"); break;
            case "C07": data(c, "safe_route", null); break;
            case "D01": data(c, "legal_sort", null); break;
            case "D02": data(c, "legal_data", same("cateid", c.f("cateid"))); break;
            case "E01": data(c, "towing", null); break;
            case "E02": c.enc("content", c.store.text("towing_desc")); break;
            case "F01": data(c, "camera", null); break;
            case "G01": data(c, "traffic", null); break;
            case "H06": informStatus(c); break;
            case "H09": reportTip(c); break;
            case "H10": c.enc("data", array(c.store.since("cartype", "", null))); break;
            case "H11": c.enc("data", array(c.store.since("violations", "", null))); break;
            case "H12": areas(c); break;
            case "H13": data(c, "report_record", same("_imei", c.f("imei"))); break;
            case "H14": informStart(c); break;
            case "H15": informDetails(c); break;
            case "I01": phoneQuery(c); break;
            case "J01": data(c, "video_sort", null); break;
            case "J02": data(c, "video_list", same("cateid", c.f("cateid"))); break;
            case "K01": data(c, "bulletin", null); break;
            case "K02": detail(c, "bulletin", c.f("id"), "content", "img", "img_original"); break;
            case "M01": data(c, "taxi_faq", null); break;
            case "M03": data(c, "taxi_list", null); break;
            case "M04": data(c, "taxi_driver", null); break;
            case "N01": c.enc("data", array(c.store.since("road_work", "", null))); break;
            case "N02": c.enc("data", array(c.store.since("road_speed", "", null))); break;
            case "N03": data(c, "road_control", null); break;
            case "N04": roadControlContent(c); break;
            case "N05": data(c, "control_map", null); break;
            case "N09": incidents(c); break;
            case "O01": data(c, "fb", null); break;
            case "P01": data(c, "online_apply", null); break;
            case "P02": application(c, "guard_apply", "title", "contact_person", "contact_phone"); break;
            case "P03": application(c, "order_apply", "username", "id_number"); break;
            case "P04": accidentApply(c); break;
            case "P05": accidentInquiry(c); break;
            case "Q01": networkReport(c); break;
            case "R01": smsCode(c); break;
            case "R02": checkSmsCode(c); break;
            case "R03": login(c); break;
            case "S01": notifications(c); break;
            case "S02": notificationContent(c); break;
            case "T01": patrolReport(c); break;
            case "T02": patrolSign(c); break;
            case "T03": nearbyBoxes(c); break;
            case "T04": watcherLogin(c); break;
            case "T05": watchSign(c); break;
            case "T06": watchBox(c); break;
            case "X01": bulkSync(c); break;
            default: c.fail("不支援的功能代碼：" + c.mode);
        }
    }

    // ---- shared shapes ----

    /** data: the set's rows newer than time_last (and passing filter), as encrypted JSON array text. */
    private static void data(Call c, String set, Predicate<JSONObject> filter) {
        c.enc("data", array(c.store.since(set, c.f("time_last"), filter)));
    }

    private static Predicate<JSONObject> same(String key, String value) {
        return row -> row.optString(key).equals(value);
    }

    private static String array(List<JSONObject> rows) {
        return new JSONArray(rows).toString();
    }

    /** C04 / C06: rows newer than time_last, page by page; page and total_page come back. */
    private static void paged(Call c, String set) {
        List<JSONObject> rows = c.store.since(set, c.f("time_last"), null);
        int size = c.store.getPageSize();
        int total = Math.max(1, (rows.size() + size - 1) / size);
        int page = Math.min(Math.max(1, toInt(c.f("page"), 1)), total);
        c.enc("page", page);
        c.enc("total_page", total);
        c.enc("data", array(rows.subList((page - 1) * size, Math.min(rows.size(), page * size))));
    }

    /** content when the text changed after time_last; without it the app keeps what it has. */
    private static void newerText(Call c, String text) {
        String value = c.store.textSince(text, c.f("time_last"));
        if (value != null) c.enc("content", value);
    }

    private static void detail(Call c, String set, String id, String... keys) {
        JSONObject row = c.store.find(set, id);
        if (row == null) {
            c.fail("查無此筆資料");
            return;
        }
        for (String k : keys) c.enc(k, row.optString(k));
    }

    /** Saves the request (its fields and file paths) as a row of set and returns the row. */
    private static JSONObject saveRequest(Call c, String set) throws JSONException {
        JSONObject row = new JSONObject();
        for (String k : c.fields.keySet()) row.put(k, c.f(k));
        JSONArray files = new JSONArray();
        for (Store.Upload u : c.files) files.put(u.path);
        row.put("_files", files);
        row.put("_time", now(c));
        String id = c.store.put(set, row);
        row.put("id", id);
        return row;
    }

    private static boolean missing(Call c, String... required) {
        for (String k : required) {
            if (c.f(k).isEmpty()) {
                c.failCode("資料不完整，請填寫所有必填欄位");
                return true;
            }
        }
        return false;
    }

    // ---- start-up and settings (A..) ----

    /** A01: people_key = a new AES session key, RSA-encrypted with the app's public key. */
    private static void keyExchange(Call c) {
        String publicKey = c.f("public_key");
        try {
            Keys.parsePublicKey(publicKey);
        } catch (Exception e) {
            c.fail("金鑰交換失敗");
            return;
        }
        try {
            c.put("people_key", Keys.rsaEncrypt(publicKey, Keys.newSessionKey()));
        } catch (Exception e) {
            c.fail("金鑰交換失敗");
        }
    }

    /** A03: a known deviceid keeps its id, else a new one is given; the push token is kept. */
    private static void registerDevice(Call c) throws JSONException {
        JSONObject device = c.f("deviceid").isEmpty() ? null : c.store.find("device", c.f("deviceid"));
        if (device == null) {
            device = new JSONObject();
            device.put("id", "DEV" + c.store.nextNumber());
        }
        for (String k : new String[]{"pushid", "device_type", "imei", "ver"}) device.put(k, c.f(k));
        c.store.put("device", device);
        c.enc("deviceid", device.getString("id"));
    }

    /** A11: the notification switches of a registered device. */
    private static void deviceSettings(Call c) throws JSONException {
        JSONObject device = c.store.find("device", c.f("deviceId"));
        if (device == null) {
            c.fail("裝置尚未註冊");
            return;
        }
        for (String k : new String[]{"news", "law", "video", "system_notice"}) device.put(k, c.f(k));
        c.store.put("device", device);
    }

    /** A08: feedback with its attached files. */
    private static void feedback(Call c) throws JSONException {
        if (missing(c, "content")) return;
        saveRequest(c, "feedback");
    }

    /** A14: arr = [{type,count}], added to the usage counts. */
    private static void usage(Call c) {
        try {
            JSONArray arr = new JSONArray(c.f("arr"));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                c.store.addUsage(o.getString("type"), o.getInt("count"));
            }
        } catch (JSONException e) {
            c.fail("資料格式錯誤");
        }
    }

    /** A16: a new help key, sent as is (the app stores it without decrypting). */
    private static void helpKey(Call c) throws JSONException {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder key = new StringBuilder();
        for (byte x : b) key.append(String.format("%02x", x));
        JSONObject row = new JSONObject();
        row.put("id", key.toString());
        row.put("device_type", c.f("device_type"));
        row.put("_time", now(c));
        c.store.put("help_key", row);
        c.put("uKey", key.toString());
    }

    /** A18: the months with hotspot maps, "yyyy-MM", oldest first, up to two months ago. */
    private static String hotspotMonths(Call c) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(c.store.tick());
        cal.add(Calendar.MONTH, -13);
        JSONArray months = new JSONArray();
        for (int i = 0; i < 12; i++) {
            cal.add(Calendar.MONTH, 1);
            months.put(String.format(Locale.US, "%04d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1));
        }
        return months.toString();
    }

    /** X01: one section per data set that changed after its time_last, plus the text sections. */
    private static void bulkSync(Call c) throws JSONException {
        JSONObject obj = new JSONObject();
        for (String[] s : SECTIONS) {
            List<JSONObject> rows = c.store.since(s[2], s[1] == null ? "" : c.f(s[1]), null);
            if (rows.isEmpty()) continue;
            JSONObject section = new JSONObject();
            section.put(s[0].equals("news") ? "news_data" : "data", new JSONArray(rows));
            obj.put(s[0], section);
        }
        String[][] texts = {{"question_explanation", "question_explanation_time", "feedback_desc"},
                {"imei_explanation", "imei_explanation_time", "phone_tip"}};
        for (String[] t : texts) {
            String value = c.store.textSince(t[2], c.f(t[1]));
            if (value != null) obj.put(t[0], new JSONObject().put("content", value));
        }
        if (!c.store.since("police_station", c.f("police_station"), null).isEmpty()) {
            obj.put("police_station", new JSONObject().put("data", new JSONArray(c.store.since("police_station", "", null))));
        }
        c.enc("obj", obj.toString());
    }

    // ---- traffic reports (H..) ----

    /** H09: the report notice text and its example images [{image}]. */
    private static void reportTip(Call c) {
        c.enc("content", c.store.text("report_desc"));
        c.enc("images", array(c.store.since("report_image", "", null)));
    }

    /** H12: the districts [{no: zipcode, name}] for zipcode "000", else the roads [{no,name}] of that district. */
    private static void areas(Call c) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : c.store.since("area", "", same("zipcode", c.f("zipcode")))) {
            rows.add(new JSONObject().put("no", r.optString("no")).put("name", r.optString("name")));
        }
        c.enc("data", array(rows));
    }

    /** H14: opens a report (reporter and first attachment) and answers its informid. */
    private static void informStart(Call c) throws JSONException {
        if (missing(c, "informer_name", "phone")) return;
        JSONObject draft = saveRequest(c, "report_draft");
        c.enc("informid", draft.getString("id"));
    }

    /** H15: completes the report; it then shows in H13's history of the same imei. */
    private static void informDetails(Call c) throws JSONException {
        JSONObject draft = c.store.find("report_draft", c.f("informid"));
        if (draft == null) {
            c.failCode("查無此檢舉案件，請重新送出");
            return;
        }
        String place = c.f("address");
        if (place.isEmpty()) {
            place = c.f("road") + suffix(c.f("lane"), "巷") + suffix(c.f("alley"), "弄") + suffix(c.f("no"), "號")
                    + suffix(c.f("floor"), "樓");
        }
        JSONObject violation = c.store.find("violations", c.f("content"));
        String informid = c.f("informid");
        String now = now(c);
        JSONArray files = draft.has("_files") ? draft.getJSONArray("_files") : new JSONArray();
        for (Store.Upload u : c.files) files.put(u.path);
        JSONObject record = new JSONObject()
                .put("informid", informid)
                .put("case_code", "TR" + now.substring(0, 10).replace("-", "") + informid)
                .put("informer_name", draft.optString("informer_name"))
                .put("tel", draft.optString("phone"))
                .put("address", draft.optString("address"))
                .put("email", draft.optString("email"))
                .put("id_number", draft.optString("id_number"))
                .put("license_plate_number", c.f("car_num"))
                .put("occur_time", c.f("time_occur"))
                .put("occur_county", "臺北市")
                .put("occur_admin", c.f("admin"))
                .put("occur_place", place)
                .put("content", violation == null ? c.f("content") : violation.optString("name"))
                .put("state_code", "1")
                .put("state", "處理中")
                .put("time_modify", now)
                .put("caser_unit", "")
                .put("caser_name", "")
                .put("caser_phone", "")
                .put("description", c.f("content_remark"))
                .put("time_upload", now)
                .put("_imei", draft.optString("imei"))
                .put("_car_type", c.f("car_type"))
                .put("_files", files);
        c.store.put("report_record", record);
    }

    private static String suffix(String value, String unit) {
        return value.isEmpty() ? "" : value + unit;
    }

    /** H06: the state of a report. */
    private static void informStatus(Call c) {
        JSONObject record = c.store.find("report_record", c.f("informid"));
        if (record == null) c.fail("查無此檢舉案件");
    }

    // ---- other lookups ----

    /** I01: is the IMEI listed as a stolen phone. */
    private static void phoneQuery(Call c) {
        if (missing(c, "imei")) return;
        JSONObject row = c.store.find("stolen_phone", c.f("imei"));
        c.enc("result", row == null ? "查無此序號之失竊紀錄" : "此序號已登錄為失竊手機：" + row.optString("note"));
    }

    /** N04: content and images of one road control notice. */
    private static void roadControlContent(Call c) {
        JSONObject row = c.store.find("road_control", c.f("id"));
        if (row == null) {
            c.fail("查無此筆資料");
            return;
        }
        c.enc("content", row.optString("content"));
        JSONArray images = row.optJSONArray("_images");
        c.enc("images", images == null ? "[]" : images.toString());
    }

    /**
     * N09: live incidents. region, highWayNo and roadtype are comma lists (empty: any);
     * highWayType 1 keeps highways, 2 the other roads; maxCount limits, recent_hour keeps the last
     * hours. Seed rows give their time as _minutes_ago (before the store started).
     */
    private static void incidents(Call c) throws JSONException {
        List<String> regions = list(c.f("region"));
        List<String> highways = list(c.f("highWayNo"));
        List<String> types = list(c.f("roadtype"));
        long newest = c.store.tick();
        long oldest = c.f("recent_hour").isEmpty() ? 0 : newest - toInt(c.f("recent_hour"), 0) * 3600_000L;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : c.store.rows("incident")) {
            boolean highway = r.optString("isHighWay").equals("1");
            if (!regions.isEmpty() && !regions.contains(r.optString("region"))) continue;
            if (highway && !highways.isEmpty() && !highways.contains(r.optString("highWayNo"))) continue;
            if (c.f("highWayType").equals("1") && !highway || c.f("highWayType").equals("2") && highway) continue;
            if (!types.isEmpty() && !types.contains(r.optString("roadtype"))) continue;
            long at = r.has("_minutes_ago") ? c.store.startedMillis() - r.getLong("_minutes_ago") * 60_000L
                    : r.optLong("_time", newest);
            if (at < oldest) continue;
            JSONObject o = new JSONObject();
            for (java.util.Iterator<String> it = r.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!k.startsWith("_")) o.put(k, r.get(k));
            }
            o.put("happendate", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(at)));
            o.put("happentime", new SimpleDateFormat("HH:mm", Locale.US).format(new Date(at)));
            o.put("_at", at);
            rows.add(o);
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.optLong("_at")).reversed());
        int max = toInt(c.f("maxCount"), 0);
        if (max > 0 && rows.size() > max) rows = new ArrayList<>(rows.subList(0, max));
        for (JSONObject o : rows) o.remove("_at");
        c.enc("data", array(rows));
    }

    // ---- applications (P.., Q01) ----

    private static void application(Call c, String set, String... required) throws JSONException {
        if (missing(c, required)) return;
        saveRequest(c, set);
    }

    /** P04: an accident-data application; its case can then be looked up by P05. */
    private static void accidentApply(Call c) throws JSONException {
        if (missing(c, "case_no", "username", "id_number")) return;
        JSONObject row = saveRequest(c, "accident_apply");
        JSONObject known = c.store.find("accident_case", c.f("case_no"));
        JSONObject acase = known != null ? known : new JSONObject().put("case_no", c.f("case_no"))
                .put("time_occur", c.f("time_occur")).put("id_number", c.f("id_number")).put("car_no", "");
        acase.put("state", "申請已受理（受理編號 " + row.getString("id") + "），資料審核中");
        c.store.put("accident_case", acase);
        c.enc("state", "申請已送出，受理編號 " + row.getString("id"));
    }

    /** P05: the state of an accident case: case_no, and time_occur / id_number / car_no when given. */
    private static void accidentInquiry(Call c) {
        JSONObject acase = c.store.find("accident_case", c.f("case_no"));
        boolean match = acase != null;
        for (String k : new String[]{"time_occur", "id_number", "car_no"}) {
            if (match && !c.f(k).isEmpty() && !acase.optString(k).isEmpty()) match = acase.optString(k).equals(c.f(k));
        }
        if (!match) {
            c.fail("查無符合條件之案件資料");
            return;
        }
        c.enc("state", acase.optString("state"));
    }

    /** Q01: a network crime report with attachments. */
    private static void networkReport(Call c) throws JSONException {
        if (missing(c, "username", "case_info_content")) return;
        JSONObject row = saveRequest(c, "network_report");
        c.enc("result", "已受理您的報案，案件編號 Q" + row.getString("id"));
    }

    // ---- members and police (R.., S..) ----

    /** R01: a six-digit code for the phone (a test reads it from set sms_code). */
    private static void smsCode(Call c) throws JSONException {
        if (missing(c, "phone", "email")) return;
        c.store.put("sms_code", new JSONObject().put("id", c.f("phone")).put("email", c.f("email"))
                .put("code", String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000))).put("_time", now(c)));
    }

    /** R02: the code R01 gave this phone. */
    private static void checkSmsCode(Call c) throws JSONException {
        JSONObject sms = c.store.find("sms_code", c.f("phone"));
        if (sms == null || !sms.optString("code").equals(c.f("authcode"))) {
            c.fail("驗證碼錯誤，請重新輸入");
            return;
        }
        sms.put("verified", "1");
        c.store.put("sms_code", sms);
    }

    /** R03: a member account (set member: account, password, userid, name, unit). */
    private static void login(Call c) {
        JSONObject member = c.store.find("member", c.f("account"));
        if (member == null || !member.optString("password").equals(c.f("password"))) {
            c.fail("帳號或密碼錯誤");
            return;
        }
        c.enc("userid", member.optString("userid"));
    }

    private static JSONObject memberById(Call c, String userid) {
        for (JSONObject m : c.store.rows("member")) if (!userid.isEmpty() && m.optString("userid").equals(userid)) return m;
        return null;
    }

    /** S01: notifications newer than time_last for everyone (_userid empty) or this userid. */
    private static void notifications(Call c) {
        String userid = c.f("userid");
        if (memberById(c, userid) == null) {
            c.fail("登入資訊已失效，請重新登入");
            return;
        }
        data(c, "notification", row -> row.optString("_userid").isEmpty() || row.optString("_userid").equals(userid));
    }

    /** S02: one notification's content. */
    private static void notificationContent(Call c) {
        JSONObject row = c.store.find("notification", c.f("id"));
        if (row == null) {
            c.fail("查無此筆資料");
            return;
        }
        c.enc("id", row.optString("id"));
        c.enc("content", row.optString("content"));
    }

    // ---- patrol and watch sign-in (T..) ----

    /**
     * T01: the patrol boxes (set patrol_box) with the scanned code, with distance in meters from
     * lat/lng (also as number and levelCode). One box: its fields at the top level; several: an
     * encrypted JSON array under options (patrol_type 1) or members (patrol_type 2), each with
     * title / subtitle / note for the choice list.
     */
    private static void patrolReport(Call c) throws JSONException {
        JSONObject member = memberById(c, c.f("userid"));
        if (member == null) {
            c.fail("登入資訊已失效，請重新登入");
            return;
        }
        List<JSONObject> boxes = new ArrayList<>();
        for (JSONObject b : c.store.rows("patrol_box")) {
            if (b.optString("code").equals(c.f("code"))) boxes.add(boxInfo(c, b));
        }
        if (boxes.isEmpty()) {
            c.fail("查無此巡邏箱，請重新掃描");
            return;
        }
        for (JSONObject b : boxes) {
            c.store.put("patrol_pending", new JSONObject().put("id", b.getString("id"))
                    .put("userid", c.f("userid")).put("remark", c.f("remark")).put("patrol_type", c.f("patrol_type")));
        }
        if (boxes.size() == 1) {
            for (java.util.Iterator<String> it = boxes.get(0).keys(); it.hasNext(); ) {
                String k = it.next();
                c.enc(k, boxes.get(0).get(k));
            }
        } else {
            c.enc(c.f("patrol_type").equals("2") ? "members" : "options", new JSONArray(boxes).toString());
        }
    }

    private static JSONObject boxInfo(Call c, JSONObject box) throws JSONException {
        long meters = Math.round(distance(toDouble(c.f("lat")), toDouble(c.f("lng")),
                box.optDouble("lat"), box.optDouble("lng")));
        JSONObject o = new JSONObject();
        for (String k : new String[]{"id", "name", "unit", "route", "boxNo", "address", "lat", "lng"}) o.put(k, box.optString(k));
        o.put("distance", String.valueOf(meters));
        o.put("number", String.valueOf(meters));
        o.put("levelCode", String.valueOf(meters));
        o.put("title", box.optString("name"));
        o.put("subtitle", box.optString("route") + " " + box.optString("boxNo"));
        o.put("note", meters + "公尺");
        return o;
    }

    /** T02: signs in at a box chosen by T01 (optional photo); data = that box's sign-ins [{unit,name,time}]. */
    private static void patrolSign(Call c) throws JSONException {
        JSONObject pending = c.store.find("patrol_pending", c.f("id"));
        JSONObject member = pending == null ? null : memberById(c, pending.optString("userid"));
        if (member == null) {
            c.fail("請先掃描巡邏箱");
            return;
        }
        JSONArray files = new JSONArray();
        for (Store.Upload u : c.files) files.put(u.path);
        c.store.put("patrol_sign", new JSONObject().put("_box", c.f("id")).put("unit", member.optString("unit"))
                .put("name", member.optString("name")).put("time", now(c).substring(0, 19))
                .put("remark", pending.optString("remark")).put("_files", files));
        List<JSONObject> signs = new ArrayList<>();
        for (JSONObject s : c.store.rows("patrol_sign")) {
            if (s.optString("_box").equals(c.f("id"))) {
                signs.add(new JSONObject().put("unit", s.optString("unit")).put("name", s.optString("name"))
                        .put("time", s.optString("time")));
            }
        }
        c.enc("data", array(signs));
    }

    /** T03: patrol boxes within 1 km of lat/lng, nearest first: [{text,code}]. */
    private static void nearbyBoxes(Call c) throws JSONException {
        double lat = toDouble(c.f("lat"));
        double lng = toDouble(c.f("lng"));
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject b : c.store.rows("patrol_box")) {
            double d = distance(lat, lng, b.optDouble("lat"), b.optDouble("lng"));
            if (d <= 1000) near.add(new JSONObject().put("text", b.optString("name") + "（" + Math.round(d) + "公尺）")
                    .put("code", b.optString("code")).put("_d", d));
        }
        near.sort(Comparator.comparingDouble(o -> o.optDouble("_d")));
        for (JSONObject o : near) o.remove("_d");
        if (near.isEmpty()) {
            c.failCode("附近查無巡邏箱");
            return;
        }
        c.enc("data", array(near));
    }

    /** T04: a watcher account (set watcher: account, pwd, name) gets a token for T05/T06. */
    private static void watcherLogin(Call c) throws JSONException {
        JSONObject watcher = c.store.find("watcher", c.f("Account"));
        if (watcher == null || !watcher.optString("pwd").equals(c.f("pwd"))) {
            c.fail("帳號或密碼錯誤");
            return;
        }
        byte[] b = new byte[12];
        RANDOM.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        c.store.put("watch_token", new JSONObject().put("id", token.toString()).put("account", c.f("Account"))
                .put("_at", c.store.tick()));
        c.enc("name", watcher.optString("name"));
        c.enc("token", token.toString());
    }

    /** The watcher of a live token, or null after answering error 1108. */
    private static JSONObject watchSession(Call c) {
        JSONObject token = c.f("token").isEmpty() ? null : c.store.find("watch_token", c.f("token"));
        if (token == null || c.store.tick() - token.optLong("_at") > TOKEN_MINUTES * 60_000L) {
            c.fail("登入時效已過期，請重新登入");
            c.enc("error", "1108");
            return null;
        }
        return token;
    }

    /** T06: a watch box by road line name, unit and box number (set watch_box). */
    private static void watchBox(Call c) {
        if (watchSession(c) == null) return;
        for (JSONObject b : c.store.rows("watch_box")) {
            if (b.optString("RoadLineName").equals(c.f("RoadLineName")) && b.optString("BoxDept").equals(c.f("BoxDept"))
                    && b.optString("BoxNo").equals(c.f("BoxNo"))) {
                c.enc("RoadLineNo", b.optString("RoadLineNo"));
                c.enc("BoxName", b.optString("BoxName"));
                c.enc("BoxAddress", b.optString("BoxAddress"));
                return;
            }
        }
        c.fail("查無此巡守箱，請確認輸入內容");
    }

    /** T05: a watcher's sign-in at a box. */
    private static void watchSign(Call c) throws JSONException {
        JSONObject session = watchSession(c);
        if (session == null) return;
        JSONObject row = saveRequest(c, "watch_sign");
        row.put("account", session.optString("account"));
        c.store.put("watch_sign", row);
    }

    // ---- helpers ----

    private static String now(Call c) {
        return c.store.stamp(c.store.tick()).substring(0, 19);
    }

    private static List<String> list(String commaList) {
        List<String> out = new ArrayList<>();
        for (String s : Arrays.asList(commaList.split(","))) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in meters. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
