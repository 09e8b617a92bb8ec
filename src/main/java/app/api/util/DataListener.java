/*
 * Callback that Analytics invokes with each object published under a subscribed id.
 */
package app.api.util;

public interface DataListener {
    void onData(Object data);
}
