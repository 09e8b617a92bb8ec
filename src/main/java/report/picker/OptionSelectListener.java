package report.picker;

/** Receives the index of the option chosen in the report option sheet. */
public interface OptionSelectListener {
    void onOptionSelected(int index);
}
