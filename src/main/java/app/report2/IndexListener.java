/*
 * Declares a callback that receives an integer index through onIndex.
 */
package app.report2;

public interface IndexListener {
    void onIndex(int index);
}
