/*
 * Stand-in for the app's server (test and dev use only): its store. Data sets are loaded from the
 * seed files in stubs/data (one JSON array per set, texts.json for single texts) and grow with
 * what the app uploads. Every row and text carries the time it last changed, so answers can hold
 * only what is newer than the time_last a request sends; a deleted row stays as a tombstone that
 * is sent with isDelete "1" (news: status 2). Keys starting with "_" are the store's own and are
 * never sent. Tests read and change the store through the public methods.
 */
package stubs.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

public final class Store {

    /** A file part the app uploaded, served back at base + path. */
    public static final class Upload {
        public final String mode;
        public final String field;
        public final String fileName;
        public final String contentType;
        public final String path;
        public final byte[] data;

        Upload(String mode, String field, String fileName, String contentType, String path, byte[] data) {
            this.mode = mode;
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.path = path;
            this.data = data;
        }
    }

    private static final class Row {
        JSONObject data;
        long stamp;
        boolean deleted;
    }

    /** Key column of the sets that are not keyed by "id". */
    private static final Map<String, String> KEYS = new TreeMap<>();
    /** Sets whose app-side reader looks at isDelete on every row. */
    private static final Set<String> DELETE_FLAG = new HashSet<>(Arrays.asList(
            "station", "neighborhood_store", "neighborhood_watch", "women_place", "safe_route",
            "legal_sort", "legal_data", "towing", "camera", "traffic", "video_sort", "video_list",
            "bulletin", "link", "taxi_faq", "taxi_driver", "taxi_list", "road_control", "control_map",
            "crowd_road", "fb", "refuge", "danger_place", "marquee", "notification", "violations"));

    static {
        KEYS.put("news", "newsid");
        KEYS.put("report_record", "informid");
        KEYS.put("road_work", "no");
        KEYS.put("road_speed", "no");
        KEYS.put("cartype", "no");
        KEYS.put("violations", "no");
        KEYS.put("setting", "label");
        KEYS.put("online_apply", "type");
        KEYS.put("member", "account");
        KEYS.put("watcher", "account");
        KEYS.put("stolen_phone", "imei");
        KEYS.put("accident_case", "case_no");
    }

    private final Map<String, LinkedHashMap<String, Row>> sets = new TreeMap<>();
    private final Map<String, String> texts = new TreeMap<>();
    private final Map<String, Long> textStamps = new TreeMap<>();
    private final Map<String, Integer> usage = new TreeMap<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> received = new TreeMap<>();
    private final SimpleDateFormat stampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private final long started = System.currentTimeMillis();
    private long clock;
    private long serial = 1000;
    private int pageSize = 50;

    /** A store holding the seed files of dataDir (a missing directory gives an empty store). */
    public Store(File dataDir) throws IOException {
        File[] files = dataDir == null ? null : dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) return;
        Arrays.sort(files);
        try {
            for (File f : files) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                String name = f.getName().substring(0, f.getName().length() - 5);
                if (name.equals("texts")) {
                    JSONObject o = new JSONObject(text);
                    for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                        String k = it.next();
                        setText(k, o.getString(k));
                    }
                } else {
                    JSONArray a = new JSONArray(text);
                    for (int i = 0; i < a.length(); i++) put(name, a.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            throw new IOException("bad seed file in " + dataDir + ": " + e.getMessage(), e);
        }
    }

    /**
     * stubs/data: the system property stubs.data, else the first stubs/data holding seed files
     * found going up from the working directory, else going up from where this class was loaded
     * (target/test-classes, a jar); null when there is none.
     */
    public static File defaultDataDir() {
        String property = System.getProperty("stubs.data");
        if (property != null && !property.trim().isEmpty()) return new File(property.trim());
        File found = findDataDir(new File("").getAbsoluteFile());
        if (found != null) return found;
        try {
            java.security.CodeSource source = Store.class.getProtectionDomain().getCodeSource();
            if (source != null && source.getLocation() != null) {
                return findDataDir(new File(source.getLocation().toURI()).getAbsoluteFile());
            }
        } catch (Exception ignored) {
            // no usable code source location (e.g. not a file URL)
        }
        return null;
    }

    private static File findDataDir(File start) {
        for (File dir = start; dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/data");
            String[] seeds = candidate.list((d, n) -> n.endsWith(".json"));
            if (seeds != null && seeds.length > 0) return candidate;
        }
        return null;
    }

    // ---- public API for tests ----

    /** Live rows of a set, as stored (copies). */
    public synchronized List<JSONObject> rows(String set) {
        List<JSONObject> list = new ArrayList<>();
        for (Row r : rowsOf(set).values()) if (!r.deleted) list.add(copy(r.data));
        return list;
    }

