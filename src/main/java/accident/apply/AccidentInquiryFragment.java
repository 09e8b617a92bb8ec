/*
 * Accident-case inquiry screen: the user enters a case number and picks an occurrence date, may
 * add an ID number and a two-part car plate, and the reply replaces the description area. The
 * picker shows years counted from 1911, while the request carries a yyyy-MM-dd date built from
 * selectedDate, which only the picker's confirm callback sets. Input filters set in initViews
 * limit what each field can hold, and the inquire handler validates before it builds any request.
 */
package accident.apply;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.api.PageTask;
import app.api.ResultCallback;
import app.api.model.ApiResponse;
import app.api.model.FormData;
import app.api.util.CryptoUtil;
import app.apply.order.CodeInputFilter;
import app.file2.RecyclerUtils;
import app.input.CarPlateFilter;
import app.picker.DatePicker;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.apply.ApplyPage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;

public class AccidentInquiryFragment extends BaseFragment<ApplyPage> {

  private EditText snEdit, idEdit, carFirstEdit, carLastEdit;
  private TextView dateText;

  private View descriptionView, resultView;
  private TextView resultText, subtitleText;

  /**
   * Captured once when the fragment is created and used only to seed the picker's defaults.
   */
  private Calendar calendar = Calendar.getInstance();
  /**
   * Null until the user confirms a date in the picker; while null, the inquiry stops with the date
   * hint.
   */
  private Calendar selectedDate;

  @Override protected int getLayoutId() {
    return R.layout.accident_inquiry;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the page's more button, passing zero and no listener, when this view goes away.
    getAppPage().setMoreButton(0, null);
  }

  @Override protected void initViews() {
    snEdit = (EditText) findViewInRoot(R.id.edit_sn);
    idEdit = (EditText) findViewInRoot(R.id.edit_id);
    carFirstEdit = (EditText) findViewInRoot(R.id.edit_car_first);
    carLastEdit = (EditText) findViewInRoot(R.id.edit_car_last);
    dateText = (TextView) findViewInRoot(R.id.sp_date);
    descriptionView = findViewInRoot(R.id.view_description);
    resultView = findViewInRoot(R.id.view_result);

    findViewInRoot(R.id.but_inquire).setOnClickListener(inquireClickListener);
    subtitleText = (TextView) findViewInRoot(R.id.txt_subtitle);
    resultText = (TextView) findViewInRoot(R.id.txt_result);

    // The inquiry area gets the content height minus one m5 and two m10 dimensions, e.g. a
    // 1000-pixel content height with 50-pixel m5 and 80-pixel m10 gives 1000 - 50 - 160 = 790
    // pixels.
    int totalH = RecyclerUtils.getContentHeight(getAppPage());
    RecyclerUtils.measureHeight(findViewInRoot(R.id.subtitle));
    int zoneAH = (int) getResources().getDimension(R.dimen.m5);
    int buttonH = (int) getResources().getDimension(R.dimen.m10);
    findViewInRoot(R.id.view_accident_inquiry).setOnClickListener(getAppPage().emptyClickListener);
    findViewInRoot(R.id.view_accident_inquiry).getLayoutParams().height =
        totalH - zoneAH - 2 * buttonH;
    findViewInRoot(R.id.view_accident_inquiry).requestLayout();

    dateText.setOnClickListener(dateClickListener);
    // Case numbers are upper-cased and cut to 9 characters, and ID numbers to 10 after
    // CodeInputFilter, which matches the 10-character length the inquire handler demands of a
    // non-empty ID.
    snEdit.setFilters(new InputFilter[] { new InputFilter.AllCaps(), new InputFilter.LengthFilter(
        9) });
    idEdit.setFilters(
        new InputFilter[] { new InputFilter.AllCaps(), new CodeInputFilter(), new InputFilter.LengthFilter(
            10) });
    // One filter array is shared by both plate halves, each upper-cased, passed through
    // CarPlateFilter and limited to 4 characters.
    InputFilter carNoFilter[] = {
        new InputFilter.AllCaps(), new CarPlateFilter(), new InputFilter.LengthFilter(4)
    };
    carFirstEdit.setFilters(carNoFilter);
    carLastEdit.setFilters(carNoFilter);
  }

