/*
 * STAND-IN for the googledirection library's callback (see GoogleDirection). The stand-in calls it
 * on the request's network thread.
 */
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

public interface DirectionCallback {
    void onDirectionSuccess(Direction direction);

    void onDirectionFailure(Throwable t);
}
