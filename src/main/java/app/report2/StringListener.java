/*
 * Declares a callback that receives a String value through onValue.
 */
package app.report2;

public interface StringListener {
  void onValue(String text);
}
