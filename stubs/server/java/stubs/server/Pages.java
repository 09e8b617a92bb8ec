/*
 * Stand-in for the app's server (test and dev use only; not the real services): the plain GET
 * addresses the app opens beside the mode protocol, each answered from the Store.
 *   GET /ip                      {"ip": the caller's address} (app.media.IpAddresses, public_ip_url)
 *   GET /hotspot/{traffic|police|parking}?dateFrom=E&dateTo=E
 *                                a hotspot page for the month range (E: "yyyy-MM" encrypted with the
 *                                app's CryptoUtil, URL-encoded) whose initialize(a1,a2,a3) switches
 *                                its three layers (app.picker2.HotspotPage). traffic: set
 *                                traffic_accident by grade A1/A2/A3; police: danger_place by case
 *                                (竊盜, 搶奪, 強盜); parking: danger_place 自行車竊盜, 住宅竊盜, 汽車竊盜.
 *                                Cases of one layer within about 200 m make one hotspot.
 *   GET /refuge-map              the refuges (set refuge) on a page with initialize(a1,a2,a3) and a
 *                                map object (setCenter/setZoom) (app.map.RefugeHomePage)
 *   GET /towing?type=1|2&plate=P the newest tow of that vehicle (set towed_vehicle, its lot from set
 *                                towing) as XML, Status T with Field_1..6, or Status F (query.TowingQuery)
 * Seed rows give times as _days_ago / _minutes_ago (before the store started) or as occur_date /
 * towed_at ("yyyy-MM-dd HH:mm:ss"). The pages say on their face that they come from the stand-in.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class Pages {

    /** The refuge map's path: the value of the app's refuge_hotspot_schema after the host. */
    static final String REFUGE_MAP = "/refuge-map";

    private static final Pattern MONTH = Pattern.compile("[0-9]{4}-[0-9]{2}");
    /** Per hotspot map: its title and the names of layers 1 to 3. */
    private static final Map<String, String[]> HOTSPOTS = new HashMap<>();
    /** Grid cells per degree that group cases into one hotspot (about 200 m). */
    private static final double CELLS = 500;

    static {
        HOTSPOTS.put("traffic", new String[]{"交通事故熱點", "A1類事故", "A2類事故", "A3類事故"});
        HOTSPOTS.put("police", new String[]{"治安熱點", "竊盜", "搶奪", "強盜"});
        HOTSPOTS.put("parking", new String[]{"竊盜熱點", "自行車竊盜", "住宅竊盜", "汽車竊盜"});
    }

    private interface Page {
        Reply answer(HttpExchange ex, Map<String, String> query) throws Exception;
    }

    private static final class Reply {
        final int code;
        final String type;
        final String body;

        Reply(int code, String type, String body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /** One case on a hotspot map. */
    private static final class Spot {
        final int layer;
        final String place;
        int count;
        double latSum;
        double lngSum;

        Spot(int layer, String place) {
            this.layer = layer;
            this.place = place;
        }
    }

    private final Store store;

    private Pages(Store store) {
        this.store = store;
    }

    static void mount(HttpServer http, Store store) {
        Pages pages = new Pages(store);
        http.createContext("/ip", ex -> pages.serve(ex, "/ip", pages::ip));
        http.createContext("/hotspot/", ex -> pages.serve(ex, null, pages::hotspot));
        http.createContext(REFUGE_MAP, ex -> pages.serve(ex, REFUGE_MAP, pages::refugeMap));
        http.createContext("/towing", ex -> pages.serve(ex, "/towing", pages::towing));
    }

    private void serve(HttpExchange ex, String exactPath, Page page) {
        try {
            Reply reply;
            if (!"GET".equals(ex.getRequestMethod())) {
                reply = text(405, "GET only");
            } else if (exactPath != null && !ex.getRequestURI().getPath().equals(exactPath)) {
                reply = text(404, "not found");
            } else {
                reply = page.answer(ex, query(ex.getRequestURI().getRawQuery()));
            }
            send(ex, reply);
        } catch (Exception e) {
            try {
                send(ex, text(500, String.valueOf(e)));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    // ---- GET /ip ----

    private Reply ip(HttpExchange ex, Map<String, String> query) throws JSONException {
        String address = ex.getRemoteAddress().getAddress().getHostAddress();
        return new Reply(200, "application/json; charset=utf-8", new JSONObject().put("ip", address).toString());
    }

    // ---- GET /hotspot/{kind} ----

    private Reply hotspot(HttpExchange ex, Map<String, String> query) throws JSONException {
        String kind = ex.getRequestURI().getPath().substring("/hotspot/".length());
        String[] names = HOTSPOTS.get(kind);
        if (names == null) return text(404, "no hotspot map " + kind);
        String from = Keys.decryptMatching(query.get("dateFrom"), MONTH);
        String to = Keys.decryptMatching(query.get("dateTo"), MONTH);
        if (from == null || to == null) {
            return html(400, names[0], "<p id=\"error\">無法辨識查詢月份。</p>", "");
        }
        if (from.compareTo(to) > 0) {
            String t = from;
            from = to;
            to = t;
        }
        // Cases of the range, grouped by layer and grid cell, in the order first seen.
        Map<String, Spot> groups = new LinkedHashMap<>();
        int cases = 0;
        for (JSONObject row : store.rows(kind.equals("traffic") ? "traffic_accident" : "danger_place")) {
            String month = kind.equals("traffic") ? accidentMonth(row) : rocMonth(row.optString("occur_date"));
            int layer = kind.equals("traffic") ? grade(row.optString("grade")) : crimeLayer(kind, row.optString("case"));
            if (layer == 0 || month == null || month.compareTo(from) < 0 || month.compareTo(to) > 0) continue;
            double lat = row.optDouble("lat"), lng = row.optDouble("lng");
            if (Double.isNaN(lat) || Double.isNaN(lng)) continue;
            cases++;
            String key = layer + ":" + Math.round(lat * CELLS) + ":" + Math.round(lng * CELLS);
            Spot spot = groups.computeIfAbsent(key, k -> new Spot(layer, row.optString("location")));
            spot.count++;
            spot.latSum += lat;
            spot.lngSum += lng;
        }
        List<Spot> spots = new ArrayList<>(groups.values());
        spots.sort((a, b) -> a.count != b.count ? b.count - a.count : a.layer - b.layer);

        StringBuilder body = new StringBuilder();
        body.append("<p id=\"range\">").append(from).append(" 至 ").append(to).append("：共 ").append(spots.size())
                .append(" 處熱點（").append(cases).append(" 件），顯示 <span id=\"shown\">").append(spots.size())
                .append("</span> 處</p>\n<ul id=\"legend\">");
        for (int i = 1; i <= 3; i++) body.append("<li class=\"layer").append(i).append("\">A").append(i).append("：").append(esc(names[i])).append("</li>");
        body.append("</ul>\n<ol id=\"hotspots\">\n");
        JSONArray data = new JSONArray();
        for (Spot s : spots) {
            double lat = s.latSum / s.count, lng = s.lngSum / s.count;
            body.append(String.format(Locale.US, "<li class=\"spot layer%d\" data-layer=\"%d\" data-lat=\"%.6f\" data-lng=\"%.6f\" data-count=\"%d\">",
                    s.layer, s.layer, lat, lng, s.count)).append(esc(names[s.layer])).append("：").append(esc(s.place))
                    .append("（").append(s.count).append(" 件）</li>\n");
            data.put(new JSONObject().put("layer", s.layer).put("type", names[s.layer]).put("place", s.place)
                    .put("lat", lat).put("lng", lng).put("count", s.count));
        }
        body.append("</ol>\n");
        if (spots.isEmpty()) body.append("<p id=\"empty\">此期間無熱點資料。</p>\n");
        String script = "var hotspots = " + js(data) + ";\n"
                + "var layers = [1, 1, 1];\n"
                + "function initialize(a1, a2, a3) {\n"
                + "  layers = [a1 == 1 ? 1 : 0, a2 == 1 ? 1 : 0, a3 == 1 ? 1 : 0];\n"
                + "  var items = document.getElementById('hotspots').getElementsByTagName('li'), shown = 0;\n"
                + "  for (var i = 0; i < items.length; i++) {\n"
                + "    var on = layers[items[i].getAttribute('data-layer') - 1] == 1;\n"
                + "    items[i].style.display = on ? '' : 'none';\n"
                + "    if (on) shown++;\n"
                + "  }\n"
                + "  document.getElementById('shown').textContent = shown;\n"
                + "}\n"
                + "initialize(1, 1, 1);\n";
        return html(200, names[0], body.toString(), script);
    }

    /** 1 to 3 for A1 to A3, else 0. */
    private static int grade(String grade) {
        switch (grade.trim().toUpperCase(Locale.US)) {
            case "A1": return 1;
            case "A2": return 2;
            case "A3": return 3;
            default: return 0;
        }
    }

    /** The layer of a danger_place case on the police or parking map; 0 when not shown there. */
    private static int crimeLayer(String kind, String crime) {
        if (kind.equals("police")) {
            if (crime.endsWith("竊盜")) return 1;
            if (crime.endsWith("搶奪")) return 2;
            if (crime.endsWith("強盜")) return 3;
            return 0;
        }
        switch (crime) {
            case "自行車竊盜": return 1;
            case "住宅竊盜": return 2;
            case "汽車竊盜": return 3;
            default: return 0;
        }
    }

    /** "yyyy-MM" of an accident: occur_date (yyyy-MM-dd or yyyy/MM/dd), else _days_ago before the store started. */
    private String accidentMonth(JSONObject row) {
        String date = row.optString("occur_date").trim().replace('/', '-');
        if (date.length() >= 7 && MONTH.matcher(date.substring(0, 7)).matches()) return date.substring(0, 7);
        if (!row.has("_days_ago")) return null;
        long at = store.startedMillis() - row.optLong("_days_ago") * 86_400_000L;
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date(at));
    }

    /** "yyyy-MM" of an ROC date yyyMMdd (e.g. 1140118 is 2025-01), or null. */
    private static String rocMonth(String roc) {
        String digits = roc.trim();
        if (!digits.matches("[0-9]{6,7}")) return null;
        int year = Integer.parseInt(digits.substring(0, digits.length() - 4)) + 1911;
        return String.format(Locale.US, "%04d-%s", year, digits.substring(digits.length() - 4, digits.length() - 2));
    }

    // ---- GET /refuge-map ----

    private Reply refugeMap(HttpExchange ex, Map<String, String> query) throws JSONException {
        JSONArray refuges = new JSONArray();
        double latSum = 0, lngSum = 0;
        StringBuilder list = new StringBuilder();
        for (JSONObject r : store.rows("refuge")) {
            double lat = r.optDouble("lat"), lng = r.optDouble("lng");
            if (Double.isNaN(lat) || Double.isNaN(lng)) continue;
            latSum += lat;
            lngSum += lng;
            refuges.put(new JSONObject().put("name", r.optString("name")).put("address", r.optString("address"))
                    .put("floor", r.optString("floor")).put("capacity", r.optString("capacity"))
                    .put("lat", lat).put("lng", lng).put("layer", refugeLayer(r.optString("name"))));
            list.append("<li>").append(esc(r.optString("name"))).append("：").append(esc(r.optString("address"))).append("</li>");
        }
        int n = refuges.length();
        // The centre before the app calls map.setCenter: the middle of the refuges.
        String center = n == 0 ? "0, 0" : String.format(Locale.US, "%.6f, %.6f", latSum / n, lngSum / n);
        String body = "<p>圖層 A1：公寓大廈地下室，A2：地下停車場，A3：捷運地下車站、地下街及其他</p>\n"
                + "<p id=\"view\"></p>\n<ol id=\"refuges\">" + list + "</ol>\n";
        String script = "var google = {maps: {LatLng: function (lat, lng) {\n"
                + "  this.lat = function () { return lat; };\n"
                + "  this.lng = function () { return lng; };\n"
                + "}}};\n"
                + "var refuges = " + js(refuges) + ";\n"
                + "var layers = [1, 1, 1];\n"
                + "var map = {\n"
                + "  center: new google.maps.LatLng(" + center + "),\n"
                + "  zoom: 15,\n"
                + "  setCenter: function (latLng) { this.center = latLng; render(); },\n"
                + "  setZoom: function (zoom) { this.zoom = zoom; render(); }\n"
                + "};\n"
                + "function metres(lat1, lng1, lat2, lng2) {\n"
                + "  var r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLng = (lng2 - lng1) * r;\n"
                + "  var h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);\n"
                + "  return 12742000 * Math.asin(Math.min(1, Math.sqrt(h)));\n"
                + "}\n"
                + "// Refuges of the layers switched on, nearest to the centre first; those within the\n"
                + "// half width of a 400-pixel view at the zoom are marked as in view.\n"
                + "function render() {\n"
                + "  var lat = map.center.lat(), lng = map.center.lng();\n"
                + "  var half = 156543.03392 * Math.cos(lat * Math.PI / 180) / Math.pow(2, map.zoom) * 200;\n"
                + "  var shown = [];\n"
                + "  for (var i = 0; i < refuges.length; i++) {\n"
                + "    if (layers[refuges[i].layer - 1] != 1) continue;\n"
                + "    shown.push({r: refuges[i], d: metres(lat, lng, refuges[i].lat, refuges[i].lng)});\n"
                + "  }\n"
                + "  shown.sort(function (a, b) { return a.d - b.d; });\n"
                + "  var ol = document.getElementById('refuges'), inView = 0;\n"
                + "  ol.innerHTML = '';\n"
                + "  for (var j = 0; j < shown.length; j++) {\n"
                + "    var r = shown[j].r, li = document.createElement('li');\n"
                + "    li.className = 'layer' + r.layer + (shown[j].d <= half ? ' inview' : '');\n"
                + "    if (shown[j].d <= half) inView++;\n"
                + "    li.textContent = r.name + '：' + r.address + '，地下' + r.floor + '樓，' + r.capacity + '人，'\n"
                + "        + Math.round(shown[j].d) + '公尺';\n"
                + "    ol.appendChild(li);\n"
                + "  }\n"
                + "  document.getElementById('view').textContent = '中心 ' + lat.toFixed(6) + ',' + lng.toFixed(6)\n"
                + "      + '，縮放 ' + map.zoom + '，顯示 ' + shown.length + ' 處，畫面內 ' + inView + ' 處';\n"
                + "}\n"
                + "function initialize(a1, a2, a3) {\n"
                + "  layers = [a1 == 1 ? 1 : 0, a2 == 1 ? 1 : 0, a3 == 1 ? 1 : 0];\n"
                + "  render();\n"
                + "}\n"
                + "initialize(1, 1, 1);\n";
        return html(200, "避難處所地圖", body, script);
    }

    /** 1 公寓大廈地下室, 2 地下停車場, 3 any other kind (捷運地下車站, 地下街 ...). */
    private static int refugeLayer(String name) {
        if (name.contains("公寓大廈地下室")) return 1;
        if (name.contains("地下停車場")) return 2;
        return 3;
    }

    // ---- GET /towing ----

    private Reply towing(HttpExchange ex, Map<String, String> query) {
        String type = query.getOrDefault("type", "").trim();
        String plate = query.getOrDefault("plate", "").trim().toUpperCase(Locale.US);
        if (plate.isEmpty() || !(type.equals("1") || type.equals("2"))) {
            return text(400, "type (1 car, 2 bicycle) and plate are required");
        }
        JSONObject tow = null;
        long towedAt = 0;
        for (JSONObject r : store.rows("towed_vehicle")) {
            if (!r.optString("type").equals(type) || !r.optString("plate").trim().toUpperCase(Locale.US).equals(plate)) continue;
            long at = r.has("towed_at") ? store.parseStamp(r.optString("towed_at"))
                    : store.startedMillis() - r.optLong("_minutes_ago") * 60_000L;
            if (tow == null || at > towedAt) {
                tow = r;
                towedAt = at;
            }
        }
        if (tow == null) return xml("<Result><Status>F</Status></Result>");
        JSONObject lot = store.find("towing", tow.optString("lot"));
        if (lot == null) lot = new JSONObject();
        Date at = new Date(towedAt);
        return xml("<Result><Status>T</Status>"
                + tag("Field_1", tow.optString("plate").trim())
                + tag("Field_2", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(at))
                + tag("Field_3", new SimpleDateFormat("HH:mm", Locale.US).format(at))
                + tag("Field_4", lot.optString("name"))
                + tag("Field_5", lot.optString("phone"))
                + tag("Field_6", lot.optString("address"))
                + "</Result>");
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + esc(value.trim()) + "</" + name + ">";
    }

    // ---- helpers ----

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static Reply text(int code, String message) {
        return new Reply(code, "text/plain; charset=utf-8", message);
    }

    private static Reply xml(String body) {
        return new Reply(200, "application/xml; charset=utf-8", body);
    }

    private static Reply html(int code, String title, String body, String script) {
        return new Reply(code, "text/html; charset=utf-8", "<!DOCTYPE html>\n"
                + "<!-- Stand-in page of the local server stand-in (test and dev use only), computed from its store. -->\n"
                + "<html lang=\"zh-Hant\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title>\n<style>body{font-family:sans-serif;margin:12px}"
                + ".layer1{color:#c0392b}.layer2{color:#d35400}.layer3{color:#2471a3}.inview{font-weight:bold}"
                + ".note{color:#666;font-size:small}</style></head>\n<body>\n"
                + "<p class=\"note\">本機替代伺服器頁面（測試與開發用），內容由替代伺服器的資料計算。</p>\n"
                + "<h1>" + esc(title) + "</h1>\n" + body
                + (script.isEmpty() ? "" : "<script>\n" + script + "</script>\n") + "</body></html>\n");
    }

    /** JSON for a script block (no closing tag inside). */
    private static String js(JSONArray array) {
        return array.toString().replace("</", "<\\/");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, Reply reply) throws java.io.IOException {
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
