/*
 * Declares a callback that receives one Nationality value through onItem.
 */
package app.report2;

public interface ItemListener {
  void onItem(Nationality nationality);
}
