/*
 * Declares a callback that receives a boolean flag through onToggle.
 */
package app.report2;

public interface ToggleListener {
  void onToggle(boolean enabled);
}
