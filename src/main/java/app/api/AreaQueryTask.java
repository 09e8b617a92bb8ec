/*
 * Looks up the areas for a zip code and turns them into a list of code/name items. queryZipcode
 * encrypts the zip code and sends it under request code "H12" on a new thread. The reply handler
 * decrypts the reply's "data" field, parses it with parseAreas and hands the list to
 * resultCallback. The static helpers findValue and toNames then serve that list as a name-to-code
 * lookup and as a name array. resultCallback must be set before the reply arrives, because the
 * handler reads the field only at that point.
 */
package app.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;

/**
 * Queries the areas for a zip code and parses them into code/name items.
 */
public class AreaQueryTask extends UploadService {

    /**
     * Raw ResultCallback2 that gets the parsed List<AreaItem> through onResult, followed by
     * onSuccess. When it is null, replies are decoded but not delivered.
     */
    ResultCallback2 resultCallback;

    public AreaQueryTask(Context context) {
        super(context, "H12");
    }

    private UploadResultListener createCallback() {
        return new UploadResultListener() {

            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                // A missing "data" field, a decryption error or an exception thrown by the
                // listener is swallowed here, so the listener hears nothing for that reply.
                try {
                    String data = CryptoUtil.getInstance().decrypt(json.getString("data"));
                    if (resultCallback != null) {
                        List<AreaItem> list = parseAreas(data);
                        resultCallback.onResult(list);
                        resultCallback.onSuccess(timestamp, json);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(String timestamp, JSONObject json) {
                // A failure is reported through the listener's onSuccess, with a null timestamp
                // and the raw reply. onError follows only when the timestamp is not "1"; for "1"
                // the listener gets just onSuccess(null, json).
                if (resultCallback != null) {
                    resultCallback.onSuccess(null, json);
                    if (!"1".equals(timestamp)) {
                        resultCallback.onError(timestamp, null);
                    }
                }
            }

            @Override
            public void onNoNetwork() {
                // No network reaches the listener only as onSuccess(null, null), with no onError
                // call.
                if (resultCallback != null)
                    resultCallback.onSuccess(null, null);
            }
        };
    }

    /**
     * Searches by name: indexOf calls equals on the probe item new AreaItem(name), which compares
     * names only. It returns the code of the first match, and null for a null or empty list, for
     * no match, or for a null name, since a probe with a null name never matches. Example: for
     * [{code "7", name "X"}] and "X", the index is 0 and the result is "7".
     */
    public static String findValue(List<AreaItem> list, String name) {
        if (list == null || list.size() == 0)
            return null;
        int i = list.indexOf(new AreaItem(name));
        if (i < 0)
            return null;
        String value = null;
        try {
            value = list.get(i).code;
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * Returns null for a null or empty list, otherwise the names in list order. An item with a
     * null name leaves a null entry.
     */
    public static String[] toNames(List<AreaItem> list) {
        if (list == null || list.size() == 0)
            return null;
        int count = list.size();
        String[] names = new String[count];
        for (int i = 0, size = count; i < size; i++) {
            AreaItem item = list.get(i);
            names[i] = item.name;
        }
        return names;
    }

    public void queryZipcode(final String zipcode) {
        // Each call starts its own thread and installs a fresh reply handler just before send.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataMap2 params = DataMap2.create();
                UploadResultListener listener = createCallback();
                params.put("zipcode", CryptoUtil.getInstance().encrypt(zipcode));
                // This resolves to the setListener overload that takes an UploadResultListener;
                // resultCallback keeps whatever the caller set.
                setListener(listener);
                send(params);
            }
        }).start();
    }

    /**
     * Never returns null. Each array element becomes an item with code from "no" (default "0") and
     * name from "name" (default ""). On a parse error, the items read so far are returned.
     * Example: [{"no":"5"}] gives one item with code "5" and name "".
     */
    public List<AreaItem> parseAreas(String json) {
        List<AreaItem> list = new ArrayList<AreaItem>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0, size = array.length(); i < size; i++) {
                AreaItem item = new AreaItem();
                item.code = array.getJSONObject(i).optString("no", "0");
                item.name = array.getJSONObject(i).optString("name", "");
                list.add(item);
            }
        }
        catch (Exception ignored) {
        }
        return list;
    }

    /**
     * Returns this so the call can be chained before queryZipcode.
     */
    public AreaQueryTask setListener(ResultCallback2<List<AreaItem>> listener) {
        this.resultCallback = listener;
        return this;
    }

    public static class AreaItem {
        public String code;
        public String name;

        public AreaItem() {
        }

        public AreaItem(String name) {
            this.name = name;
        }

        /**
         * Two items are equal when both share the same non-null name; code is ignored. An item
         * whose name is null equals nothing, not even itself. A non-AreaItem argument falls back
         * to identity.
         */
        public boolean equals(Object o) {
            if (o instanceof AreaItem) {
                if (this.name == null) {
                    return false;
                }
                return this.name.equals(((AreaItem)o).name);
            }

            return super.equals(o);
        }
    }
}
