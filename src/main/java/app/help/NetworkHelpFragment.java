/*
 * Builds and sends an online report form: the user fills in personal details, picks a date, time,
 * place, reporter role and gender, attaches photos or videos, types a captcha and taps send. The
 * send handler checks the fields in a fixed order, encrypts each value with CryptoUtil, looks up a
 * public IP (falling back to the device address) and passes the map and the attachment array to
 * ImageUploadTask, whose result is shown on the UI thread. Attachments go from PhotoPicker or the
 * file-type chooser through PickedMediaUtil into AttachmentManager, which applies a size budget;
 * the file button is disabled once the list is full. The view fields bound in initViews are shared
 * by all handlers, and personal fields are saved to Prefs in onPause and read back in onResume.
 */
package app.help;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ImageUploadTask;
import app.api.ResultCallback2;
import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.net.MultipartUploader;
import app.api.util.CryptoUtil;
import app.api.util.ErrorLogger;
import app.api.util.Prefs;
import app.apply.order.CodeInputFilter;
import app.debug.DebugLog;
import app.log.LoggerFactory;
import app.media.Gender;
import app.media.IpAddresses;
import app.media.PhotoPicker;
import app.media.PickedMediaUtil;
import app.media2.DialogHelper;
import app.media2.IntentFactory;
import app.picker.DatePicker;
import app.picker.StringPicker;
import app.picker.TimePicker;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.help.ValidateView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONObject;

public class NetworkHelpFragment extends BaseFragment {

    /**
     * Form inputs bound once in initViews; the send handler reads them as text, while the gender
     * and report type TextViews also carry a tag set by their pickers.
     */
    private EditText nameField;
    private TextView genderField;
    private EditText pwField;
    private EditText idNumberField;
    private EditText emailField;
    private EditText addressField;
    private EditText telField;
    private EditText mobileField;
    private TextView reportTypeField;
    private TextView dateField;
    private TextView timeField;
    private EditText placeField;
    private EditText summaryField;
    private RecyclerView attachList;

    /**
     * Holds the public-IP lookups started by send; disposed in onDestroy through releaseRequests,
     * after which RxJava disposes anything added to it at once.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    /**
     * Captured once in onActivityCreated; it seeds the date and time fields and the time picker's
     * starting value, so the picker starts at that moment rather than at the field's current text.
     */
    private Calendar calendar;
    /**
     * Target of the latest file-type-2 pick; onActivityResult handles a result only while this is
     * non-null, and handleCameraResult clears it after a successful conversion.
     */
    private File attachedFile;
    /**
     * Kept across configuration changes because the fragment is retained, so onActivityCreated
     * builds it only when null and otherwise just refreshes it.
     */
    private AttachmentManager attachAdapter;
    private PhotoPicker attachmentPicker;
    /**
     * Set only through newInstance and copied into the place field each time onActivityCreated
     * runs.
     */
    private String initialPlace;

    /**
     * Dispatches by view id to the matching picker; the cast to TextView holds for the sp_ ids
     * because onActivityCreated registers only those TextViews plus but_file with this handler.
     */
    private final AppPage.ClickHandler pickerClickListener = new AppPage.ClickHandler() {

        @Override
        public void onViewClick(View view) {
            switch(view.getId()) {
                case R.id.but_file:
                    showFilePicker();
                    break;
                case R.id.sp_date:
                    showDatePicker((TextView)view);
                    break;
                case R.id.sp_gender:
                    showGenderPicker((TextView)view);
                    break;
                case R.id.sp_report_type:
                    showReportTypePicker((TextView)view);
                    break;
                case R.id.sp_time:
                    showTimePicker((TextView)view);
            }

        }
    };

    private final AppPage.ClickHandler refreshCodeListener = new AppPage.ClickHandler() {

        @Override
        public void onViewClick(View view) {
            // Draws a new captcha; the send handler compares the typed text with codeView.getCode,
            // so a code typed earlier no longer matches.
            NetworkHelpFragment.this.codeView.refresh();
        }
    };

