/*
 * Runs on the view's queue to end a login attempt. It dismisses the progress dialog, re-enables
 * the button and shows the message as a toast when the message is non-null.
 */
package gov.alvavo.police.feature.advance.patrolSign;

class ViewEnableRunnable implements Runnable {

    final ResultRunnable r;

    ViewEnableRunnable(ResultRunnable r) {
        this.r = r;
    }

    @Override
    public void run() {
        ((WatchPage) r.fragment.getActivity()).dismissProgress();
        r.view.setEnabled(true);
        if (r.message != null) {
            ((WatchPage) r.fragment.getActivity()).showToastMessage(r.message);

        }
    }
}
