/*
 * Single-method callback that receives a Listener through onSizeReady.
 */
package app.preview;

import app.camera.Listener;

public interface PreviewCallback {
    void onSizeReady(Listener listener);
}