    /** The live row with this key, or null. */
    public synchronized JSONObject find(String set, String key) {
        Row r = rowsOf(set).get(key);
        return r == null || r.deleted ? null : copy(r.data);
    }

    /** Adds or replaces a row (by its key column; a row without one gets a new number) and returns its key. */
    public synchronized String put(String set, JSONObject row) {
        String keyName = KEYS.getOrDefault(set, "id");
        String key = row.optString(keyName, "");
        if (key.isEmpty()) {
            key = String.valueOf(++serial);
            try {
                row = copy(row);
                row.put(keyName, key);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Row r = new Row();
        r.data = copy(row);
        r.stamp = tick();
        rowsOf(set).put(key, r);
        return key;
    }

    /** Marks a row deleted; the next answers newer than its old state carry the deletion. */
    public synchronized boolean delete(String set, String key) {
        Row r = rowsOf(set).get(key);
        if (r == null || r.deleted) return false;
        r.deleted = true;
        r.stamp = tick();
        return true;
    }

    public synchronized String text(String name) {
        String t = texts.get(name);
        return t == null ? "" : t;
    }

    public synchronized void setText(String name, String value) {
        texts.put(name, value);
        textStamps.put(name, tick());
    }

    /** Usage counts added up from every A14 upload, by type. */
    public synchronized Map<String, Integer> usageCounts() {
        return new TreeMap<>(usage);
    }

    /** Every file the app uploaded, oldest first. */
    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    /** The decrypted text fields of every request of a mode, oldest first. */
    public synchronized List<Map<String, String>> received(String mode) {
        List<Map<String, String>> list = received.get(mode);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** Rows per page of the paged modes (C04, C06). */
    public synchronized void setPageSize(int size) {
        pageSize = Math.max(1, size);
    }

    public synchronized int getPageSize() {
        return pageSize;
    }

    // ---- used by the modes ----

    /** A new change time, later than any handed out before. */
    synchronized long tick() {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        return clock;
    }

    long startedMillis() {
        return started;
    }

    synchronized String stamp(long millis) {
        return stampFormat.format(millis);
    }

    synchronized String nextNumber() {
        return String.valueOf(++serial);
    }

    /** The millis of a time_last sent back by the app; 0 (everything) when empty or unreadable. */
    synchronized long parseStamp(String timeLast) {
        if (timeLast == null || timeLast.trim().isEmpty()) return 0;
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(timeLast.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * Rows of a set changed after timeLast, in the form the app reads: live rows, plus deleted
     * ones (isDelete "1") when timeLast is set. The filter sees the stored row.
     */
    synchronized List<JSONObject> since(String set, String timeLast, Predicate<JSONObject> filter) {
        long after = parseStamp(timeLast);
        List<JSONObject> list = new ArrayList<>();
        for (Row r : rowsOf(set).values()) {
            if (r.stamp <= after || (r.deleted && after == 0)) continue;
            if (filter != null && !filter.test(r.data)) continue;
            list.add(out(set, r));
        }
        return list;
    }

    /** The text when it changed after timeLast, else null. */
    synchronized String textSince(String name, String timeLast) {
        Long at = textStamps.get(name);
        return at != null && at > parseStamp(timeLast) ? texts.get(name) : null;
    }

    synchronized void addUsage(String type, int count) {
        usage.merge(type, count, Integer::sum);
    }

    synchronized Upload saveUpload(String mode, Multipart.Part part) {
        String safe = part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Upload u = new Upload(mode, part.name, part.fileName, part.contentType,
                "files/u" + (++serial) + "-" + safe, part.data);
        uploads.add(u);
        return u;
    }

    synchronized Upload upload(String path) {
        for (Upload u : uploads) if (u.path.equals(path)) return u;
        return null;
    }

    synchronized void logRequest(String mode, Map<String, String> fields) {
        received.computeIfAbsent(mode, k -> new ArrayList<>()).add(fields);
    }

    private LinkedHashMap<String, Row> rowsOf(String set) {
        return sets.computeIfAbsent(set, k -> new LinkedHashMap<>());
    }

    private static JSONObject out(String set, Row r) {
        JSONObject o = new JSONObject();
        try {
            for (Iterator<String> it = r.data.keys(); it.hasNext(); ) {
                String k = it.next();
                if (!k.startsWith("_")) o.put(k, r.data.get(k));
            }
            if (DELETE_FLAG.contains(set)) o.put("isDelete", r.deleted ? "1" : o.optString("isDelete", "0"));
            if (r.deleted && set.equals("news")) o.put("status", 2);
            if (r.deleted) o.put("isDelete", "1");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
