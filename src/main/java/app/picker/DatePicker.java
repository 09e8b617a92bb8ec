/*
 * Lets the user pick a year, month and day on three NumberPicker wheels whose labels come from
 * fragment arguments, then returns the numeric date through DateSelectListener. initViews finds
 * the views, calls initValues to fill the label arrays and starting indices, and then gives each
 * wheel its range, labels and selection. Every wheel change recomputes the day range from the
 * chosen year and month. Done parses the selected labels back into numbers before closing, while
 * Cancel or a tap on the frame closes with no callback.
 */
package app.picker;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.PoliceAPP.R;
import gov.alvavo.police.component.BaseFragment;

import java.util.Locale;

public class DatePicker extends BaseFragment {

    private TextView titleView;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private DateSelectListener confirmListener;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private String[] yearValues;
    private String[] monthValues;
    private String[] dayValues;

    private final NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
            updateDayRange();
        }
    };

    // month is 1-based
    private int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            // Within 1 to 12 only February reaches this branch, and any month outside that range
            // gets the same result. By the Gregorian rule, 2016 gives 29, 1900 gives 28 and 2000
            // gives 29.
            default:
                //check for leap year
                if ((year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0))) //leap year
                    return 29;
                else
                    return 28;
        }
    }

    private final View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getFragmentManager().popBackStack();
        }
    };

    private final View.OnClickListener doneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (confirmListener != null) {
                // Wheel values are indices into the label arrays, so the labels are parsed back
                // into numbers. A year label "105" gives 105, and month and day labels give
                // 1-based numbers.
                int year = Integer.parseInt(yearValues[yearPicker.getValue()]);
                int month = Integer.parseInt(monthValues[monthPicker.getValue()]);
                int day = Integer.parseInt(dayValues[dayPicker.getValue()]);

                confirmListener.onDateSelected(year, month, day);
            }
            getFragmentManager().popBackStack();
        }
    };

    private void initValues() {

        // number of selectable years, 20 when not given
        int num = getArguments().getInt("dist");
        if (num == 0) {
            num = 20;
        }
        yearValues = new String[num];
        monthValues = new String[12];
        dayValues = new String[31];

        titleView.setText(getArguments().getString("title"));

        // defaultYear is the first listed year, and the labels count up from it, zero-padded to
        // three digits. For example, defaultYear 100 with dist 3 gives "100", "101", "102".
        int startYear = getArguments().getInt("defaultYear");

        String defYear = getArguments().getString("year");
        String defMonth = getArguments().getString("month");
        String defDay = getArguments().getString("date");

        // One pass over the 31 day slots also fills the year and month arrays while the index is
        // within their lengths. It records each index whose label equals the matching argument.
        for (int i = 0; i < dayValues.length; i++) {
            if (i < yearValues.length) {
                yearValues[i] = String.format(Locale.US, "%03d", startYear + i);
                if (yearValues[i].equals(defYear)) {
                    selectedYear = i;
                }
            }

            String s = String.format(Locale.US, "%02d", i + 1);
            if (i < monthValues.length) {
                monthValues[i] = s;
                if (s.equals(defMonth)) {
                    selectedMonth = i;
                }
            }
            if (i < dayValues.length) {
                dayValues[i] = s;
                // The date argument is parsed as an integer and padded again, so "5" and "05" both
                // select index 4. The argument must be present and numeric, or parseInt throws.
                if (s.equals(String.format(Locale.US, "%02d", Integer.parseInt(defDay)))) {
                    selectedDay = i;
                }
            }
        }
    }

    private void updateDayRange() {

        // The year is rebuilt as defaultYear plus the wheel index, which matches the label at that
        // index. 1911 is added before the leap-year test, so defaultYear 100 at index 5 checks
        // 2016 and lets February have 29 days.
        int year = getArguments().getInt("defaultYear") + yearPicker.getValue();
        int month = monthPicker.getValue() + 1;

        int maxDays = daysInMonth(year + 1911, month);

        // Only the maximum index changes. A 28-day month gives a maximum index of 27 (label "28"),
        // and NumberPicker moves a current value beyond it down to the new maximum.
        dayPicker.setMaxValue(maxDays - 1);
    }

    public void setConfirmListener(DateSelectListener listener) {
        confirmListener = listener;
    }

    @Override
    protected void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.title);
        findViewInRoot(R.id.picker_frame).setOnClickListener(cancelListener);
        yearPicker = (NumberPicker) findViewInRoot(R.id.year);
        monthPicker = (NumberPicker) findViewInRoot(R.id.month);
        dayPicker = (NumberPicker) findViewInRoot(R.id.date);
        Button cancelButton = (Button) findViewInRoot(R.id.but_cancel);
        Button doneButton = (Button) findViewInRoot(R.id.but_done);
        cancelButton.setOnClickListener(cancelListener);
        doneButton.setOnClickListener(doneListener);

        yearPicker.setWrapSelectorWheel(true);
        monthPicker.setWrapSelectorWheel(true);
        dayPicker.setWrapSelectorWheel(true);

        // initValues needs titleView and the three wheels found above, and the wheel setup below
        // uses its arrays and indices.
        initValues();

        // For each wheel, the value is reset to 0 and the range and labels are set first. Only
        // then is the stored index applied, so it refers to the final label list.
        yearPicker.setMinValue(0);
        yearPicker.setValue(0);
        yearPicker.setMaxValue(yearValues.length - 1);
        yearPicker.setDisplayedValues(yearValues);
        yearPicker.setValue(selectedYear);

        monthPicker.setMinValue(0);
        monthPicker.setValue(0);
        monthPicker.setMaxValue(monthValues.length - 1);
        monthPicker.setDisplayedValues(monthValues);
        monthPicker.setValue(selectedMonth);

        dayPicker.setMinValue(0);
        dayPicker.setValue(0);
        dayPicker.setMaxValue(dayValues.length - 1);
        dayPicker.setDisplayedValues(dayValues);
        dayPicker.setValue(selectedDay);

        yearPicker.setOnValueChangedListener(valueChangeListener);
        monthPicker.setOnValueChangedListener(valueChangeListener);
        dayPicker.setOnValueChangedListener(valueChangeListener);

        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.date_picker;
    }

    public interface DateSelectListener {
        void onDateSelected(int year, int mon, int day);
    }
}
