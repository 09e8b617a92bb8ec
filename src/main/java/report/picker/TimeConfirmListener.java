/*
 * Receives the hour and minute that the time dialog confirms, in that order.
 */
package report.picker;

public interface TimeConfirmListener {
    void onTimeConfirmed(int hour, int minute);
}
