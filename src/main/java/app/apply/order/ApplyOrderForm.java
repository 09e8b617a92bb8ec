/*
 * Collects an applicant's details, a district-and-road address, an appointment date and half-day,
 * past burglary information and an outreach unit, then validates them and posts them as a form
 * through PageTask under the code "P03". initViews binds every widget to a field, attaches one
 * click listener per picker field and seeds the three calendars and the stored user details. Each
 * picker listener opens a child picker fragment and writes the choice back into its TextView, and
 * sometimes into the view's tag, which the submit listener later reads. The submit listener is
 * reachable only after the agreement box is checked, because agreeListener is what attaches it to
 * the send button.
 */
package app.apply.order;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.api.PageTask;
import app.api.ResultCallback;
import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.model.FormData;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;
import app.media.Gender;
import app.picker.DatePicker;
import app.picker.DoublePicker;
import app.picker.StringPicker;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.apply.ApplyPage;
import gov.alvavo.police.feature.help.ValidateView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Fragment hosted by an ApplyPage; views exist only after initViews runs, so every listener below
 * assumes that call has happened.
 */
public class ApplyOrderForm extends BaseFragment<ApplyPage> {
    /**
     * Colours the first three characters of the tip string black and the rest blue; the resource
     * string must be at least three characters long, or setSpan throws IndexOutOfBoundsException.
     */
    private Spannable buildTipText() {
        String text = getString(R.string.apply_order_tip);
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.font_black)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue)), 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Picker-backed fields: the visible text holds the chosen label, and several also carry a tag
     * (a 1/0 flag, a code or an index) that submission reads instead of the text.
     */
    private TextView spCity, spGender, spDistrict, spRoad, spTime, spTimeType, spStolen, spStolenTime, spEligibility, spDetect, spUnit;
    private EditText editName, editAge, editId, editPassword, editPhone, editMobile, editEmail;
    private EditText editLane, editAlley, editNumber;
    private EditText editUnitName, editAuthCode;
    /**
     * Supplies district names and, once loadRoads has run for a district, that district's road
     * list.
     */
    private RoadDatabase addressProvider;
    private ValidateView validateView;
    /**
     * deadlineCalendar is today at 23:59, orderCalendar holds the chosen appointment date and
     * stolenCalendar the chosen burglary date; the pickers change the last two, and submission
     * compares both against the deadline.
     */
    private Calendar deadlineCalendar, orderCalendar, stolenCalendar;
    private View sendButton;

    private final View.OnClickListener tipListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            // Throws NullPointerException if the page is gone, rather than reaching sendPosition
            // with no host.
            Objects.requireNonNull(getAppPage());
            sendPosition(30);
        }
    };

    private final View.OnClickListener cityListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            TextView textView = (TextView) v;
            DoublePicker picker =
                    DoublePicker.newInstance("現居臺北市", new String[]{"是", "否"});
            picker.setSelectionListener(new DoublePicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 selectedData) {
                    textView.setText(selectedData.getStringOrNull("string"));
                    // Yes/no pickers store 1 for the first option ("是") and 0 for the second, so
                    // index 0 becomes tag 1 and index 1 becomes tag 0.
                    textView.setTag(selectedData.getInt("index") == 0 ? 1 : 0);
                }
            });
            addChildFragment(picker);
        }
    };

    private final View.OnClickListener genderListener = new AppPage.ClickHandler() {
        private static void applySelection(TextView textView, DataMap2 selectedData) {
            // The index arrives untyped; only an Integer is mapped to a Gender entry, whose label
            // is shown and whose code becomes the tag sent as "gender".
            Object obj = selectedData.get("index");
            if (obj instanceof Integer) {
                int index = (Integer) obj;
                Gender gender = Gender.getEntries().get(index);
                textView.setText(gender.getLabel());
                textView.setTag(gender.getCode());
            } else {
                new StringBuilder().append("index 資料缺失或類型錯誤：").append(obj);
            }
        }

        @Override
        public void onViewClick(View v) {
            TextView textView = (TextView) v;
            // The picker lists Gender labels in the same order as Gender.getEntries(), which lets
            // the returned index select the matching entry.
            StringPicker picker = StringPicker.newInstance("選擇性別", Gender.Companion.getLabels());
            picker.useLocationMode(
                    selectedData -> applySelection(textView, selectedData)
            );
            addChildFragment(picker);
        }
    };

    private final View.OnClickListener districtListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            TextView textView = (TextView) v;
            StringPicker picker =
                    StringPicker.newInstance(
                            getString(R.string.district_picker),
                            getAddressProvider(ApplyOrderForm.this)
                                .getDistricts(getContext())
                    );
            picker.useLocationMode(new StringPicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 selectedData) {
                    textView.setText(selectedData.getStringOrNull("location"));
                    String districtCode =
                            getResources().getStringArray(R.array.apply_district_code)[selectedData.getInt("index")];
                    getAddressProvider(ApplyOrderForm.this).loadRoads(districtCode);
                    // Resetting the road text to the select placeholder makes the address check
                    // fail until a road from the newly loaded list is picked.
                    getSpRoad(ApplyOrderForm.this).setText(R.string.select);
                }
            });
            addChildFragment(picker);
        }
    };

    private final View.OnClickListener roadListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            TextView textView = (TextView) v;
            // Roads are only available after a district has been chosen, which triggers loadRoads;
            // until then a toast is shown instead of the picker.
            if (!getAddressProvider(ApplyOrderForm.this).hasRoads())
                getAppPage().showToast(R.string.unselected_district);
            else {
                StringPicker picker = StringPicker.newInstance(getString(R.string.road_picker),
                        getAddressProvider(ApplyOrderForm.this)
                                .getRoads());
                picker.useRoadMode(new StringPicker.SelectionListener() {
                    @Override
                    public void onSelected(DataMap2 selectedData) {
                        String road = selectedData.getStringOrNull("road");
                        // Long names are shortened for display only: a six-character road shows
                        // its first four characters plus "...", while a five-character road is
                        // shown whole.
                        textView.setText(road.length() > 5
                                ? road.substring(0, 4) + "..."
                                : selectedData.getStringOrNull("road"));

                        // The full road name goes into the tag, and submission builds the address
                        // from the tag, not from the shortened text.
                        textView.setTag(road);
                    }
                });
                addChildFragment(picker);
            }
        }
    };

    // Dates are shown as Minguo years (Gregorian year - 1911).
    private final View.OnClickListener orderDateListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            TextView textView = (TextView) view;
            DatePicker picker = new DatePicker();
            Bundle args = new Bundle();
            // The picker works in Minguo years, so with an order date in 2024 the default year is
            // 2024 - 1911 = 113.
            args.putInt("defaultYear", getOrderCalendar(ApplyOrderForm.this).get(Calendar.YEAR) - 1911);
            args.putString("title", "請選擇預約日期");

            try {
                // Text such as "113/05/07" splits into year, month and day to preselect the
                // picker; the placeholder text has no slashes, so parts[1] throws and the catch
                // falls back to the calendar's values.
                String[] parts = textView.getText().toString().split("/");
                args.putString("year", parts[0]);
                args.putString("month", parts[1]);
                args.putString("date", parts[2]);
            } catch (Exception e) {
                args.putString("year", String.valueOf(getOrderCalendar(ApplyOrderForm.this).get(Calendar.YEAR) - 1911));
                args.putString("month", String.format(Locale.US, "%02d", getOrderCalendar(ApplyOrderForm.this).get(Calendar.MONTH) + 1));
                args.putString("date", String.valueOf(getOrderCalendar(ApplyOrderForm.this).get(Calendar.DAY_OF_MONTH)));
            }

            picker.setArguments(args);
            picker.setConfirmListener(new DatePicker.DateSelectListener() {
                @Override
                public void onDateSelected(int year, int month, int date) {
                    // The picker year is converted back to Gregorian, and the month to Calendar's
                    // zero-based form: 113, 5, 7 becomes 2024, 4, 7. The time of day set by
                    // getInstance is kept.
                    getOrderCalendar(ApplyOrderForm.this).set(year + 1911, month - 1, date);
                    // Pads to three, two and two digits, so 113, 5, 7 is shown as "113/05/07", a
                    // form the split above can parse again.
                    String day = String.format(Locale.US, "%03d/%02d/%02d", year, month, date);
                    textView.setText(day);
                }
            });
            addChildFragment(picker);
        }
    };

    private final View.OnClickListener orderTimeListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            TextView textView = (TextView) v;
            // Only the label ("上午" or "下午") is stored, as text; submission sends that text as
            // period_order.
            DoublePicker picker =
                    DoublePicker.newInstance("請選擇預約時間", new String[]{"上午", "下午"});
            picker.setSelectionListener(new DoublePicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 selectedData) {
                    textView.setText(selectedData.getStringOrNull("string"));
                }
            });
            addChildFragment(picker);
        }
    };

    private final View.OnClickListener stolenListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            TextView textView = (TextView) v;
            DoublePicker picker =
                    DoublePicker.newInstance("家中曾遭竊", new String[]{"是", "否"});
            picker.setSelectionListener(new DoublePicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 selectedData) {
                    // Choosing "否" (index 1) hides the burglary-date field; choosing "是" shows it
                    // again.
                    int index = selectedData.getInt("index");
                    if (index == 1)
                        getSpStolenTime(ApplyOrderForm.this).setVisibility(View.GONE);
                    else
                        getSpStolenTime(ApplyOrderForm.this).setVisibility(View.VISIBLE);
                    textView.setText(selectedData.getStringOrNull("string"));
                    textView.setTag(selectedData.getInt("index") == 0 ? 1 : 0);
                }
            });
            addChildFragment(picker);
        }
    };

    private final View.OnClickListener stolenDateListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            TextView textView = (TextView) view;
            DatePicker picker = new DatePicker();
            Bundle args = new Bundle();
            args.putInt("defaultYear", getStolenCalendar(ApplyOrderForm.this).get(Calendar.YEAR) - 1921);
            args.putString("title", getString(R.string.apply_order_stolen_time_hint));

            try {
                String[] parts = textView.getText().toString().split("/");
                args.putString("year", parts[0]);
                args.putString("month", parts[1]);
                args.putString("date", parts[2]);
            } catch (Exception e) {
                args.putString("year", String.valueOf(getStolenCalendar(ApplyOrderForm.this).get(Calendar.YEAR) - 1911));
                args.putString("month", String.format(Locale.US, "%02d", getStolenCalendar(ApplyOrderForm.this).get(Calendar.MONTH) + 1));
                args.putString("date", String.valueOf(getStolenCalendar(ApplyOrderForm.this).get(Calendar.DAY_OF_MONTH)));
            }

            picker.setArguments(args);
            picker.setConfirmListener(new DatePicker.DateSelectListener() {
                @Override
                public void onDateSelected(int year, int month, int date) {
                    // Same Minguo-to-Gregorian conversion as the appointment date; submission only
                    // reads stolenCalendar when the burglary flag is 1.
                    getStolenCalendar(ApplyOrderForm.this).set(year + 1911, month - 1, date);
                    String day = String.format(Locale.US, "%03d/%02d/%02d", year, month, date);
                    textView.setText(day);
                }
            });
            addChildFragment(picker);
        }
    };

    private final View.OnClickListener eligibilityListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            TextView textView = (TextView) v;
            String[] data =
                    new String[] {"現住房屋所有人", "現租人", "前兩者同戶籍之眷屬並具有法律行為能力者"};
            StringPicker picker =
                    StringPicker.newInstance(getString(R.string.apply_order_eligibility_hint), data);
            picker.setSelectionListener(new StringPicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 selectedData) {
                    textView.setText(selectedData.getStringOrNull("string"));
                    textView.setTag(selectedData.getStringOrNull("index"));
                }
            });
            addChildFragment(picker);
        }
    };

    private final View.OnClickListener detectListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            TextView textView = (TextView) view;
            DoublePicker picker =
                    DoublePicker.newInstance("曾接受防竊安全檢測", new String[]{"是", "否"});
            picker.setSelectionListener(new DoublePicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 selectedData) {
                    textView.setText(selectedData.getStringOrNull("string"));
                    textView.setTag(selectedData.getInt("index") == 0 ? 1 : 0);
                }
            });
            addChildFragment(picker);
        }
    };

    private final View.OnClickListener unitListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            TextView textView = (TextView) v;
            // Unit names come from the apply_order_unit resource; submission sends the visible
            // name, while the tag keeps the numeric index.
            String[] data = getResources().getStringArray(R.array.apply_order_unit);
            StringPicker picker =
                    StringPicker.newInstance(getString(R.string.apply_order_unit_hint), data);
            picker.setSelectionListener(new StringPicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 selectedData) {
                    textView.setText(selectedData.getStringOrNull("string"));
                    textView.setTag(selectedData.getInt("index"));
                }
            });
            addChildFragment(picker);
        }
    };

    private final View.OnClickListener codeRefreshListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            // Generates a new code in the ValidateView, so any code already typed no longer
            // matches.
            getValidateView(ApplyOrderForm.this).refresh();
        }
    };

    private final CompoundButton.OnCheckedChangeListener agreeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The send button is enabled only while the box is checked; the submit listener is
            // attached on the first check and stays attached when the box is unchecked, since
            // disabling alone blocks clicks.
            getSendButton(ApplyOrderForm.this).setEnabled(isChecked);
            if (isChecked)
                getSendButton(ApplyOrderForm.this)
                        .setOnClickListener(getSubmitListener(ApplyOrderForm.this));
        }
    };

    private final View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // String.valueOf turns a tag of Integer 1 or String "1" into "1" alike; a tag that was
            // never set becomes the text "null".
            String isCitizen = String.valueOf(getSpCity(ApplyOrderForm.this).getTag());
            String name = getEditName(ApplyOrderForm.this).getText().toString();
            String gender = String.valueOf(getSpGender(ApplyOrderForm.this).getTag());
            String age = getEditAge(ApplyOrderForm.this).getText().toString();
            String id = getEditId(ApplyOrderForm.this).getText().toString();
            String password = getEditPassword(ApplyOrderForm.this).getText().toString();
            String phone = getEditPhone(ApplyOrderForm.this).getText().toString();
            String mobile = getEditMobile(ApplyOrderForm.this).getText().toString();
            String email = getEditEmail(ApplyOrderForm.this).getText().toString();
            String district = getSpDistrict(ApplyOrderForm.this).getText().toString();
            String road = String.valueOf(getSpRoad(ApplyOrderForm.this).getTag());
            String lane = getEditLane(ApplyOrderForm.this).getText().toString();
            String alley = getEditAlley(ApplyOrderForm.this).getText().toString();
            String number = getEditNumber(ApplyOrderForm.this).getText().toString();

            // The address is the road tag followed by the non-empty parts with their suffixes:
            // road "中山路", lane "5", no alley and number "12" give "中山路5巷12號".
            StringBuilder address = new StringBuilder(road);
            if (!lane.isEmpty()) address.append(lane).append('巷');
            if (!alley.isEmpty()) address.append(alley).append('弄');
            if (!number.isEmpty()) address.append(number).append('號');

            String orderTime = getSpTime(ApplyOrderForm.this).getText().toString();
            String periodOrder = getSpTimeType(ApplyOrderForm.this).getText().toString();
            String timeOrder = getSpTimeType(ApplyOrderForm.this).getText().toString();
            String isStolen = String.valueOf(getSpStolen(ApplyOrderForm.this).getTag());
            String stolenTime = getSpStolenTime(ApplyOrderForm.this).getText().toString();
            String eligibility = String.valueOf(getSpEligibility(ApplyOrderForm.this).getTag());
            String isApplied = String.valueOf(getSpDetect(ApplyOrderForm.this).getTag());
            String unit = getSpUnit(ApplyOrderForm.this).getText().toString();
            String advocate_name = getEditUnitName(ApplyOrderForm.this).getText().toString();
            String authCode = getEditAuthCode(ApplyOrderForm.this).getText().toString();
            // Picker fields still showing this placeholder count as unchosen in the checks below.
            String select = getString(R.string.select);

            // First failing check decides the message; 0 means the form is valid.
            int errorRes =
                    name.isEmpty()
                            ? R.string.name_hint
                            : age.isEmpty()
                            ? R.string.apply_order_age_hint
                            : password.isEmpty()
                            ? R.string.pw_hint
                            : phone.isEmpty()
                            ? R.string.phone_hint
                            : mobile.isEmpty()
                            ? R.string.mobile_tip
                            : email.isEmpty()
                            ? R.string.email_hint
                            : district.equals(select) || getSpRoad(ApplyOrderForm.this).getText().toString().equals(select)
                            ? R.string.apply_order_address_hint
                            : orderTime.equals(select) || periodOrder.equals(select)
                            ? R.string.apply_order_time_hint
                            : getOrderCalendar(ApplyOrderForm.this)
                            .getTime()
                            .before(getDeadlineCalendar(ApplyOrderForm.this).getTime())
                            ? R.string.apply_order_time_error
                            : isStolen.equals("1")
                            && stolenTime.equals(getString(R.string.apply_order_stolen_time))
                            ? R.string.apply_order_stolen_time_hint
                            : isStolen.equals("1") && getStolenCalendar(ApplyOrderForm.this)
                            .getTime()
                            .after(getDeadlineCalendar(ApplyOrderForm.this).getTime())
                            ? R.string.apply_order_stolen_time_error
                            : unit.equals(select)
                            ? R.string.apply_order_unit_hint
                            : authCode.isEmpty()
                            ? R.string.help_network_code_hint
                            : (!getValidateView(ApplyOrderForm.this).getCode().equals(authCode))
                            ? R.string.help_network_code_error
                            : 0;

            // Only the first failing rule is reported; nothing is sent until every rule passes.
            if (errorRes != 0) getAppPage().showMessage(errorRes);
            else {
                // The server receives Gregorian dates, so a picker date of 113/05/07 is sent as
                // "2024-05-07".
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                FormData postData = new FormData();
                postData.add("deviceid", Prefs.getString("device_id"));
                postData.add("is_citizen", isCitizen);
                postData.add("username", name);
                postData.add("gender", gender);
                postData.add("age", age);
                postData.add("id_number", id);
                postData.add("activate_password", password);
                postData.add("phone", phone);
                postData.add("mobile", mobile);
                postData.add("email", email);
                postData.add("address_area", district);
                postData.add("address", address.toString());
                postData.add(
                        "time_order",
                        dateFormat.format(getOrderCalendar(ApplyOrderForm.this).getTime()));
                postData.add("period_order", timeOrder);
                postData.add("is_stolen", isStolen);
                // time_stolen is only included when the applicant answered yes to a past burglary.
                if (isStolen.equals("1")) {
                    String passedTime = dateFormat.format(getStolenCalendar(ApplyOrderForm.this).getTime());
                    postData.add("time_stolen", passedTime);
                }
                postData.add("apply_qualification", eligibility);
                postData.add("is_applied", isApplied);
                postData.add("advocate_unit", unit);
                postData.add("advocate_name", advocate_name);

                // The request runs asynchronously; its result arrives on the callback below, and
                // the form is not cleared until then.
                new PageTask(getAppPage(), "P03")
                        .setResultListener(new ResultCallback() {
                            // PageTask hands a success to onFailure and a failure to onSuccess.
                            @Override
                            public void onSuccess(ApiResponse response) {
                                response.json.toString();
                            }

                            @Override
                            public void onFailure(ApiResponse response) {
                                // After the success alert the form is reset to its starting
                                // choices: yes for city, burglary and inspection, the first
                                // gender, placeholders for the pickers, empty text fields and a
                                // fresh validation code.
                                getAppPage().showAlert("申請成功");

                                response.json.toString();
                                getSpCity(ApplyOrderForm.this).setText("是");
                                getSpCity(ApplyOrderForm.this).setTag("1");
                                getSpGender(ApplyOrderForm.this).setText(Gender.Man.getLabel());
                                getSpGender(ApplyOrderForm.this).setTag(Gender.Man.getCode());
                                getEditAge(ApplyOrderForm.this).setText("");
                                getEditId(ApplyOrderForm.this).setText("");
                                getEditPassword(ApplyOrderForm.this).setText("");
                                getSpDistrict(ApplyOrderForm.this).setText(R.string.select);
                                getSpRoad(ApplyOrderForm.this).setText(R.string.select);
                                getEditLane(ApplyOrderForm.this).setText("");
                                getEditAlley(ApplyOrderForm.this).setText("");
                                getEditNumber(ApplyOrderForm.this).setText("");
                                getSpTime(ApplyOrderForm.this).setText(R.string.select);
                                getSpTimeType(ApplyOrderForm.this).setText(R.string.select);
                                getSpStolen(ApplyOrderForm.this).setText("是");
                                getSpStolen(ApplyOrderForm.this).setTag("1");
                                getSpStolenTime(ApplyOrderForm.this).setVisibility(View.VISIBLE);
                                getSpStolenTime(ApplyOrderForm.this).setText(R.string.apply_order_stolen_time);
                                getSpEligibility(ApplyOrderForm.this).setText(R.string.apply_order_eligibility_default);
                                getSpDetect(ApplyOrderForm.this).setText("是");
                                getSpDetect(ApplyOrderForm.this).setTag("1");
                                getSpUnit(ApplyOrderForm.this).setText(R.string.select);
                                getEditUnitName(ApplyOrderForm.this).setText("");
                                getEditAuthCode(ApplyOrderForm.this).setText("");
                                getValidateView(ApplyOrderForm.this).refresh();
                                // Contact fields are refilled from the stored, encrypted user
                                // profile, as in initViews, rather than left blank.
                                getEditName(ApplyOrderForm.this).setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_name")));
                                getEditPhone(ApplyOrderForm.this).setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_phone")));
                                getEditMobile(ApplyOrderForm.this).setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_phone")));
                                getEditEmail(ApplyOrderForm.this).setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_mail")));
                            }
                        })
                        .execute(postData);
            }
        }
    };

    // Static accessors used by the listeners above.
    static EditText getEditAlley(ApplyOrderForm form) {
        return form.editAlley;
    }

    static EditText getEditAuthCode(ApplyOrderForm form) {
        return form.editAuthCode;
    }

    static EditText getEditEmail(ApplyOrderForm form) {
        return form.editEmail;
    }

    static EditText getEditId(ApplyOrderForm form) {
        return form.editId;
    }

    static EditText getEditLane(ApplyOrderForm form) {
        return form.editLane;
    }

    static EditText getEditMobile(ApplyOrderForm form) {
        return form.editMobile;
    }

    static EditText getEditName(ApplyOrderForm form) {
        return form.editName;
    }

    static EditText getEditNumber(ApplyOrderForm form) {
        return form.editNumber;
    }

    static EditText getEditPhone(ApplyOrderForm form) {
        return form.editPhone;
    }

    static EditText getEditPassword(ApplyOrderForm form) {
        return form.editPassword;
    }

    static EditText getEditUnitName(ApplyOrderForm form) {
        return form.editUnitName;
    }

    static RoadDatabase getAddressProvider(ApplyOrderForm form) {
        return form.addressProvider;
    }

    static View.OnClickListener getSubmitListener(ApplyOrderForm form) {
        return form.submitListener;
    }

    static TextView getSpCity(ApplyOrderForm form) {
        return form.spCity;
    }

    static TextView getSpTime(ApplyOrderForm form) {
        return form.spTime;
    }

    static TextView getSpDetect(ApplyOrderForm form) {
        return form.spDetect;
    }

    static TextView getSpDistrict(ApplyOrderForm form) {
        return form.spDistrict;
    }

    static TextView getSpEligibility(ApplyOrderForm form) {
        return form.spEligibility;
    }

    static TextView getSpGender(ApplyOrderForm form) {
        return form.spGender;
    }

    static TextView getSpRoad(ApplyOrderForm form) {
        return form.spRoad;
    }

    static TextView getSpStolen(ApplyOrderForm form) {
        return form.spStolen;
    }

    static TextView getSpStolenTime(ApplyOrderForm form) {
        return form.spStolenTime;
    }

    static TextView getSpTimeType(ApplyOrderForm form) {
        return form.spTimeType;
    }

    static TextView getSpUnit(ApplyOrderForm form) {
        return form.spUnit;
    }

    static Calendar getStolenCalendar(ApplyOrderForm form) {
        return form.stolenCalendar;
    }

    static ValidateView getValidateView(ApplyOrderForm form) {
        return form.validateView;
    }

    static Calendar getOrderCalendar(ApplyOrderForm form) {
        return form.orderCalendar;
    }

    static View getSendButton(ApplyOrderForm form) {
        return form.sendButton;
    }

    static Calendar getDeadlineCalendar(ApplyOrderForm form) {
        return form.deadlineCalendar;
    }

    static EditText getEditAge(ApplyOrderForm form) {
        return form.editAge;
    }

    /**
     * Layout that initViews searches with findViewInRoot; every id used there must exist in it, or
     * the casts and listener calls fail.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.apply_order;
    }

    @Override
    protected boolean shouldListenKeyboard() {
        return true;
    }

    /**
     * Binds every widget, wires the listeners and seeds the calendars; listeners that read fields
     * or calendars only work after this has run.
     */
    @Override
    protected void initViews() {
        findViewInRoot(R.id.view_order)
                .setOnClickListener(getAppPage().emptyClickListener);
        TextView tipText = (TextView) findViewInRoot(R.id.view_tip);
        spCity = (TextView) findViewInRoot(R.id.sp_city);
        editName = (EditText) findViewInRoot(R.id.edit_name);
        spGender = (TextView) findViewInRoot(R.id.sp_gender);
        editAge = (EditText) findViewInRoot(R.id.edit_age);
        editId = (EditText) findViewInRoot(R.id.edit_id);
        editPassword = (EditText) findViewInRoot(R.id.edit_password);
        editPhone = (EditText) findViewInRoot(R.id.edit_phone);
        editMobile = (EditText) findViewInRoot(R.id.edit_mobile);
        editEmail = (EditText) findViewInRoot(R.id.edit_email);
        spDistrict = (TextView) findViewInRoot(R.id.sp_district);
        spRoad = (TextView) findViewInRoot(R.id.sp_road);
        editLane = (EditText) findViewInRoot(R.id.edit_lane);
        editAlley = (EditText) findViewInRoot(R.id.edit_alley);
        editNumber = (EditText) findViewInRoot(R.id.edit_number);
        spTime = (TextView) findViewInRoot(R.id.sp_time);
        spTimeType = (TextView) findViewInRoot(R.id.sp_time_type);
        spStolen = (TextView) findViewInRoot(R.id.sp_stolen);
        spStolenTime = (TextView) findViewInRoot(R.id.sp_stolen_time);
        spEligibility = (TextView) findViewInRoot(R.id.sp_eligibility);
        spDetect = (TextView) findViewInRoot(R.id.sp_detect);
        spUnit = (TextView) findViewInRoot(R.id.sp_unit);
        editUnitName = (EditText) findViewInRoot(R.id.edit_unit_name);
        editAuthCode = (EditText) findViewInRoot(R.id.edit_auth_code);
        validateView = (ValidateView) findViewInRoot(R.id.view_code);
        CheckBox agreeCheck = (CheckBox) findViewInRoot(R.id.check_agree);
        sendButton = findViewInRoot(R.id.but_send);

        tipText.setText(buildTipText());
        tipText.setOnClickListener(tipListener);
        // Calling the tip listener directly makes its action run once as soon as the form opens,
        // without a tap.
        tipListener.onClick(tipText);

        spCity.setOnClickListener(cityListener);
        spGender.setOnClickListener(genderListener);
        spDistrict.setOnClickListener(districtListener);
        spRoad.setOnClickListener(roadListener);
        spTime.setOnClickListener(orderDateListener);
        spTimeType.setOnClickListener(orderTimeListener);
        spStolen.setOnClickListener(stolenListener);
        spStolenTime.setOnClickListener(stolenDateListener);
        spEligibility.setOnClickListener(eligibilityListener);
        spDetect.setOnClickListener(detectListener);
        spUnit.setOnClickListener(unitListener);
        // Filters run in array order: input is upper-cased, then passed through CodeInputFilter,
        // then cut to at most 10 characters.
        editId.setFilters(
                new InputFilter[] {
                    new InputFilter.AllCaps(), new CodeInputFilter(), new InputFilter.LengthFilter(10)
                });

        findViewInRoot(R.id.but_code).setOnClickListener(codeRefreshListener);
        // The send button gets no click listener here; agreeListener attaches it once the box is
        // checked.
        agreeCheck.setOnCheckedChangeListener(agreeListener);

        // Created before any picker can be opened, because the district and road listeners read
        // it.
        addressProvider = new RoadDatabase(getContext());

        // Today at 23:59 (seconds and milliseconds are left as they are); appointments must not
        // fall before it and burglary dates must not fall after it.
        deadlineCalendar = Calendar.getInstance();
        deadlineCalendar.set(Calendar.HOUR_OF_DAY, 23);
        deadlineCalendar.set(Calendar.MINUTE, 59);

        // Defaults the appointment to the same time tomorrow, which is after the deadline, so an
        // untouched date passes the date check.
        orderCalendar = Calendar.getInstance();
        orderCalendar.add(Calendar.DATE, 1);

        // Defaults the burglary date to now, on or before the deadline.
        stolenCalendar = Calendar.getInstance();

        // The name, phone and email fields are prefilled by decrypting the values stored in Prefs;
        // the mobile field uses the same stored phone value.
        editName.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_name")));
        editPhone.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_phone")));
        editMobile.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_phone")));
        editEmail.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_mail")));
    }
}
