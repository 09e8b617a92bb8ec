/*
 * Callback for a typed result, an error, or JSON success data.
 */
package app.api;

import org.json.JSONObject;

public interface ResultCallback2<T> {

    void onResult(T data);

    void onError(String message, Exception ex);

    void onSuccess(String msg, JSONObject data);

}
