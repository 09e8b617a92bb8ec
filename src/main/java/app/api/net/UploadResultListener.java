/*
 * Callbacks through which UploadService reports each request's outcome: success, failure or no
 * network.
 */
package app.api.net;

import org.json.JSONObject;

public interface UploadResultListener {
    void onFailure(String message, JSONObject jsonObject);
    void onNoNetwork();
    void onSuccess(String nowTime, JSONObject jsonObject);
}