    private ValidateView codeView;

    /**
     * Resets only the per-report parts of the form (password, place, summary, attachments, typed
     * code) and the captcha; name, contact and ID fields stay for the next report. submitReport
     * also calls it after a successful upload.
     */
    private final AppPage.ClickHandler clearClickListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            pwField.setText("");
            placeField.setText("");
            summaryField.setText("");
            attachAdapter.clear();
            authCodeField.setText("");
            NetworkHelpFragment.this.codeView.refresh();
        }

    };

    private EditText authCodeField;
    /**
     * Created by createUploadProgress, then cancelled and nulled in the upload result handler;
     * progress updates check for null because they can arrive after that.
     */
    ProgressDialog progressDialog;

    /**
     * Shared formatter passed to the PickedMediaUtil save helpers for picked images and videos.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd " + "HH:mm:ss", Locale.TAIWAN);


    /**
     * Runs on the UI thread after a background video conversion. tryAddItem gets the converted
     * size; a refusal means the size budget is spent and shows the over-size message, while an
     * accepted item that fills the list disables the file button.
     */
    private void checkFileSize(DataMap2 dataMap2) {
        if (attachAdapter.tryAddItem(dataMap2, dataMap2.getInt("file_size"))) {
            if (!attachAdapter.isFull()) {
                return;
            }
            findViewInRoot(R.id.but_file).setEnabled(false);
            return;
        }
        getAppPage().showMessage(R.string.help_network_file_over);
    }

    private void showFileStoreError() {
        getAppPage().showMessage(R.string.report_traffic_file_store_error);
    }

    /**
     * Runs on a worker thread started by queueFile, so each UI reaction is posted back with
     * runOnUiThread: a null result means conversion failed, an exception means storing failed, and
     * a result goes to checkFileSize.
     */
    private void loadFileInBackground(final Uri uri, final SimpleDateFormat simpleDateFormat) {
        try {
            final DataMap2 saveVideoUri = PickedMediaUtil.saveVideoUri(requireContext(), uri, 1, simpleDateFormat);
            if (saveVideoUri == null) {
                getAppPage().runOnUiThread(() -> showConvertError());
                return;
            }
            getAppPage().runOnUiThread(() -> checkFileSize(saveVideoUri));
        } catch (Exception e) {
            ErrorLogger.log(e);
            getAppPage().runOnUiThread(() -> showFileStoreError());
            return;
        }
    }

    /**
     * Builds the send handler. Validation stops at the first problem, so the user sees one message
     * at a time; the captcha check comes last and shows an alert instead of a resource message.
     */
    private AppPage.ClickHandler createSendListener() {
        return new AppPage.ClickHandler() {

            private void submitWithIp(DataMap2 dataMap2, String ip) {
                addIpAndSubmit(dataMap2, attachAdapter.getItemArray(), ip);
            }

            // Used when the public IP lookup errors; the device's own address from
            // IpAddresses.getIpAddress is sent instead, so the report still goes out.
            private void submitWithFallbackIp(DataMap2 dataMap2, Throwable th) {
                new StringBuilder().append("報案 IP error: ").append(th);
                String ipAddress = IpAddresses.getIpAddress(requireContext());
                addIpAndSubmit(dataMap2, attachAdapter.getItemArray(), ipAddress);
            }

            @Override
            public void onViewClick(View view) {
                // The button is disabled while checking and re-enabled on each exit path below, so
                // it does not stay disabled after a failed check or after sending.
                view.setEnabled(false);
                String name = nameField.getText().toString();
                String password = pwField.getText().toString();
                String idNumber = idNumberField.getText().toString();
                String email = emailField.getText().toString();
                String address = addressField.getText().toString();
                String tel = telField.getText().toString();
                String mobile = mobileField.getText().toString();
                String place = placeField.getText().toString();
                String summary = summaryField.getText().toString();
                // Zero means no check failed; otherwise it holds the string resource for the first
                // failing field.
                int i = 0;
                if (name.isEmpty()) {
                    i = R.string.name_hint;
                } else if (password.isEmpty()) {
                    i = R.string.pw_hint;
                } else if (!password.matches("^(?=.*\\d)(?=.*[a-zA-Z])\\w{8,}$")) {
                    i = R.string.pw_error;
                } else if (idNumber.isEmpty()) {
                    i = R.string.id_number_hint;
                } else if (!isValidId(idNumber)) {
                    i = R.string.id_hint_real;
                } else if (email.isEmpty()) {
                    i = R.string.email_hint;
                } else if (!Pattern.compile(".+[@].+[\\.].+").matcher(email).matches()) {
                    i = R.string.email_error;
                }
                else if (address.isEmpty()) {
                    i = R.string.living_address_hint;
                } else if (tel.isEmpty()) {
                    i = R.string.home_tel_tip;
                } else if (mobile.isEmpty()) {
                    i = R.string.mobile_tip;
                } else if (place.isEmpty()) {
                    i = R.string.occur_place_tip;
                } else if (summary.isEmpty()) {
                    i = R.string.summary_hint;
                } else if (!codeView.getCode().equals(authCodeField.getText().toString())) {
                    getAppPage().showAlert("驗證碼錯誤");
                    view.setEnabled(true);
                    return;
                }
                if (i != 0) {
                    getAppPage().showMessage(i);
                    view.setEnabled(true);
                    return;
                }
                view.setEnabled(true);

                // The date field holds the year minus 1911, as written in onActivityCreated and by
                // the date picker; adding 1911 back gives a dashed date, so "113/05/07" becomes
                // "2024-05-07". The text must keep three slash-separated parts, or parseInt and
                // the index reads throw.
                String[] split = dateField.getText().toString().split("/");
                String date = (Integer.parseInt(split[0]) + 1911) + "-" + split[1] + "-" + split[2];

                view.setEnabled(true);
                final DataMap2 dataMap2 = new DataMap2();
                // Each value is encrypted separately before it goes into the request map;
                // addIpAndSubmit later adds the IP and the attachment descriptions to the same
                // map.
                dataMap2.put("username", CryptoUtil.getInstance().encrypt(name));
                dataMap2.put("gender", CryptoUtil.getInstance().encrypt(genderField.getText()));
                dataMap2.put("ssn", CryptoUtil.getInstance().encrypt(idNumber));
                dataMap2.put("activate_passwd", CryptoUtil.getInstance().encrypt(password));
                dataMap2.put("address_1", CryptoUtil.getInstance().encrypt(address));
                dataMap2.put("address_2", CryptoUtil.getInstance().encrypt(""));
                dataMap2.put("phone_1", CryptoUtil.getInstance().encrypt(tel));
                dataMap2.put("phone_2", CryptoUtil.getInstance().encrypt(tel));
                dataMap2.put("mobile", CryptoUtil.getInstance().encrypt(mobile));
                dataMap2.put("email", CryptoUtil.getInstance().encrypt(email));
                // The tag is the index stored by showReportTypePicker (0 by default from
                // onActivityCreated) and picks from the same four labels the picker shows, so the
                // two arrays must keep the same order.
                dataMap2.put("username_category", CryptoUtil.getInstance().encrypt(new String[]{"當事人", "被害人", "檢舉人", "關係人"}[((Integer) reportTypeField.getTag()).intValue()]));
                dataMap2.put("case_info_date", CryptoUtil.getInstance().encrypt(date));
                dataMap2.put("case_info_time", CryptoUtil.getInstance().encrypt(timeField.getText().toString()));
                dataMap2.put("case_info_location", CryptoUtil.getInstance().encrypt(place));
                dataMap2.put("case_info_content", CryptoUtil.getInstance().encrypt(summary));

                // The lookup result is handled on an io thread, so the upload setup that follows
                // runs off the UI thread; both branches end in addIpAndSubmit.
                requests.add(IpAddresses.fetchPublicIpAsync(requireContext()).observeOn(Schedulers.io()).subscribe(str -> {
                    submitWithIp(dataMap2, str);
                }, th -> {
                    submitWithFallbackIp(dataMap2, th);
                }));
            }
        };
    }

    /**
     * Retaining the instance keeps initialPlace and the attachment manager across configuration
     * changes, since the retained object is not recreated.
     */
    public static NetworkHelpFragment newInstance(String place) {
        NetworkHelpFragment networkHelpFragment = new NetworkHelpFragment();
        networkHelpFragment.setRetainInstance(true);
        networkHelpFragment.initialPlace = place;
        return networkHelpFragment;
    }

    /**
     * Resets IntentFactory and passes it the result, then converts the file with
     * PickedMediaUtil.saveCameraFile and adds it under the same size budget as other attachments.
     * attachedFile is cleared once conversion succeeds, so a later result cannot reuse it.
     */
    private void handleCameraResult(int i, int i2, Intent intent, File file, DataMap2 dataMap2, SimpleDateFormat simpleDateFormat) {
        IntentFactory companion = IntentFactory.getInstance();
        companion.reset();
        companion.onActivityResult(getContext(), i, i2, intent);
        DataMap2 saveCameraFile = PickedMediaUtil.saveCameraFile(requireContext(), file, simpleDateFormat, System.currentTimeMillis(), 2, 90);
        if (saveCameraFile == null) {
            getAppPage().showAlert("轉檔失敗");
            return;
        }
        attachedFile = null;
        if (!attachAdapter.tryAddItem(saveCameraFile, saveCameraFile.getInt("file_size"))) {
            getAppPage().showMessage(R.string.help_network_file_over);
            return;
        }
        if (attachAdapter.isFull()) {
            findViewInRoot(R.id.but_file).setEnabled(false);
        }
    }

    /**
     * The five-item limit is checked before the worker thread starts, counting only items already
     * added to the manager.
     */
    private void queueFile(final Uri uri, final SimpleDateFormat simpleDateFormat) {
        if (attachAdapter.getItems().size() >= 5) {
            getAppPage().showMessage(R.string.report_traffic_file_exceed);
            findViewInRoot(R.id.but_file).setEnabled(false);
        } else {
            new Thread(() -> loadFileInBackground(uri, simpleDateFormat)).start();
        }
    }

    /**
     * Converts picked images one by one on the calling thread. A failed conversion only shows an
     * alert and moves on; reaching five items or a refusal from the size budget stops the loop.
     * Example: with three items attached and four picked, two are added, the third turn sees five,
     * shows the limit message and disables the button.
     */
    private void queueFiles(List<Uri> list, DataMap2 dataMap2, SimpleDateFormat simpleDateFormat) {
        for (int i = 0; i < list.size(); i++) {
            if (attachAdapter.getItems().size() >= 5) {
                getAppPage().showMessage(R.string.report_traffic_file_exceed);
                findViewInRoot(R.id.but_file).setEnabled(false);
                return;
            }
            Uri uri = list.get(i);
            DataMap2 saveImageUri = PickedMediaUtil.saveImageUri(requireContext(), uri, simpleDateFormat, 3072, 90);
            if (saveImageUri == null) {
                getAppPage().showAlert("轉檔失敗");
            } else if (!attachAdapter.tryAddItem(saveImageUri, saveImageUri.getInt("file_size"))) {
                getAppPage().showMessage(R.string.help_network_file_over);
                return;
            }
        }
        if (attachAdapter.isFull()) {
            findViewInRoot(R.id.but_file).setEnabled(false);
        }
    }

    /**
     * Adds the encrypted IP, then one descript[i] entry per attachment from its "text" value, so
     * two attachments add descript[0] and descript[1] in the same order as the array passed to the
     * upload.
     */
    private void addIpAndSubmit(DataMap2 dataMap2, DataMap2[] dataMap2Arr, String str) {
        dataMap2.put("ip_addr", CryptoUtil.getInstance().encrypt(str));
        for (int i = 0; i < dataMap2Arr.length; i++) {
            dataMap2.put(String.format(Locale.US, "descript[%d]", i), dataMap2Arr[i].getStringOrNull("text"));
        }

        submitReport(dataMap2, dataMap2Arr);
    }

    /**
     * Only onResult reacts; its work is posted to the UI thread because it touches the dialog and
     * the views.
     */
    private void submitReport(DataMap2 dataMap2, DataMap2[] dataMap2Arr) {
        new ImageUploadTask(getAppPage()).setCallback(new ResultCallback2<ApiResponse>() {
            @Override
            public void onError(String str, Exception e) {}

            @Override
            public void onSuccess(String str, JSONObject jSONObject) {}

            @Override
            public void onResult(final ApiResponse response) {
                getAppPage().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Dialog dialog = progressDialog;
                        if (dialog != null) {
                            dialog.cancel();
                        }
                        progressDialog = null;
                        // On success the per-report fields are cleared before the server's result
                        // text is shown; on failure the form keeps what was typed so the user can
                        // retry.
                        if (response.isSuccess()) {
                            clearClickListener.onClick(null);
                            DebugLog.logTraceTagged("TT2", "回傳資料: " + response.getString("result"));
                            // The server returns escaped line breaks; turn them into real ones
                            getAppPage().showAlert(response.getString("result").replaceAll("(\\\\r\\\\n&nbsp;\\\\r\\\\n|\\\\r\\\\n)", "\n"));
                        } else {
                            getAppPage().showAlert(response.message);
                        }
                    }
                });
            }
        }).upload(getAppPage(), dataMap2, createUploadProgress(), dataMap2Arr);
    }

    private void showTimePicker(final TextView textView) {
        TimePicker timePicker = new TimePicker();
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE; the chosen time is written as
        // zero-padded HH:mm, so 9 and 5 give "09:05", the text sent as case_info_time.
        timePicker.setInitialTime(calendar.get(11), calendar.get(12));
        timePicker.setConfirmListener(new TimePicker.TimeSelectListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onTimeSelected(int i, int i2) {
                textView.setText(String.format("%02d:%02d", Integer.valueOf(i), Integer.valueOf(i2)));
            }
        });
        addChildFragment(timePicker);
    }

    private void showReportTypePicker(final TextView textView) {
        StringPicker newInstance = StringPicker.newInstance("選擇報案人", new String[]{"當事人", "被害人", "檢舉人", "關係人"});
        newInstance.setSelectionListener(new StringPicker.SelectionListener() {
            @Override
            public void onSelected(DataMap2 dataMap2) {
                // Stores both the label and its index; the send handler reads only the index tag.
                textView.setText(dataMap2.getStringOrNull("string"));
                textView.setTag(Integer.valueOf(dataMap2.getInt("index")));
            }
        });
        addChildFragment(newInstance);
    }

    private void showDatePicker(final TextView textView) {
        // Splits the current field text into year, month and day for the picker; the picked date
        // is written back with a three-digit year, so 113, 5, 7 gives "113/05/07", which the send
        // handler can split again.
        String[] split = textView.getText().toString().split("/");
        int parseInt = Integer.parseInt(split[0]);
        DatePicker datePicker = new DatePicker();
        Bundle bundle = new Bundle();
        bundle.putInt("defaultYear", parseInt - 19);
        bundle.putString("title", "選擇開始時間");
        bundle.putString("year", split[0]);
        bundle.putString("month", split[1]);
        bundle.putString("date", split[2]);
        datePicker.setArguments(bundle);
        datePicker.setConfirmListener(new DatePicker.DateSelectListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onDateSelected(int i, int i2, int i3) {
                textView.setText(String.format("%03d/%02d/%02d", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)));
            }
        });
        addChildFragment(datePicker);
    }

    private void showFilePicker() {
        StringPicker newInstance = StringPicker.newInstance(getString(R.string.report_traffic_picker_file), getResources().getStringArray(R.array.file_type));
        newInstance.useFileTypeMode(new StringPicker.SelectionListener() {
            @Override
            public void onSelected(DataMap2 dataMap2) {
                // file_type 0 opens a multi-image pick, 1 opens a video pick and 2 asks the
                // attachment manager for a new file named after the current item count, such as
                // "Network2.png" with two items; any other value does nothing. A failure in the
                // type-2 path is logged and shown as a permission alert.
                int i = dataMap2.getInt("file_type");
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            try {
                                attachedFile = attachAdapter.pickFile(getAppPage(), "Network" + attachAdapter.getItems().size() + ".png");
                            } catch (Exception e) {
                                DebugLog.logError(tag, "照相功能", e);
                                getAppPage().showAlert("請先確認檔案權限或相機權限皆開啟，若無法正常使用請重新開機");
                            }
                        }
                        return;
                    }
                    attachmentPicker.launchVideoPick();
                    return;
                }
                attachmentPicker.launchMultiPick();
            }
        });
        addChildFragment(newInstance);
    }

    private void showGenderPicker(final TextView textView) {
        // Uses the Gender labels; applyItemChoice sets the shown label and stores the gender code
        // as the tag, while the send handler encrypts the shown text.
        StringPicker newInstance = StringPicker.newInstance("選擇性別", Gender.Companion.getLabels());
        newInstance.useLocationMode(new StringPicker.SelectionListener() {
            @Override
            public void onSelected(DataMap2 dataMap2) {
                applyItemChoice(textView, dataMap2);
            }
        });
        addChildFragment(newInstance);
    }

    private MultipartUploader.ProgressListener createUploadProgress() {
        // Calling this posts the creation of the progress dialog to the UI thread and returns a
        // listener that passes the first progress value to that dialog; updates that arrive after
        // the result has nulled the dialog are dropped.
        getAppPage().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog = new DialogHelper().showProgress(getAppPage(), "檔案上傳中", "上網速度與網路品質有關\n建議在WiFi環境下上傳");
            }
        });
        return new MultipartUploader.ProgressListener() {
            @Override
            public void onProgress(final int i, final int i2) {
                getAppPage().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.logTraceTagged("Te2", "ReportTraffic.getProgress( 取得資料..." + i + "," + i2);
                        if (progressDialog != null) {
                            progressDialog.setProgress(i);
                        }
                    }
                });
            }
        };
    }

    // Checks the format and the check digit of a national ID number
    private boolean isValidId(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        // binarySearch needs a sorted array; A to Z is sorted, and the regex below ensures the
        // first character is one of them, so the lookup index is never negative.
        char[] charArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        // One weight per letter, in the same A-to-Z order as the array above.
        int[] iArr = {1, 10, 19, 28, 37, 46, 55, 64, 39, 73, 82, 2, 11, 20, 48, 29, 38, 47, 56, 65, 74, 83, 21, 3, 12, 30};
        String upperCase = str.toUpperCase();
        char[] charArray2 = upperCase.toCharArray();
        // One letter, a 1 or a 2, then eight digits: exactly ten characters, matching the length
        // filter set in initViews.
        if (!upperCase.matches("[A-Z]{1}[1-2]{1}[0-9]{8}")) {
            return false;
        }
        int binarySearch = iArr[Arrays.binarySearch(charArray, charArray2[0])];
        int i = 8;
        // Adds the digits at positions 1 to 8, with weights 8 down to 1, to the letter's weight;
        // the digit at position 9 is the check digit.
        for (int i2 = 1; i2 < 9; i2++) {
            binarySearch += Character.digit(charArray2[i2], 10) * i;
            i--;
        }
        // The check digit must round the sum up to a multiple of ten: a sum of 137 needs 3, and a
        // sum of 140 needs 0 because of the outer modulo.
        return ((10 - (binarySearch % 10)) % 10) == Character.digit(charArray2[9], 10);
    }

    private static void applyItemChoice(TextView textView, DataMap2 dataMap2) {
        // Looks up the Gender entry by the picked index; if the index is missing or not an
        // Integer, the field keeps its previous text and tag.
        Object obj = dataMap2.get("index");
        if ((obj instanceof Integer)) {
            Gender gender = Gender.getEntries().get(((Integer) obj).intValue());
            textView.setText(gender.getLabel());
            textView.setTag(gender.getCode());
            return;
        }
        new StringBuilder().append("index 資料缺失或類型錯誤：").append(obj);
    }

    private void showConvertError() {
        getAppPage().showAlert("轉檔失敗");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Wires all listeners, then sets defaults. Both picker tags start at 0, so the send
        // handler can always read an index, and name and mobile come from decrypted Prefs only
        // while they are empty.
        super.onActivityCreated(bundle);
        getAppPage().setTitle(R.string.help_network);
        getAppPage().setMoreButton(R.drawable.but_fb_extenal, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String uri = getString(R.string.help_network_url);
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
            }

        });
        findViewInRoot(R.id.view_network).setOnClickListener(getAppPage().emptyClickListener);
        findViewInRoot(R.id.but_file).setOnClickListener(pickerClickListener);
        findViewInRoot(R.id.but_code).setOnClickListener(refreshCodeListener);
        findViewInRoot(R.id.but_send).setOnClickListener(createSendListener());
        findViewInRoot(R.id.but_clear).setOnClickListener(clearClickListener);

        this.genderField.setTag(Integer.valueOf(0));
        this.reportTypeField.setTag(Integer.valueOf(0));

        this.genderField.setOnClickListener(this.pickerClickListener);
        this.reportTypeField.setOnClickListener(this.pickerClickListener);
        this.dateField.setOnClickListener(this.pickerClickListener);
        this.timeField.setOnClickListener(this.pickerClickListener);

        calendar = Calendar.getInstance();

        // A retained instance already has a manager, so refreshAdapter reuses it. Its change
        // callback re-enables the file button, for example after an item is removed.
        if (attachAdapter == null) {
            attachAdapter = new AttachmentManager(getAppPage(), attachList, new AttachmentManager.Callback() {
                @Override
                public void onChanged() {
                    View findViewInRoot = findViewInRoot(R.id.but_file);
                    if (findViewInRoot != null) {
                        findViewInRoot.setEnabled(true);
                    }
                }
            });
        } else {
            attachAdapter.refreshAdapter();
        }

        if (nameField.getText().toString().isEmpty()) nameField.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_name")));
        if (mobileField.getText().toString().isEmpty()) mobileField.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_phone")));
        // Shows the current year minus 1911, so 2024 becomes 113, and the send handler's +1911
        // restores it.
        dateField.setText(String.format(Locale.US, "%d/%02d/%02d", Integer.valueOf(calendar.get(Calendar.YEAR) - 1911), Integer.valueOf(calendar.get(Calendar.MONTH) + 1), Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH))));
        timeField.setText(String.format(Locale.US, "%02d:%02d", Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(calendar.get(Calendar.MINUTE))));
        // Replaces whatever the user typed with the initial place each time this runs.
        placeField.setText(initialPlace);
        getAppPage().getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // -1 is Activity.RESULT_OK, so cancelled results are ignored. Only request code 2 with a
        // pending attachedFile is handled, and any exception shows a device alert instead of
        // propagating.
        if (i2 != -1) {
            return;
        }
        try {
            final DataMap2 create = DataMap2.create();
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd " + "HH:mm:ss", Locale.TAIWAN);
            File file2;
            if (i == 2 && (file2 = attachedFile) != null) {
                handleCameraResult(i, i2, intent, file2, create, simpleDateFormat);
            }
        } catch (Exception e) {
            getAppPage().showAlert("裝置異常無法上傳檔案 請重新開機試試");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LoggerFactory.getLogger(tag).debug("onCreate");
        // Created in onCreate; multi-pick results go through queueFiles and a single pick, such as
        // a video, through queueFile.
        attachmentPicker = new PhotoPicker(this, new PhotoPicker.PickCallback() {
            @Override
            public void onPicked(List<Uri> list) {
                DataMap2 create = DataMap2.create();
                queueFiles(list, create, dateFormat);
            }

            @Override
            public void onSinglePicked(Uri uri) {
                if (uri != null) {
                    queueFile(uri, dateFormat);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the toolbar button set in onActivityCreated, then disposes the pending IP
        // lookups.
        getAppPage().setMoreButton(0, null);
        releaseRequests();
        LoggerFactory.getLogger(tag).debug("onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves personal fields as plain text under nethelp_ keys so onResume can put them back;
        // the password, report details and attachments are not saved.
        Prefs.putString("nethelp_name", nameField.getText().toString());
        Prefs.putString("nethelp_gender", genderField.getText().toString());
        Prefs.putString("nethelp_idnumber", idNumberField.getText().toString());
        Prefs.putString("nethelp_email", emailField.getText().toString());
        Prefs.putString("nethelp_address", addressField.getText().toString());
        Prefs.putString("nethelp_tel", telField.getText().toString());
        Prefs.putString("nethelp_mobile", mobileField.getText().toString());
    }

    @Override
    public void onResume() {
        // onResume runs after onActivityCreated, so these saved values, when not empty, replace the
        // name and mobile prefilled there.
        super.onResume();
        if (!Prefs.getString("nethelp_name").isEmpty()) nameField.setText(Prefs.getString("nethelp_name"));
        // Falls back to "男" when nothing is stored; only the text comes back, and the gender tag
        // keeps its previous value.
        genderField.setText(Prefs.getStringOrDefault("nethelp_gender", "男"));
        idNumberField.setText(Prefs.getString("nethelp_idnumber"));
        emailField.setText(Prefs.getString("nethelp_email"));
        addressField.setText(Prefs.getString("nethelp_address"));
        telField.setText(Prefs.getString("nethelp_tel"));
        if (!Prefs.getString("nethelp_mobile").isEmpty()) mobileField.setText(Prefs.getString("nethelp_mobile"));
    }

    @Override
    public void onStart() {
        super.onStart();
        LoggerFactory.getLogger(tag).debug("onStart");
    }

    @Override
    protected void initViews() {
        nameField = (EditText) findViewInRoot(R.id.edit_name);
        genderField = (TextView) findViewInRoot(R.id.sp_gender);
        pwField = (EditText) findViewInRoot(R.id.edit_pw);
        idNumberField = (EditText) findViewInRoot(R.id.edit_id_number);
        // Uppercases input, applies CodeInputFilter and caps the length at ten, the length
        // isValidId requires.
        InputFilter[] filters = {new InputFilter.AllCaps(), new CodeInputFilter(), new InputFilter.LengthFilter(10)};
        idNumberField.setFilters(filters);
        emailField = (EditText) findViewInRoot(R.id.edit_email);
        addressField = (EditText) findViewInRoot(R.id.edit_tel_address);
        telField = (EditText) findViewInRoot(R.id.edit_tel);
        mobileField = (EditText) findViewInRoot(R.id.edit_mobile);
        reportTypeField = (TextView) findViewInRoot(R.id.sp_report_type);
        dateField = (TextView) findViewInRoot(R.id.sp_date);
        timeField = (TextView) findViewInRoot(R.id.sp_time);
        placeField = (EditText) findViewInRoot(R.id.edit_place);
        summaryField = (EditText) findViewInRoot(R.id.edit_summary);
        authCodeField = (EditText) findViewInRoot(R.id.edit_auth_code);
        authCodeField = (EditText) findViewInRoot(R.id.edit_auth_code);
        attachList = (RecyclerView) findViewInRoot(R.id.recycler_attach);
        codeView = (ValidateView) findViewInRoot(R.id.view_code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.help_network;
    }

    public void releaseRequests() {
        // Disposes every tracked subscription; after this the container no longer keeps new ones.
        requests.dispose();
    }
}
