/*
 * Online guard-duty request form. initViews binds the fields, and onActivityCreated opens the road
 * data and prefills contact details from encrypted preferences. Tapping a field opens a picker
 * child fragment for the fee, date, start time, end time, district or road. The pickers write
 * their choices back into the views and into the shared calendar, guardDate, startMillis and
 * endMillis fields. Submitting checks the fields in a fixed order, builds a DataMap2 and sends it
 * with an UploadTask; a successful response resets the form. The send button follows the agreement
 * checkbox.
 */
package app.apply.order;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.PoliceAPP.R;

import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;
import app.api.UploadTask;
import app.log.LoggerFactory;
import app.picker.DatePicker;
import app.picker.StringPicker;
import app.picker.TimePicker;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.apply.ApplyPage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 線上填單
 */
public class ApplyGuardPage extends BaseFragment<ApplyPage> implements CompoundButton.OnCheckedChangeListener {
    private TextView hourlyView;
    private EditText themeEdit;
    private TextView dateView;
    private TextView startTimeView;
    private TextView endTimeView;
    private EditText countEdit;
    private EditText targetEdit;
    private EditText unitEdit;
    private TextView unitView;
    private TextView roadView;
    private EditText placeEdit;
    private EditText contactEdit;
    private EditText phoneEdit;
    private EditText emailEdit;
    private EditText noteEdit;
    private CheckBox agreeCheck;
    private View doneView;
    /**
     * Shared working calendar. onAttach moves it seven days ahead, the date picker sets its day,
     * and the time pickers set its hour and minute, so startMillis and endMillis carry the chosen
     * date.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Earliest allowed duty date, taken in onAttach as seven days after attach time; any picked
     * weekday before it is refused.
     */
    private Date minDate;
    /**
     * Set only when an accepted weekday is picked; submitForm formats it as the date prefix of
     * both time strings.
     */
    private Date guardDate;
    /**
     * Epoch millis of the picked start; zero means no start has been picked yet, and
     * showEndTimePicker checks for that.
     */
    private long startMillis;
    private long endMillis;
    /**
     * Created in onActivityCreated; the district picker, road picker and resetForm depend on it
     * existing.
     */
    private RoadDatabase roadDatabase;
    /**
     * Full name of the last picked road; the road view may show a shortened form and keeps this
     * full value in its tag.
     */
    private String roadName = "";