  private final View.OnClickListener dateClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      final TextView textView = (TextView) view;
      DatePicker datePicker = new DatePicker();
      Bundle bundle = new Bundle();
      bundle.putInt("defaultYear", calendar.get(Calendar.YEAR) - 1921);
      bundle.putString("title", getString(R.string.date_picker));
      try {
        // If the label is not three slash-separated parts, split yields too few elements and the
        // index exception drops to the catch, which seeds the picker from today instead; a date
        // chosen earlier reopens with its own strings.
        String split[] = textView.getText().toString().split("/");
        bundle.putString("year", split[0]);
        bundle.putString("month", split[1]);
        bundle.putString("date", split[2]);
      } catch (Exception e) {
        // The year is the calendar year minus 1911, matching the picker's numbering; the month is
        // zero-padded and 1-based because Calendar.MONTH starts at 0.
        bundle.putString("year", "" + (calendar.get(Calendar.YEAR) - 1911));
        bundle.putString("month", String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1));
        bundle.putString("date", "" + calendar.get(Calendar.DATE));
      }
      datePicker.setArguments(bundle);
      datePicker.setConfirmListener(new DatePicker.DateSelectListener() {
        @Override public void onDateSelected(int year, int month, int date) {
          selectedDate = Calendar.getInstance();
          // Adds 1911 back to the year and turns the 1-based month into Calendar's 0-based one;
          // the label gets a three-digit year and two-digit month and day, the shape the split
          // above reads back.
          selectedDate.set(1911 + year, month - 1, date);
          textView.setText(String.format(Locale.US, "%03d/%02d/%02d", year, month, date));
        }
      });
      addChildFragment(datePicker);
    }
  };

  private final View.OnClickListener inquireClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

      String sn = snEdit.getText().toString();
      String date = selectedDate != null ? dateFormat.format(selectedDate.getTime()) : "";
      String id = idEdit.getText().toString();
      // The plate counts as empty unless both halves have text: first half ABC and second half 12
      // send car_no ABC-12, but a single filled half sends an empty car_no.
      boolean isCarEmpty =
          !(!carFirstEdit.getText().toString().isEmpty() && !carLastEdit.getText()
              .toString()
              .isEmpty());
      String carNo = !isCarEmpty ? carFirstEdit.getText().toString()
          + "-"
          + carLastEdit.getText().toString() : "";

      // The first matching check wins: missing case number, then missing date, then an ID of 1 to
      // 9 characters; an empty ID passes, and zero lets the request go.
      int errorCode =
          sn.isEmpty() ? R.string.apply_traffic_sn_hint
              : date.isEmpty() ? R.string.apply_traffic_date_hint
                  : date.isEmpty() && id.isEmpty() && isCarEmpty ? R.string.apply_traffic_inquiry_tip
                      : id.length() > 0 && id.length() < 10 ? R.string.id_hint_real : 0;

      if (errorCode != 0) {
        getAppPage().showMessage(errorCode);
        return;
      }

      FormData formData = new FormData();
      formData.add("case_no", sn);
      formData.add("time_occur", date);
      formData.add("id_number", id);
      formData.add("car_no", carNo);
      formData.toString();

      // Runs the P05 request with error display hidden and no progress indicator; both callbacks
      // hide the description area and show the result area.
      new PageTask(getAppPage(), "P05").hideError()
          .setShowProgress(false)
          .setResultListener(new ResultCallback() {
            @Override public void onSuccess(ApiResponse response) {
              descriptionView.setVisibility(View.GONE);
              resultView.setVisibility(View.VISIBLE);
              subtitleText.setText(R.string.phone_result);
              resultText.setText(response.message);
            }

            @Override public void onFailure(ApiResponse response) {
              descriptionView.setVisibility(View.GONE);
              resultView.setVisibility(View.VISIBLE);
              subtitleText.setText(R.string.phone_result);
              // When the failure response still reports success, its state field is decrypted
              // through CryptoUtil and shown, and a missing state field leaves the result text as
              // it was; otherwise the response message is shown.
              if (response.isSuccess()) {
                try {
                  final String data = response.json.getString("state");
                  String message = CryptoUtil.getInstance().decrypt(data);

                  resultText.setText(message);
                } catch (JSONException e) {
                }
              } else resultText.setText(response.message);
            }
          })
          .execute(formData);
    }
  };
}
