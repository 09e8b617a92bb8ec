/*
 * Routes published objects to listeners by string id. Subscribers register a DataListener under an
 * id, and publish hands the data to every listener currently in that id's set. All subscription
 * state is one map from id to a set of listeners. Dispatch, subscribe and unsubscribe each touch
 * that map only inside the same lock, so no set is changed while another thread walks it. The
 * aliases at the end forward to publish, subscribe or unsubscribe.
 */
package app.api.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Analytics {

    private Map<String, Set<DataListener>> listeners;
    private static Analytics instance;
    /**
     * The zero-length array serves only as the monitor for the synchronized blocks.
     */
    private final byte[] lock = new byte[0];
    private Analytics() {
        listeners = new HashMap<>();
    }

    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    /**
     * Each listener runs synchronously on the publishing thread while the lock is held. An id with
     * no set is skipped without error.
     */
    private void dispatch(String id, Object data) {
        synchronized (lock) {
            Set<DataListener> l = listeners.get(id);
            if (l != null) {
                for (DataListener d : l) {
                    d.onData(data);
                }
            }
        }
    }

    public void publish(String id, Object data) {
        dispatch(id, data);
    }

    public void subscribe(String id, DataListener listener) {
        synchronized (lock) {
            Set<DataListener> l = listeners.get(id);
            if (l == null) {
                // The set is created on the first subscribe for an id. Being a HashSet, it keeps
                // one entry for equal listeners, so a listener added twice is notified once.
                l = new HashSet<>();
                listeners.put(id, l);
            }
            l.add(listener);
        }
    }

    public void unsubscribe(String id, DataListener listener) {
        synchronized (lock) {
            Set<DataListener> l = listeners.get(id);
            if (l != null) {
                l.remove(listener);
                // Empty sets are dropped, so the map holds only ids with at least one listener.
                if (l.size() == 0) listeners.remove(id);
            }
        }
    }

    // Names the callers use for the members above.
    public void post(String id, Object data) { publish(id, data); }
    public void put(String id, Object data) { publish(id, data); }
    public void addListener(String id, DataListener listener) { subscribe(id, listener); }
    public void register(String id, DataListener listener) { subscribe(id, listener); }
    public void log(String id, DataListener listener) { subscribe(id, listener); }
    public void removeListener(String id, DataListener listener) { unsubscribe(id, listener); }
    public void unregister(String id, DataListener listener) { unsubscribe(id, listener); }
    public void clear(String id, DataListener listener) { unsubscribe(id, listener); }
}
