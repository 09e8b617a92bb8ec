/*
 * Shows hour and minute wheels labelled with zero-padded numbers and reports the chosen time
 * through TimeSelectListener. onCreate builds the label arrays, and initViews wires the views and
 * applies the time from setInitialTime. Done passes both wheel values to the listener and then
 * closes the fragment through the cancel path.
 */
package app.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import com.PoliceAPP.R;
import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import java.util.Locale;

public class TimePicker extends BaseFragment {

    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private TimeSelectListener confirmListener;
    private int hour;
    private int minute;
    private String[] hourValues;
    private String[] minuteValues;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews reads these arrays, so they must be filled before the views are set up.
        hourValues = new String[24];
        minuteValues = new String[60];

        // One loop of 60 fills both arrays, labelling each index i with its two-digit form, so 7
        // becomes "07". The hour array stops at index 23.
        for (int i = 0; i < minuteValues.length; i++) {

            String s = String.format(Locale.US, "%02d", i);
            minuteValues[i] = s;

            if (i < hourValues.length) {
                hourValues[i] = s;
            }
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
                // Wheel values equal the numbers on their labels, so they are passed on unchanged;
                // the "09" hour label gives 9.
                confirmListener.onTimeSelected(hourPicker.getValue(), minutePicker.getValue());
            }
            cancelListener.onClick(v);
        }
    };

    public void setConfirmListener(TimeSelectListener listener) {
        confirmListener = listener;
    }

    /**
     * Must be called before initViews to take effect. hr should be 0 to 23 and min 0 to 59 to
     * match the wheel ranges, and both default to 0.
     */
    public void setInitialTime(int hr, int min) {
        hour = hr;
        minute = min;
    }

    @Override
    protected void initViews() {

        hourPicker = (NumberPicker) findViewInRoot(R.id.hour);
        minutePicker = (NumberPicker) findViewInRoot(R.id.minute);

        // Taps on the outer frame cancel, just like the Cancel button.
        findViewInRoot(R.id.picker_frame).setOnClickListener(cancelListener);
        // swallows clicks on the content so they don't close the picker
        findViewInRoot(R.id.picker_content).setOnClickListener(new AppPage.ClickHandler() {
            @Override
            public void onViewClick(View v) {
            }
        });
        findViewInRoot(R.id.but_cancel).setOnClickListener(cancelListener);
        findViewInRoot(R.id.but_done).setOnClickListener(doneListener);

        hourPicker.setWrapSelectorWheel(true);

        hourPicker.setMinValue(0);
        hourPicker.setValue(0);
        hourPicker.setMaxValue(hourValues.length - 1);
        hourPicker.setDisplayedValues(hourValues);
        hourPicker.setValue(hour);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        minutePicker.setWrapSelectorWheel(true);
        minutePicker.setMinValue(0);
        minutePicker.setValue(0);
        minutePicker.setMaxValue(minuteValues.length - 1);
        minutePicker.setDisplayedValues(minuteValues);
        minutePicker.setValue(minute);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.time_picker;
    }

    public interface TimeSelectListener {
        void onTimeSelected(int hour, int minute);
    }
}