    /**
     * Handler for taps on the tip text; initViews also fires it once while binding the views.
     */
    private final AppPage.ClickHandler tipClickListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            sendPosition(10);
        }
    };

    /**
     * 恢復線上填單初始狀態
     */
    private void resetForm() {
        // Returns each picker label to its unselected text and clears the loaded roads, so the
        // road picker refuses until a district is picked again. Contact, phone, email and note
        // keep their text. Unchecking the box disables the send button through onCheckedChanged.
        hourlyView.setText("無");
        themeEdit.setText("");
        dateView.setText(R.string.select);
        startTimeView.setText(R.string.select);
        endTimeView.setText(R.string.select);
        countEdit.setText("");
        targetEdit.setText("");
        unitEdit.setText("");
        unitView.setText(R.string.select);
        roadView.setText(R.string.select);
        roadDatabase.clearRoads();
        placeEdit.setText("");
        agreeCheck.setChecked(false);
    }

    /**
     * 建立線上填單監聽器
     */
    private AppPage.ClickHandler createClickListener() {
        // A new handler is built for each view. It casts the clicked view to TextView before
        // switching on the id, so every view registered with it must be a TextView.
        return new AppPage.ClickHandler() {
            @Override
            public void onViewClick(View view) {
                TextView view2 = (TextView) view;
                switch (view.getId()) {
                    case R.id.sp_hourly: // 鐘點費
                        showFeePicker(view2);
                        break;

                    case R.id.sp_date: // 執勤日期
                        showDatePicker(view2);
                        break;

                    case R.id.sp_time_start: // 時間開始
                        showStartTimePicker(view2);
                        break;

                    case R.id.sp_time_end: // 時間結束
                        showEndTimePicker(view2);
                        break;

                    case R.id.sp_unit: // 行政區選擇
                        showDistrictPicker(view2);
                        break;

                    case R.id.sp_road: // 勤務地點
                        showRoadPicker(view2);
                        break;

                    case R.id.but_done: // 送出
                        submitForm();
                        break;
                }
            }
        };
    }

    /**
     * 註冊下拉清單收費
     */
    private void showFeePicker(final TextView view) {
        // Offers two fee choices; the picked string replaces the label unless it is empty.
        StringPicker picker = StringPicker.newInstance("選擇鐘點費", new String[]{"無","1000"});
        picker.setSelectionListener(new StringPicker.SelectionListener() {
            public void onSelected(DataMap2 data) {
                if (data.getStringOrNull("string").isEmpty()) return;
                view.setText(data.getStringOrNull("string"));
            }
        });
        addChildFragment(picker);
    }

    /**
     * 註冊下拉清單執勤日期
     */
    private void showDatePicker(final TextView view) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd (E)", Locale.TAIWAN);

        // 取得目前日期(yyyy/MM/dd)，預設選擇一星期後
        String text = view.getText().toString();
        String[] date;

        // With no date chosen yet, the picker opens at the working calendar's date, which is a
        // week ahead after onAttach. Years are in the ROC era (Gregorian year minus 1911), so 2025
        // becomes 114.
        if (text.isEmpty() || getString(R.string.select).equals(text)) {
            date = new String[]{
                    String.valueOf(calendar.get(Calendar.YEAR) - 1911),
                    String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1),
                    String.valueOf(calendar.get(Calendar.DATE)),
            };
            format.format(calendar.getTime());
        }
        else {
            // A chosen date shown as 114/03/18 (一) splits on the space and slashes into [114, 03,
            // 18], reopening the picker at that date.
            date = text.split(" ")[0].split("/");
        }

        DatePicker picker = new DatePicker();
        Bundle args = new Bundle();
        args.putInt("defaultYear", calendar.get(Calendar.YEAR) - 1911);
        args.putInt("dist", 3);
        args.putString("title", getString(R.string.apply_guard_date_hint));
        args.putString("year", date[0]);
        args.putString("month", date[1]);
        args.putString("date", date[2]);
        picker.setArguments(args);
        picker.setConfirmListener(new DatePicker.DateSelectListener() {
            public void onDateSelected(int year, int month, int date) {
                // The picker returns an ROC year and a 1-based month, e.g. 114, 3, 18 becomes
                // 2025, Calendar month 2, day 18.
                calendar.set(year + 1911, month - 1, date);
                // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 2 maps Monday to
                // Friday onto 0..4. Sunday gives -1 and Saturday gives 5, and both fail the range
                // check.
                int day = calendar.get(Calendar.DAY_OF_WEEK) - 2;

                if (day >= 0 && day <= 4) {
                    // A weekday earlier than minDate is refused and the calendar is reset to a
                    // week from now, leaving the shown date and guardDate unchanged.
                    if (calendar.getTime().before(minDate)) {
                        String min = format.format(minDate);
                        getAppPage().showMessage(R.string.apply_guard_date_over);
                        calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 7);
                    } else {
                        guardDate = calendar.getTime();

                        // 取得日期
                        String day1 = format.format(calendar.getTime());
                        String[] week = new String[]{"一", "二", "三", "四", "五"};

                        // 更新執勤日期
                        String message = String.format(Locale.US, "%03d/%02d/%02d (%s)",
                                year, month, date, week[day]);
                        view.setText(message);
                    }
                } else {
                    // Weekend picks are refused with the same calendar reset.
                    getAppPage().showMessage(R.string.apply_guard_date_tip);
                    calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, 7);
                }


            }
        });
        addChildFragment(picker);
    }

    /**
     * 註冊下拉清單行政區域
     */
    private void showDistrictPicker(final TextView view) {
        // District names come from one string array and codes from apply_district_code. The two
        // arrays must stay in the same order for the picked index to select the right code.
        StringPicker picker = StringPicker.newInstance(getString(R.string.district_picker),
                roadDatabase.getDistricts(getContext()));
        picker.useLocationMode(new StringPicker.SelectionListener() {
            public void onSelected(DataMap2 data) {
                // 更新行政區域
                view.setText(data.getStringOrNull("location"));

                // 取得行政區代號
                String[] districts = getResources().getStringArray(R.array.apply_district_code);
                String code = districts[data.getInt("index")];

                // 載入勤務地點
                roadDatabase.loadRoads(code);
                roadView.setText(R.string.select);
                roadView.setTag(null);
            }
        });
        addChildFragment(picker);
    }

    /**
     * 註冊下拉清單勤務地點
     */
    private void showRoadPicker(final TextView view) {
        // There are no roads before a district is picked or after resetForm. A district with no
        // matching rows still yields an empty list, so the picker opens.
        if (!roadDatabase.hasRoads()) {
            Toast.makeText(getContext(), R.string.unselected_district, Toast.LENGTH_SHORT).show();
        } else {
            StringPicker picker = StringPicker.newInstance(getString(R.string.road_picker),
                    roadDatabase.getRoads());
            picker.useRoadMode(new StringPicker.SelectionListener() {

                public void onSelected(DataMap2 data) {
                    roadName = data.getStringOrNull("road");

                    // Names longer than five characters show their first four plus an ellipsis,
                    // e.g. 中山北路一段 shows as 中山北路.... The tag keeps the full name for submitForm.
                    view.setText(roadName.length() > 5 ? roadName.substring(0, 4) + "..." : data.getStringOrNull("road"));
                    view.setTag(roadName);
                }
            });
            addChildFragment(picker);
        }
    }

    /**
     * 註冊下拉清單執勤時間開始
     */
    private void showStartTimePicker(final TextView view) {
        TimePicker picker = new TimePicker();
        // Opens at the working calendar's hour and minute, so it reopens at the last accepted
        // time.
        picker.setInitialTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setConfirmListener(new TimePicker.TimeSelectListener() {
            public void onTimeSelected(int hour, int min) {
                // The start hour must be 8 through 17. A refused pick changes neither the calendar
                // nor startMillis.
                if (hour > 17 || hour < 8) {
                    getAppPage().showMessage(R.string.apply_guard_date_error);
                } else {
                    // 更新開始時間
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, min);
                    // Writing through the shared calendar keeps the picked date, so startMillis
                    // holds a full date and time.
                    startMillis = calendar.getTimeInMillis();

                    String time = String.format(Locale.US, "%02d:%02d", hour, min);
                    view.setText(time);

                    // 結束時間自動設為開始時間+1小時
                    if ((hour + 1) > 23) return;
                    String string = String.format(Locale.US, "%02d:%02d", hour + 1, min);
                    endTimeView.setText(string);
                }
            }
        });
        addChildFragment(picker);
    }

    /**
     * 註冊下拉清單執勤時間結束
     */
    private void showEndTimePicker(final TextView view) {
        final TimePicker picker = new TimePicker();
        picker.setInitialTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        picker.setConfirmListener(new TimePicker.TimeSelectListener() {
            public void onTimeSelected(int hour, int min) {
                // The end hour must be 9 through 18.
                if (hour > 18 || hour < 9) {
                    getAppPage().showMessage(R.string.apply_guard_date_error);
                } else {
                    // 更新時間結束
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, min);
                    endMillis = calendar.getTimeInMillis();
                    // Keeps the picked start time but moves it to the currently picked date.
                    if (startMillis != 0) {
                        Calendar start = Calendar.getInstance();
                        start.setTimeInMillis(startMillis);
                        start.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                        startMillis = start.getTimeInMillis();
                    }
                    // With no start picked, startMillis is zero, so the interval is large and any
                    // end in range passes.
                    long interval = endMillis - startMillis;
                    // Integer division truncates to whole hours. Start 09:30 and end 10:15 give 45
                    // minutes, hours 0, and the pick is refused; 09:30 to 10:30 gives exactly 1
                    // and passes.
                    int hours = (int) (interval / (60 * 60 * 1000));

                    // 結束時間須晚於開始時間至少1小時
                    if (interval < 0 || hours < 1) {
                        getAppPage().showMessage(R.string.apply_guard_time_error);
                        // On refusal the calendar moves to one hour after the start, so the next
                        // end picker opens there. The end label keeps its old text.
                        calendar.setTimeInMillis(startMillis + 60 * 60 * 1000);
                    } else {
                        // 更新時間
                        String time = String.format(Locale.US, "%02d:%02d", hour, min);
                        view.setText(time);
                    }
                }
            }
        });
        addChildFragment(picker);
    }

    /**
     * 送出
     */
    private void submitForm() {
        String date = dateView.getText().toString();
        String hourly = hourlyView.getText().toString();
        String theme = themeEdit.getText().toString();
        String day, startTime, endTime, people, target, unit,admin, location, place, contact, phone, email,note;

        try {
            // The date text 114/03/18 (一) splits into day = 114/03/18 and date = 一, the character
            // inside the brackets. Text without a second space-separated part of at least two
            // characters throws here, and the date hint is shown.
            day = date.split(" ")[0];
            date = date.split(" ")[1].substring(1, 2);
        } catch (Exception e) {
            getAppPage().showMessage(R.string.apply_guard_date_hint);
            return;
        }

        startTime = startTimeView.getText().toString();
        endTime = endTimeView.getText().toString();
        people = countEdit.getText().toString();

        int count;

        // The count is parsed before the emptiness check below, so an empty or non-numeric count
        // stops here with the people hint.
        try {
            count = Integer.parseInt(people);
        } catch (NumberFormatException e) {
            getAppPage().showMessage(R.string.apply_guard_people_hint);
            return;
        }

        // check holds the string id of the first failing rule, in the order date, times, people,
        // target, unit, district and road, place, contact, phone, email. At most one message is
        // shown, at the end.
        int check = 0;
        if (day.isEmpty() || getString(R.string.select).equals(day)) {
            check = R.string.apply_guard_date_hint;
        } else {
            if (startTime.isEmpty() || getString(R.string.select).equals(startTime)
                    || endTime.isEmpty() || getString(R.string.select).equals(endTime)) {
                check = R.string.apply_guard_time_hint;
            } else {
                if (people.isEmpty()) {
                    check = R.string.apply_guard_people_hint;
                } else if (count < 20) {
                    check = R.string.apply_guard_people_empty;
                } else {
                    target = targetEdit.getText().toString();
                    unit = unitEdit.getText().toString();
                    admin = unitView.getText().toString();
                    // The road is read from the tag, which holds the full name; a null tag after a
                    // district change counts as unselected.
                    location = roadView.getTag() == null ? "" : String.valueOf(roadView.getTag());
                    place = placeEdit.getText().toString();
                    if (target.isEmpty()) {
                        check = R.string.apply_guard_target_hint;
                    } else if (unit.isEmpty()) {
                        check = R.string.apply_guard_unit_hint;
                    } else if (admin.isEmpty() || admin.equals(getString(R.string.select))
                            || location.isEmpty() || location.equals(getString(R.string.select))) {
                        check = R.string.apply_guard_place_select;
                    } else if (place.isEmpty()) {
                        check = R.string.apply_guard_place_hint;
                    } else {
                        contact = contactEdit.getText().toString();
                        phone = phoneEdit.getText().toString();
                        email = emailEdit.getText().toString();

                        if (contact.isEmpty()) {
                            check = R.string.apply_guard_contact_hint;
                        } else if (phone.isEmpty()) {
                            check = R.string.apply_guard_phone_hint;
                        } else if (email.isEmpty()) {
                            check = R.string.apply_guard_email_hint;
                        } else {
                            // Each time becomes e.g. 2025-03-18 09:00 by prefixing the accepted
                            // duty date; the pattern's trailing space separates date and time.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ", Locale.TAIWAN);
                            startTime = format.format(guardDate) + startTime;
                            endTime = format.format(guardDate) + endTime;
                            note = noteEdit.getText().toString();

                            // An empty theme is sent as a fixed default title.
                            if (theme.isEmpty()) {
                                theme = "交通安全宣導";
                            }
                            DataMap2 data = new DataMap2();
                            data.put("hourly_fee", hourly);
                            data.put("title", theme);
                            // The day field carries the weekday character, not the date; the date
                            // appears only inside the time strings.
                            data.put("day", date);
                            data.put("time_start", startTime);
                            data.put("time_end", endTime);
                            data.put("people", people);
                            data.put("target", target);
                            data.put("unit", unit);
                            data.put("admin", admin);
                            // Road name and place text are joined with no separator.
                            data.put("location", location + place);
                            data.put("contact_person", contact);
                            data.put("contact_phone", phone);
                            data.put("email", email);
                            data.put("notes", note);
                            LoggerFactory.getLogger("P02").log(data.toString());

                            // The progress indicator shows while the upload runs. A success
                            // message and resetForm follow a successful response; otherwise the
                            // response message appears in an alert.
                            new UploadTask(getContext(), data) {
                                @Override
                                protected void onPreExecute() {
                                    getAppPage().showProgress(getString(R.string.upload));
                                }

                                @Override
                                protected void onPostExecute(ApiResponse response) {
                                    getAppPage().dismissProgress();

                                    if (response.isSuccess()) {
                                        getAppPage().showMessage(R.string.apply_guard_success);
                                        resetForm();
                                    } else {
                                        getAppPage().showAlert(response.message);
                                    }
                                }
                            }.execute();
                        }
                    }
                }
            }
        }

        if (check != 0) {
            getAppPage().showMessage(check);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opens the road data, then prefills contact, phone and email by decrypting the stored
        // user name, phone and mail.
        roadDatabase = new RoadDatabase(getContext());
        contactEdit.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_name")));
        phoneEdit.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_phone")));
        emailEdit.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_mail")));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Moves the shared calendar a week ahead and records it as the earliest date, which is
        // also where the date picker first opens.
        calendar.add(Calendar.DATE, 7);
        minDate = calendar.getTime();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Send is usable only while the agreement box is checked.
        doneView.setEnabled(isChecked);
    }

    @Override
    protected void initViews() {
        findViewInRoot(R.id.view_guard).setOnClickListener(getAppPage().emptyClickListener);
        TextView tipView = (TextView) findViewInRoot(R.id.view_tip);
        hourlyView = (TextView) findViewInRoot(R.id.sp_hourly);
        hourlyView.setOnClickListener(createClickListener());
        dateView = (TextView) findViewInRoot(R.id.sp_date);
        dateView.setOnClickListener(createClickListener());
        startTimeView = (TextView) findViewInRoot(R.id.sp_time_start);
        startTimeView.setOnClickListener(createClickListener());
        endTimeView = (TextView) findViewInRoot(R.id.sp_time_end);
        endTimeView.setOnClickListener(createClickListener());
        unitView = (TextView) findViewInRoot(R.id.sp_unit);
        unitView.setOnClickListener(createClickListener());
        roadView = (TextView) findViewInRoot(R.id.sp_road);
        roadView.setOnClickListener(createClickListener());
        themeEdit = (EditText) findViewInRoot(R.id.edit_theme);
        countEdit = (EditText) findViewInRoot(R.id.edit_count);
        targetEdit = (EditText) findViewInRoot(R.id.edit_target);
        unitEdit = (EditText) findViewInRoot(R.id.edit_unit);
        placeEdit = (EditText) findViewInRoot(R.id.edit_place);
        contactEdit = (EditText) findViewInRoot(R.id.edit_contact);
        phoneEdit = (EditText) findViewInRoot(R.id.edit_phone);
        emailEdit = (EditText) findViewInRoot(R.id.edit_email);
        noteEdit = (EditText) findViewInRoot(R.id.edit_note);
        agreeCheck = (CheckBox) findViewInRoot(R.id.check_agree);
        doneView = findViewInRoot(R.id.but_done);
        agreeCheck.setOnCheckedChangeListener(this);
        doneView.setOnClickListener(createClickListener());

        // ========== 專案資訊提示區 ==========
        SpannableString string = new SpannableString(getString(R.string.apply_guard_tip));
        int color1 = ContextCompat.getColor(getContext(), R.color.font_black);
        int color2 = ContextCompat.getColor(getContext(), R.color.blue);
        // The first seven characters of the tip are black and the rest blue; the tip text needs at
        // least seven characters or setSpan throws.
        string.setSpan(new ForegroundColorSpan(color1), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(color2), 7, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipView.setText(string);
        tipView.setOnClickListener(tipClickListener);
        // Runs the tip handler once, as if tapped, right after the views are bound.
        tipClickListener.onClick(tipView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apply_guard;
    }

    @Override
    protected boolean shouldListenKeyboard() {
        return true;
    }
}
