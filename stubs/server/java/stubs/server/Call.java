/*
 * Stand-in for the app's server (test and dev use only): one request as a mode handler sees it
 * (decrypted text fields, file parts) and the reply it builds. Values are encrypted with the
 * app's own CryptoUtil under the key the request came with.
 */
package stubs.server;

import app.api.util.CryptoUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

final class Call {
    final String mode;
    final Map<String, String> fields;
    /** The file parts of the request (FileName0..), already saved to the store. */
    final List<Store.Upload> files;
    final CryptoUtil crypto;
    /** This server's address as the app reached it, e.g. http://127.0.0.1:18080/ */
    final String base;
    final Store store;
    final JSONObject reply = new JSONObject();
    String status = "1";

    Call(String mode, Map<String, String> fields, List<Store.Upload> files, CryptoUtil crypto,
         String base, Store store) {
        this.mode = mode;
        this.fields = fields;
        this.files = files;
        this.crypto = crypto;
        this.base = base;
        this.store = store;
    }

    /** A request field, "" when absent. */
    String f(String key) {
        String v = fields.get(key);
        return v == null ? "" : v.trim();
    }

    /** Puts value (its string form, with {base} made this server's address) encrypted. */
    void enc(String key, Object value) {
        put(key, encrypt(String.valueOf(value).replace("{base}", base)));
    }

    String encrypt(String plain) {
        return crypto.encrypt(plain);
    }

    void put(String key, Object value) {
        try {
            reply.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Any status but "1" is a failure; the app shows the text. */
    void fail(String message) {
        status = message;
    }

    /** A failure that also carries statuscode "0", read by A08, H15 and T03. */
    void failCode(String message) {
        fail(message);
        enc("statuscode", "0");
    }
}
