/*
 * Carries a login outcome to the UI. When run with a non-null view, it posts a ViewEnableRunnable
 * onto that view's queue.
 */
package gov.alvavo.police.feature.advance.patrolSign;

import android.view.View;

class ResultRunnable implements Runnable {

    final WatchLoginFragment fragment;
    final View view;
    final String message;

    ResultRunnable(WatchLoginFragment fragment, View view, String message) {
        this.fragment = fragment;
        this.view = view;
        this.message = message;
    }

    @Override
    public void run() {
        if (view != null) {
            view.post(new ViewEnableRunnable(this));
        }
    }
}
