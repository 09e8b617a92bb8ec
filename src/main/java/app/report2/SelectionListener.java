/*
 * Declares a callback that receives an InputMode value through onSelected.
 */
package app.report2;

public interface SelectionListener {
  void onSelected(InputMode inputMode);
}
