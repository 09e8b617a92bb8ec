/*
 * Collects and submits a traffic accident data request: case number, party, applicant and contact
 * details, occurrence date, police branch and station, and a verification code. initViews binds
 * the views, sets input filters, prefills the name, phone and email from stored values, and wires
 * the listeners held in the fields. The date, branch and station pickers open as child fragments
 * and write the choice back into the tapped text view. The branch choice also sets the index in
 * unitStations that the station picker reads. Ticking agree enables the send button and attaches
 * the submit handler, which validates the fields in order, builds a FormData and sends it as
 * request P04.
 */
package accident.apply;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.PoliceAPP.R;

import app.api.PageTask;
import app.api.ResultCallback;
import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.model.FormData;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;
import app.apply.order.CodeInputFilter;
import app.debug.DebugLog;
import app.db.AppSettings;
import app.picker.DatePicker;
import app.picker.StringPicker;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.apply.ApplyPage;
import gov.alvavo.police.feature.help.ValidateView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;

public class AccidentApplyPage extends BaseFragment<ApplyPage>
{
	private TextView dateView, unitView, stationView;
	private ValidateView codeView;
	private View sendButton;
	private CheckBox checkFirst, checkSecond, checkThird;
	private CheckBox checkApplicant, checkAgree;
	private EditText caseNumber, partyName, partyId;
	private EditText applicantName, applicantId, phone, email;
	private EditText authCode;
	/**
	 * Starts as the moment the page is created, then initViews moves it back seven days. From then
	 * on it is the latest occurrence date accepted, and it also seeds the date picker defaults.
	 */
	private Calendar today = Calendar.getInstance();
	/**
	 * Stays null until a valid date is picked, and submit sends time_occur only when it is set.
	 */
	private Calendar occurDate;
	private PoliceStationData unitStations;
	private final AppPage.ClickHandler navigateListener = new AppPage.ClickHandler()
	{
		@Override public void onViewClick(View v)
		{
			// Opens the page at position 22. initViews also fires this once during setup.
			sendPosition(22);
		}
	};
	private Spannable buildTipText()
	{
		// 前三個字為黑色，其餘為藍色
		SpannableString hint1 = new SpannableString(getString(R.string.apply_traffic_data_tip));
		// The spans use fixed offsets, 0 to 3 and 3 to the end, so the tip string needs at least
		// three characters or setSpan throws.
		hint1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.font_black)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hint1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue)), 3, hint1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return hint1;
	}
	private final AppPage.ClickHandler dateListener = new AppPage.ClickHandler()
	{
		@Override
		public void onViewClick(View v)
		{
			final TextView textView = (TextView) v;
			// 開啟選單
			DatePicker p = new DatePicker();
			Bundle args = new Bundle();
			// The picker works in years offset by 1911, so a Gregorian year Y is passed as Y -
			// 1911. defaultYear is ten years before the cutoff year.
			args.putInt("defaultYear", today.get(Calendar.YEAR) - 1911 - 10);
			args.putString("title", "選擇發生日期");
			try
			{
				// Reuses the shown text as the initial selection when it has the form
				// year/month/day. Text without two slashes, such as the placeholder, makes d[1] or
				// d[2] throw, and the catch supplies defaults instead.
				String[] d = textView.getText().toString().split("/");
				args.putString("year", d[0]);
				args.putString("month", d[1]);
				args.putString("date", d[2]);
			}
			catch (Exception ex)
			{
				// The fallback uses the cutoff's year, its two-digit month (+1 because Calendar
				// months start at 0) and one less than its day of month.
				int limit = today.get(Calendar.YEAR) - 1911;
				args.putString("year", "" + limit);
				args.putString("month", String.format(Locale.US, "%02d", today.get(Calendar.MONTH) + 1));
				args.putString("date", "" + (today.get(Calendar.DATE) - 1));
			}
			p.setArguments(args);
			p.setConfirmListener(new DatePicker.DateSelectListener()
			{
				@Override
				public void onDateSelected(int y, int m, int d)
				{
					occurDate = Calendar.getInstance();
					// Converts back to a Gregorian year and Calendar's zero-based month. For
					// example, y=99, m=5, d=3 becomes year 2010, month index 4, day 3.
					occurDate.set(y + 1911, m - 1, d);
					// Dates after the cutoff, a week before setup, are rejected. occurDate is
					// replaced by a new Calendar, an error is shown and the text is left as it
					// was.
					if (today.getTime().before(occurDate.getTime()))
					{
						occurDate = Calendar.getInstance(today.getTimeZone());
						getAppPage().showMessage(R.string.apply_traffic_data_date_error);
					}
					else
					{
						// Zero-padded in the slash form the picker parses back. For example, 99,
						// 5, 3 gives 099/05/03.
						String dateText = String.format(Locale.US, "%03d/%02d/%02d", y, m, d);
						textView.setText(dateText);
					}
				}
			});
			addChildFragment(p);
		}
	};
	private CompoundButton.OnCheckedChangeListener sameAsApplicantListener = new CompoundButton.OnCheckedChangeListener()
	{
		// Attached only while the checkbox is checked. Each edit to the party name is then copied
		// into the applicant name.
		private TextWatcher nameWatcher = new TextWatcher()
		{
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override public void afterTextChanged(Editable s)                                       {}
			@Override public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				applicantName.setText(partyName.getText().toString());
			}
		};
		private TextWatcher idWatcher = new TextWatcher()
		{
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override public void afterTextChanged(Editable s)                                       {}
			@Override public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				applicantId.setText(partyId.getText().toString());
			}
		};
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			// 是否與申請人同一人
			if (isChecked)
			{
				// Copies the current values first, because the watchers fire only on later edits.
				applicantName.setText(partyName.getText().toString());
				applicantId.setText(partyId.getText().toString());
				partyName.addTextChangedListener(nameWatcher);
				partyId.addTextChangedListener(idWatcher);
			}
			else
			{
				// Removing the same watcher instances stops the copying, and the applicant fields
				// keep the last copied text.
				partyName.removeTextChangedListener(nameWatcher);
				partyId.removeTextChangedListener(idWatcher);
			}
			// The applicant fields are read-only while they mirror the party fields.
			applicantName.setEnabled(!isChecked);
			applicantId.setEnabled(!isChecked);
		}
	};
	private final AppPage.ClickHandler unitListener = new AppPage.ClickHandler()
	{
		@Override
		public void onViewClick(final View v)
		{
			final TextView button = (TextView)v;
			// The picker hands back the chosen name under "string" and its position under "index".
			// PoliceStationData uses that index to choose the branch's station list.
			StringPicker p = StringPicker.newInstance("選擇分局", unitStations.getBranchNames());
			p.setSelectionListener(new StringPicker.SelectionListener()
			{
				@Override
				public void onSelected(DataMap2 item)
				{
					button.setText(item.getStringOrNull("string"));
					unitStations.setSelectedIndex(item.getInt("index"));
					// Resets the station label to the select prompt, so a station from the
					// previous branch is not kept.
					stationView.setText(R.string.select);
				}
			});
			addChildFragment(p);
		}
	};
	
	private final AppPage.ClickHandler stationListener = new AppPage.ClickHandler()
	{
		@Override
		public void onViewClick(final View v)
		{
			// Stations can be listed only after a branch has been chosen through unitListener.
			if (unitStations.isSelectionInvalid())
			{
				getAppPage().showMessage(R.string.apply_traffic_data_unit_branch);
			}
			else
			{
				final TextView button = (TextView)v;
				StringPicker p = StringPicker.newInstance("選擇派出所", unitStations.getSelectedStations());

				p.setSelectionListener(new StringPicker.SelectionListener()
				{
					@Override
					public void onSelected(DataMap2 item)
					{
						button.setText(item.getStringOrNull("string"));
					}
				});

				addChildFragment(p);
			}
		}
	};

	private final View.OnClickListener codeListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Draws a new verification code. Submit compares the typed code with
			// codeView.getCode().
			codeView.refresh();
		}
	};
	private final CompoundButton.OnCheckedChangeListener agreeListener = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			// Unchecking only disables the button, and the submit listener stays attached once
			// set.
			sendButton.setEnabled(isChecked);
			if (isChecked)
			{
				sendButton.setOnClickListener(submitListener);
			}
		}
	};
	private final View.OnClickListener submitListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// 檢查資料完整
			String name = partyName.getText().toString();
			String idNumber = partyId.getText().toString();
			String applicantNameText = applicantName.getText().toString();
			String applicantIdText = applicantId.getText().toString();
			String sn = caseNumber.getText().toString();
			String phoneText = phone.getText().toString();
			String emailText = email.getText().toString();
			String unit = unitView.getText().toString();
			String station = stationView.getText().toString();
			String code = authCode.getText().toString();
			boolean apl1 = checkFirst.isChecked();
			boolean apl2 = checkSecond.isChecked();
			boolean apl3 = checkThird.isChecked();
			int hintId = 0;
			// The checks stop at the first failing field, so their order decides which hint is
			// shown. The applicant ID must be exactly 10 characters, since the filter caps it at
			// 10 and anything shorter is rejected. The party ID is only checked for being present.
			// Unit and station fail while they still show the 請選擇 prompt, and the typed code must
			// equal codeView's code exactly.
			if (sn.isEmpty())
				hintId = R.string.apply_traffic_sn_hint;
			else if (name.isEmpty())
				hintId = R.string.apply_traffic_data_party_name_hint;
			else if (idNumber.isEmpty())
				hintId = R.string.id_hint;
			else if (!(apl1 || apl2 || apl3))
				hintId = R.string.apply_traffic_data_form_hint;
			else if (applicantNameText.isEmpty())
				hintId = R.string.apply_traffic_data_applicant_name_hint;
			else if (applicantIdText.isEmpty())
				hintId = R.string.id_hint;
			else if (applicantIdText.length() > 0 && applicantIdText.length() < 10)
				hintId = R.string.id_hint_real;
			else if (phoneText.isEmpty())
				hintId = R.string.phone_hint;
			else if (emailText.isEmpty())
				hintId = R.string.email_hint;
			else if (unit.isEmpty() || unit.equals("請選擇") || station.isEmpty() || station.equals("請選擇"))
				hintId = R.string.apply_traffic_data_unit_hint;
			else if (code.isEmpty())
				hintId = R.string.help_network_code_hint;
			else if (!codeView.getCode().equals(code))
				hintId = R.string.help_network_code_error;
			// hintId stays 0 only when every check passed.
			if (hintId != 0)
			{
				getAppPage().showMessage(hintId);
				return;
			}
			// 產生表單
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			// Fields go out under the server's keys. Checkboxes are sent as "1" or "0", and the
			// date uses the Gregorian yyyy-MM-dd form.
			FormData form = new FormData();
			form.add("deviceid", Prefs.get("device_id"));
			form.add("case_no", sn);
			// Left out when no valid date was picked.
			if (occurDate != null)
				form.add("time_occur", format.format(occurDate.getTime()));
			form.add("username", name);
			form.add("id_number", idNumber);
			form.add("same_occur", checkApplicant.isChecked() ? "1" : "0");
			form.add("apl_mk1", apl1 ? "1" : "0");
			form.add("apl_mk2", apl2 ? "1" : "0");
			form.add("apl_mk3", apl3 ? "1" : "0");
			form.add("contact_name", applicantNameText);
			form.add("contact_id_number", applicantIdText);
			form.add("contact_tel", phoneText);
			form.add("contact_email", emailText);
			form.add("police_unit", unit);
			form.add("police_station", station);
			// 送出資料
			PageTask task2 = new PageTask(AccidentApplyPage.this.getAppPage(), "P04");
			task2.setResultListener(new ResultCallback()
			{
				@Override
				public void onSuccess(ApiResponse response)
				{
					try
					{
						CryptoUtil.getInstance().decodeMessage(response.json.getString("state"));
					}
					catch (JSONException ex)
					{
					}
				}
				@Override
				public void onFailure(ApiResponse response)
				{
					try
					{
						// The response's state field is decoded into the message shown to the
						// user, and the full response is logged in encoded form.
						final String msg = CryptoUtil.getInstance().decodeMessage(response.json.getString("state"));
						DebugLog.logWarningTagged("AccidentApply","回傳資料(P04):" + CryptoUtil.getInstance().encodeForLog(response.json.toString()));
						getAppPage().showConfirm(msg, new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								// Unchecking agree disables the send button through agreeListener,
								// so the user must agree again before resubmitting.
								checkAgree.setChecked(false);
								// When this setting is on, the app reloads after the message is
								// dismissed.
								if (AppSettings.getInstance(getAppPage()).advanceTrafficStar())
								{
									getAppPage().getApp().reload(getAppPage());
								}
							}
						});
					}
					catch (JSONException ex)
					{
					}
				}
			});
			task2.execute(form);
		}
	};
	@Override
	protected int getLayoutId()
	{
		return R.layout.accident_apply;
	}
	@Override
	protected void initViews()
	{
		// Every lookup has to run before the listeners, filters and prefills below use these
		// fields.
		TextView tipView = (TextView)findViewInRoot(R.id.view_tip);
		caseNumber = (EditText)findViewInRoot(R.id.edit_sn);
		partyName = (EditText)findViewInRoot(R.id.edit_party_name);
		partyId = (EditText)findViewInRoot(R.id.edit_party_id);
		dateView = (TextView)findViewInRoot(R.id.sp_date);
		checkFirst = (CheckBox)findViewInRoot(R.id.check_1);
		checkSecond = (CheckBox)findViewInRoot(R.id.check_2);
		checkThird = (CheckBox)findViewInRoot(R.id.check_3);
		checkApplicant = (CheckBox)findViewInRoot(R.id.check_applicant);
		applicantName = (EditText)findViewInRoot(R.id.edit_applicant_name);
		applicantId = (EditText)findViewInRoot(R.id.edit_applicant_id);
		phone = (EditText)findViewInRoot(R.id.edit_phone);
		email = (EditText)findViewInRoot(R.id.edit_email);
		unitView = (TextView)findViewInRoot(R.id.sp_unit);
		stationView = (TextView)findViewInRoot(R.id.sp_station);
		authCode = (EditText)findViewInRoot(R.id.edit_auth_code);
		codeView = (ValidateView)findViewInRoot(R.id.view_code);
		checkAgree = (CheckBox)findViewInRoot(R.id.check_agree);
		sendButton = findViewInRoot(R.id.but_send);
		// 初始化資料
		tipView.setText(buildTipText());
		tipView.setOnClickListener(navigateListener);
		// Fires the tip handler once during setup instead of waiting for a tap.
		navigateListener.onClick(tipView);
		// 關閉點到
		findViewInRoot(R.id.view_accident_apply).setOnClickListener(getAppPage().emptyClickListener);
		// 設定編號文字輸入格式
		caseNumber.setFilters(new InputFilter[] {new InputFilter.AllCaps(), new InputFilter.LengthFilter(9)});
		// Both ID fields share one filter array, which upper-cases letters, applies
		// CodeInputFilter and caps input at 10 characters.
		InputFilter idFilter[] = new InputFilter[] {new InputFilter.AllCaps(), new CodeInputFilter(), new InputFilter.LengthFilter(10)};
		partyId.setFilters(idFilter);
		applicantId.setFilters(idFilter);
		// 限制日期
		today.add(Calendar.DATE, -7);
		// 產生資料
		checkApplicant.setOnCheckedChangeListener(sameAsApplicantListener);
		dateView.setOnClickListener(dateListener);
		unitView.setOnClickListener(unitListener);
		stationView.setOnClickListener(stationListener);
		findViewInRoot(R.id.but_code).setOnClickListener(codeListener);
		checkAgree.setOnCheckedChangeListener(agreeListener);
		// Created here because unitListener and stationListener read it on the first tap.
		unitStations = new PoliceStationData(getContext());
		// 取得預設資料
		partyName.setText(CryptoUtil.getInstance().decodeStored(Prefs.get("user_name")));
		// Phone and email, like the party name, are prefilled from stored preferences after
		// decoding.
		phone.setText(CryptoUtil.getInstance().decodeStored(Prefs.get("user_phone")));
		email.setText(CryptoUtil.getInstance().decodeStored(Prefs.get("user_mail")));
	}
}
