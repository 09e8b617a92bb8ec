/*
 * Screen for filing a traffic violation report. It collects informer details, evidence files, an
 * optional resident ID photo, the violation date, time and place, and the vehicle, then validates
 * the form and uploads it in two stages. The Compose sections in ReportFormHost raise callbacks
 * into this activity, which opens picker sheets, the camera or the gallery, converts the picked
 * media into DataMap2 entries and feeds them to two FileManager lists. On submit, InformTask sends
 * the encrypted informer fields and resident files. The informid it returns keys a second
 * FileUploadTask2 upload of the encrypted violation fields and evidence files, and UploadListener
 * handles that result. formParams carries the AD date and district code, and Prefs keeps encrypted
 * form fields between onPause and initForm.
 */
package gov.alvavo.police.feature.report;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;

import app.api.AreaQueryTask;
import app.api.AreaQueryTask.AreaItem;
import app.api.ContentImageTask;
import app.api.DataRefreshTask;
import app.api.FileUploadTask2;
import app.api.HistorySyncTask;
import app.api.InformTask;
import app.api.ResultCallback2;

import app.data.CarTypeTable;
import app.data.ViolationsTable;

import app.debug.DebugLog;

import app.file2.DateUtils;
import app.file2.FileUtils;
import app.file2.RecyclerUtils;

import app.report2.AddressNormalizer;
import app.report2.CarTypeClassifier;
import app.report2.InputMode;
import app.report2.Nationality;
import app.report2.ReportCategory;
import app.report2.ReportField;
import app.report2.ReportFormHost;
import app.report2.ReportFormMessages;
import app.report2.ReportFormValidationInput;
import app.report2.ReportFormValidator;
import app.report2.ViolationField;

import app.report3.ReportLoadingHost;

import app.location.GpsLocator;
import location.LocationProvider;

import app.media.PhotoPicker;
import app.media.PickedMediaUtil;

import app.api.model.DataMap2;

import app.api.net.MultipartUploader;

import notice.ReportNoticeHost;

import report.picker.PickerOption;
import report.picker.ReportPickerSheetHost;
import report.picker.ReportTimePickerHost;

import app.media2.DialogHelper;
import app.media2.IntentFactory;

import app.api.util.CryptoUtil;
import app.api.util.ErrorLogger;
import app.api.util.Prefs;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;


/**
 * 交通案件填報
 */

public class ReportTraffic extends AppPage implements FileManager.Listener
{
    /**
     * Wraps the six Compose sections; it is created in onCreate before initForm, and form values
     * are read and written through it.
     */
    ReportFormHost reportForm;

    /**
     * Violation item names for the picker, first filled from the local table in initForm and
     * replaced when HistorySyncTask returns; null or empty makes pickViolationFact show a loading
     * toast.
     */
    private String[] violationFacts;       // 應選項目
    /**
     * District and road choices for the first and second address; each resets its road text
     * through the callback given in initForm.
     */
    private ViolationSelection address1Selector, address2Selector;
    /**
     * Last geocoded address after AddressNormalizer; it is copied into the vehicle description
     * when the address mode switches to AUTOMATIC.
     */
    private String addressText = "";
    /**
     * Package-visible because SuccessRunnable clears it after a successful upload.
     */
    FileManager fileAdapter;      // 證據資料選取清單
    private FileManager residentFileAdapter; // 身分證明選取清單
    private ReportNoticeHost noticeHelper;
    /**
     * Run by the notice host's first callback; reloadThenRefresh and reloadAfterLoad replace it
     * before the notice is shown.
     */
    private Runnable pendingAction = () -> resetFormState();
    private ReportPickerSheetHost pickerHelper;
    private String selectedRoad = "";
    // 車種類型清單
    private String[] carTypes;
    // 行政區清單
    private List<AreaItem> districts;
    // 地點說明僅提示一次
    private boolean tipShown = false;
    private PhotoPicker mediaPicker;
    // 違規日期與行政區代碼
    private final DataMap2 formParams = new DataMap2();
    /**
     * Pattern passed to the PickedMediaUtil converters and used to stamp resident camera photos
     * before DateUtils.toRocDateTime.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
    /**
     * Shared by applyPhotoDate and pickViolationDate, which both reset it and step it back day by
     * day; pickViolationTime uses its hour and minute, so the picker opens at the time of day when
     * calendar was last reset.
     */
    private Calendar calendar = Calendar.getInstance();
    // 相機拍攝暫存檔
    private File cameraPhotoFile = null;
    /**
     * Output file of a pending camera launch: cameraPhotoFile for evidence (request code 2) and
     * cameraImageFile for the resident photo (request code 4); onActivityResult handles a code
     * only while the matching file is set.
     */
    private File cameraImageFile = null;
    // 可受理的違規天數
    private int informDays;
    /**
     * Set by pickViolationFile or choosePhotoSource just before a source sheet opens, so the
     * shared PhotoPicker callback in onCreate knows which list the picked URIs belong to.
     */
    private PendingAction pickTarget = PendingAction.NONE;

    private ReportTimePickerHost timePickerHelper;
    private ReportLoadingHost loadingHelper;

    /**
     * Does nothing unless fileAdapter.isSingle() holds and file_time is non-empty. In that case
     * the photo's ROC date must fall within the last informDays days before it can fill the
     * violation date and time.
     */
    private void applyPhotoDate(DataMap2 fileMap, boolean confirm) {
        if (!fileAdapter.isSingle()) {
            return;
        }
        String fileTime = fileMap.getStringOrDefault("file_time");
        if (fileTime.isEmpty()) {
            return;
        }
        // Drops the seconds after the last colon, so 113/03/04 14:22:10 becomes 113/03/04 14:22.
        final String timeStr = fileTime.substring(0, fileTime.lastIndexOf(':'));
        calendar = Calendar.getInstance();
        String roc = null;
        // Walks back one day per pass from today and builds the ROC date (year minus 1911,
        // unpadded) until file_time contains it. For example, 2024/03/05 gives 113/03/05 on the
        // first pass and 113/03/04 on the second.
        for (int i = 0; i < informDays; i++) {
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            roc = String.format(Locale.US, "%s/%02d/%02d", (y - 1911), m, d);
            if (fileTime.contains(roc)) {
                break;
            }
            roc = null;
            calendar.add(Calendar.DATE, -1);
        }
        // No match within informDays days: the file stays in the list, but the form date is left
        // unchanged.
        if (roc == null) {
            showAlert("照片日期超過" + informDays + "天");
            return;
        }
        final String dateStr = roc;
        final Runnable apply = new Runnable() {
            @Override
            public void run() {
                // The second space-separated token of timeStr is the HH:mm part, e.g. 14:22.
                setViolationDateTime(dateStr, timeStr.split(" ")[1]);
            }
        };
        // addFile and onActivityResult pass true, so the user confirms before the form date and
        // time are overwritten; dismissing the dialog keeps the old values.
        if (confirm) {
            showConfirmDialog(getString(R.string.report_traffic_file_time, timeStr), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                    apply.run();
                }
            }, null);
        } else {
            apply.run();
        }
    }

    /**
     * Validates the whole form at once through ReportFormValidator, then starts the first upload
     * stage. Only the five informer fields are sent here; violation details follow in uploadReport
     * once the server returns an informid.
     */
    @SuppressLint("StaticFieldLeak")
    private void submitReport() {
        String informerId = reportForm.getIdNumber();
        String informerName = reportForm.getName();
        String phone = reportForm.getPhone();
        String email = reportForm.getMail();
        String addr = reportForm.getAddress();

        String itemName = reportForm.getViolationFactDisplay();
        new ViolationsTable().getNoByName(itemName);
        reportForm.getViolationPlace();
        String itemRemark = reportForm.getViolationFactText();

        String timeOccur = reportForm.getViolationTimeDisplay();
        formParams.getStringOrNull("date");
        String admin = address1Selector.label;
        String road = address1Selector.searchResult;

        String carType = reportForm.getCarType();
        String carTypeNo = new CarTypeTable().findCarTypeNo(carType);
        String carId = reportForm.getCarMake();
        String carNo = reportForm.getCarPlate();

        Nationality residentType = reportForm.getReporterType();
        int residentSize = residentFileAdapter.getItems().size();
        boolean hasItem = !reportForm.getViolationFactDisplay().isEmpty();
        int itemSize = fileAdapter.getItems().size();
        boolean hasRemark = !itemRemark.isEmpty();
        boolean hasTimeOccur = !timeOccur.isEmpty();
        InputMode addressMode = reportForm.getFormMode();
        // True only when the chosen car type name maps to a number in CarTypeTable.
        boolean hasCarType = (null != carTypeNo);
        int itemTotalSize = fileAdapter.getTotalSize();
        int residentTotalSize = residentFileAdapter.getTotalSize();
        int itemSystemSize = fileAdapter.getMaxSize();
        boolean isAgreed = reportForm.isAgreed();

        // The validator receives counts, sizes and presence flags rather than the files
        // themselves.
        ReportFormValidationInput input = new ReportFormValidationInput(residentType, informerId, residentSize, informerName, phone, email, addr, hasItem, itemSize, hasRemark, hasTimeOccur, addressMode, admin, road, hasCarType, carId, carNo, itemTotalSize, residentTotalSize, itemSystemSize, isAgreed);

        String idError = getString(R.string.report_traffic_error_id_number);
        String idHint = getString(R.string.id_hint_real);
        String residentHint = getString(R.string.resident_hint);
        String residentError = getString(R.string.resident_error);
        String infError = getString(R.string.report_traffic_error_name);
        String phoneError = getString(R.string.report_traffic_error_phone);
        String mailError = getString(R.string.report_traffic_error_mail);
        String addrError = getString(R.string.report_traffic_error_address);
        String remarkError = getString(R.string.report_traffic_error_violation_fact);
        String fileError = getString(R.string.report_traffic_error_evidence_files);
        String dateError = getString(R.string.report_traffic_error_violation_date);
        String timeError = getString(R.string.report_traffic_error_violation_time);
        String roadError = getString(R.string.report_traffic_error_address1_district);
        String roadHint = getString(R.string.report_traffic_error_address1_road);
        String carError = getString(R.string.report_traffic_error_car_number);
        String noCarError = getString(R.string.car_number_over);
        // The only message with an argument, the evidence size limit text from fileAdapter.
        String remarkMaxError = getString(R.string.report_traffic_file_over, fileAdapter.getMaxSizeText());
        String agreeError = getString(R.string.report_traffic_error_agreement);

        ReportFormMessages messages = new ReportFormMessages(idError, idHint, residentHint, residentError, infError, phoneError, mailError, addrError, remarkError, fileError, dateError, timeError, roadError, roadHint, carError, noCarError, remarkMaxError, agreeError);

        // An empty map means the form passed and submission continues below.
        Map<ReportField, String> errors = ReportFormValidator.INSTANCE.collectErrors(input, messages);
        reportForm.setFieldErrors(errors);

        if (!errors.isEmpty()) {
            // Focus goes to whichever field the map iterates first, and the error count is
            // announced on the submit section for screen readers.
            ReportField firstInvalidField = errors.keySet().iterator().next();
            reportForm.markFieldFocused(firstInvalidField);

            int errorCount = errors.size();
            String announcement = getString(R.string.report_traffic_error_summary_count, errorCount);
            View root = findViewById(R.id.compose_submit);
            root.announceForAccessibility(announcement);

            return;
        }

        // Reset to false by FailureRunnable, SuccessRunnable and the InformTask error handler.
        reportForm.setSubmitting(true);

        DataMap2 params = DataMap2.create();
        // Each informer field is encrypted with CryptoUtil before it is sent.
        params.put("id_number", CryptoUtil.getInstance().encrypt(informerId));
        params.put("informer_name", CryptoUtil.getInstance().encrypt(informerName));
        params.put("phone", CryptoUtil.getInstance().encrypt(phone));
        params.put("address", CryptoUtil.getInstance().encrypt(addr));
        params.put("email", CryptoUtil.getInstance().encrypt(email));

        sendReportToServer(params);
    }

    /**
     * Linear search by option text; -1 when nothing matches, and the picker receives that as its
     * selected index.
     */
    private static int indexOfOption(List<PickerOption> options, String name) {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getText().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the loading overlay, runs ContentImageTask on a worker thread and then shows the
     * notice through sendNoticeData on the UI thread; callers set pendingAction first.
     */
    private void runAfterLoad() {
        Runnable action = () -> sendNoticeData();
        showProgress(getString(R.string.loading));
        new Thread(() -> loadDataThenRun(action)).start();
    }

    /**
     * Exact-match search used to preselect the current value in a picker; -1 when the value is
     * absent.
     */
    private static int indexOfString(String[] items, String value) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Return the rotation required in degrees. The only possible values are 0, 90, 180 and 270.
     *
     * @param filepath The path of the file to read.
     */
    public static int readExifRotation(String filepath) {
        // Only the three rotate orientations map to degrees; normal, undefined and flipped
        // orientations, and an unreadable file, all give 0.
        try {
            ExifInterface oldExif = new ExifInterface(filepath);
            int exifOrientation = oldExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    break;
            }
        } catch (IOException ignored) {
        }
        return 0; // In case of error or 0 degree.
    }

    /**
     * 初始化表單
     */
    private void initForm() {
        // Each lambda runs when its selector resets and clears the matching road text.
        address1Selector = new ViolationSelection(() -> resetAddress1());
        address2Selector = new ViolationSelection(() -> resetAddress2());
        // Both lists report changes back through onChanged because this activity is their
        // listener.
        fileAdapter = new FileManager(this, (RecyclerView) findViewById(R.id.list_file), this);
        residentFileAdapter = new FileManager(this, (RecyclerView) findViewById(R.id.id_resident_list_file), this);
        // Pushes the still-empty resident list so the form starts in sync with the adapter.
        reportForm.setResidentFiles(residentFileAdapter.getItems());

        // 今天日期
        calendar = Calendar.getInstance();
        // The default violation date is today in AD yyyy/MM/dd, the form uploadReport later sends
        // in time_occur; admin_id starts at the same code the district picker's placeholder
        // restores.
        String date = String.format(Locale.US, "%d/%02d/%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        formParams.put("date", date);
        formParams.put("admin_id", "1001");

        String case_inform_deadline = Prefs.get("inform_accept_days");
        // Accept window in days, 7 when the preference is empty; a non-numeric stored value makes
        // Integer.parseInt throw NumberFormatException here.
        informDays = case_inform_deadline.isEmpty() ? 7 : Integer.parseInt(case_inform_deadline);

        // Restores the values onPause saved, decrypting each one; name, phone and mail fall back
        // to the user_* preferences when no earlier form value exists.
        if (!Prefs.get("iIdnumber").isEmpty()) {
            reportForm.setIdNumber(CryptoUtil.getInstance().decrypt(Prefs.get("iIdnumber")));
        }
        if (!Prefs.get("spFact").isEmpty()) {
            String spFactDisplay = CryptoUtil.getInstance().decrypt(Prefs.get("spFact"));
            reportForm.onViolationFactChanged(spFactDisplay);
        }

        if (!Prefs.get("iName").isEmpty()) {
            reportForm.setName(CryptoUtil.getInstance().decrypt(Prefs.get("iName")));
        } else {
            reportForm.setName(CryptoUtil.getInstance().decrypt(Prefs.get("user_name")));
        }
        if (!Prefs.get("iPhone").isEmpty()) {
            reportForm.setPhone(CryptoUtil.getInstance().decrypt(Prefs.get("iPhone")));
        } else {
            reportForm.setPhone(CryptoUtil.getInstance().decrypt(Prefs.get("user_phone")));
        }

        if (!Prefs.get("iMail").isEmpty()) {
            reportForm.setMail(CryptoUtil.getInstance().decrypt(Prefs.get("iMail")));
        } else {
            reportForm.setMail(CryptoUtil.getInstance().decrypt(Prefs.get("user_mail")));
        }

        reportForm.setAddress(CryptoUtil.getInstance().decrypt(Prefs.get("iAddr")));

        // The local tables come first so the pickers have options before the network sync
        // finishes; an exception is logged and can leave the arrays null, which the pickers report
        // as still loading.
        try {
            // 違規事項下拉選項（先從本地資料載入）
            violationFacts = new ViolationsTable().listAllNames();
            // 車種類型清單（先從本地資料載入）
            carTypes = new CarTypeTable().getCarTypeNames();
            if (carTypes != null && carTypes.length > 0) {
                reportForm.setCarType(carTypes[0]);
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }

        // 違規事項下拉選項（非同步更新）
        new HistorySyncTask(getBaseContext()).setListener(new ResultCallback2<ViolationsTable>() {
            @Override
            public void onResult(ViolationsTable table) {
                violationFacts = table.listAllNames();
                // 車種類型清單（非同步更新）
                new DataRefreshTask(getBaseContext())
                        .setListener(new ResultCallback2<CarTypeTable>() {
                            @Override
                            public void onResult(CarTypeTable carTable) {
                                carTypes = carTable.getCarTypeNames();
                                if (carTypes != null && carTypes.length > 0) {
                                    reportForm.setCarType(carTypes[0]);
                                }
                            }

                            @Override
                            public void onError(String message, Exception e) {
                                showToastMessage(message);
                            }

                            @Override
                            public void onSuccess(String message, JSONObject response) {
                            }
                        }).execute2();
            }

            @Override
            public void onError(String message, Exception e) {
                showToastMessage(message);
            }

            @Override
            public void onSuccess(String message, JSONObject response) {
            }
        }).sync();

        // 行政區清單
        loadDistricts("000", address1Selector);
    }

    /**
     * 更新證據檔案清單與可否新增
     */
    void refreshFileState() {
        // Enabled only while the list is not full and has fewer than five entries, the same count
        // addFile enforces.
        reportForm.setEvidenceFiles(fileAdapter.getItems());
        boolean canAddMore = (!fileAdapter.isFull()) && (fileAdapter.getItems().size() < 5);
        reportForm.setFieldsEnabled(canAddMore);
    }

    /**
     * 證據檔案上傳提示
     */
    private void pickEvidenceUpload() {
        reportForm.selectTarget(ViolationField.EVIDENCE_UPLOAD);
    }

    /**
     * Handles request code 2. IntentFactory processes the result, PickedMediaUtil converts the
     * camera file, and addFile adds it so the count, age and size checks apply. The fileMap
     * argument is overwritten here, so the caller's map stays empty.
     */
    private void convertCameraResult(final int requestCode, final int resultCode, final Intent data, File file, DataMap2 fileMap, SimpleDateFormat format) {
        IntentFactory imf = IntentFactory.getInstance();
        imf.reset();
        imf.onActivityResult(this, requestCode, resultCode, data);
        // Photo camera
        int maxSize = 2;
        fileMap = PickedMediaUtil.saveCameraFile(this, file, format, System.currentTimeMillis(), maxSize, 90);
        if (fileMap == null) {
            showAlert("轉檔失敗");
            return;
        }
        // Clearing it keeps a later request-code-2 result from reusing this file.
        cameraPhotoFile = null;
        addFile(fileMap);
    }

    /**
     * 證據開啟選單選項
     */
    private void onEvidenceSourceChosen(int i) {
        reportForm.selectTarget(ViolationField.EVIDENCE_UPLOAD);
        // The indices follow the order of R.array.file_type, which pickFileSource shows.
        switch (i) {
            case 0: // 檔案選取：檔案多選
                mediaPicker.launchMultiPick();
                break;
            case 1: // 影片選取：影片單選
                mediaPicker.launchVideoPick();
                break;
            case 2: // 照片拍照
                try {
                    // The name includes the current count, e.g. Traffic2.jpg when two files are
                    // already listed, so successive shots get distinct names.
                    String fileName = "Traffic" + fileAdapter.getItems().size() + ".jpg";
                    cameraPhotoFile = fileAdapter.takePhotoWithRequest2(this, fileName);
                } catch (Exception e) {
                    DebugLog.logError(className, "照相功能", e);
                    String msg = "請先確認檔案權限或相機權限皆開啟，若無法正常使用請重新開機";
                    showAlert(msg);
                }
                break;
        }
    }

    /**
     * Video conversion runs off the UI thread; processGalleryUri posts each outcome back.
     */
    private void convertPickedUri(final Uri uri, final SimpleDateFormat format) {
        Runnable task = () -> processGalleryUri(uri, format);
        new Thread(task).start();
    }

    private void clearAddress1Road() {
        reportForm.onAddress1RoadChanged("");
    }

    /**
     * Converts each picked image in turn on the calling thread. A failed conversion is reported
     * and skipped, while the first rejection by addFile stops the remaining URIs.
     */
    private void convertPickedUris(List<Uri> uris, SimpleDateFormat format) {
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            // Photo gallery
            int maxSize = 3072;
            DataMap2 fileMap = PickedMediaUtil.saveImageUri(this, uri, format, maxSize, 90);
            if (fileMap == null) {
                showAlert("轉檔失敗");
                continue;
            }
            if (!addFile(fileMap)) {
                return;
            }
            fileAdapter.isFull();
        }
    }

    private void resetAddress1() {
        // Posted with runOnUiThread so the form update runs on the UI thread whatever thread
        // triggered the reset.
        runOnUiThread(() -> clearAddress1Road());
    }

    /**
     * Gallery path for the resident photo. The list is cleared first, so each pick replaces the
     * previous photo, and the size check counts evidence and resident files together.
     */
    private void convertAndAddPhoto(final Uri uri, final SimpleDateFormat format) {
        residentFileAdapter.clearItems();
        int maxSize = 3072;
        DataMap2 fileMap = PickedMediaUtil.saveImageUri(this, uri, format, maxSize, 90);
        if (fileMap == null) {
            showAlert("轉檔失敗");
            return;
        }
        // 檢查檔案總大小是否超過上限
        if (!fitsFileSizeLimit(fileMap.getInt("file_size"))) {
            showFileOverLimit();
            return;
        }
        boolean isAdded = residentFileAdapter.tryAddItem(fileMap, fileMap.getInt("file_size"));
        if (!isAdded) {
            showFileOverLimit();
            return;
        }
        reportForm.setResidentFiles(residentFileAdapter.getItems());
    }

    private void clearAddress2Road() {
        reportForm.onAddress2RoadChanged("");
    }

    private void pickAddress1District() {
        // Both address slots share pickDistrict and pickRoad; only the selector, current label,
        // form setter and focus target differ.
        pickDistrict(address1Selector, reportForm.getAddress1Display(), reportForm::onAddress1DistrictChanged, () -> onAddress1DistrictPicked());
    }

    private void resetAddress2() {
        runOnUiThread(() -> clearAddress2Road());
    }

    private void pickAddress1Road() {
        pickRoad(address1Selector, reportForm.getViolationPlaceDisplay(), reportForm::onAddress1RoadChanged, () -> onAddress1RoadPicked());
    }

    private static void triggerAccessibilityFocus(View v) {
        // 64 is AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, which moves screen reader focus
        // to the view.
        v.performAccessibilityAction(64, null);
    }

    private void pickAddress2District() {
        pickDistrict(address2Selector, reportForm.getAddress2District(), reportForm::onAddress2DistrictChanged, () -> onAddress2DistrictPicked());
    }

    private void resetFormState() {
        reportForm.clearFieldsEnabled();
    }

    private void pickAddress2Road() {
        pickRoad(address2Selector, reportForm.getAddress2Road(), reportForm::onAddress2RoadChanged, () -> onAddress2RoadPicked());
    }

    private void onSourceChanged(Nationality source) {
        // Choosing NATIVE drops any resident proof files and pushes the empty list to the form;
        // other choices keep them.
        if (source == Nationality.NATIVE) {
            residentFileAdapter.clearItems();
            reportForm.setResidentFiles(residentFileAdapter.getItems());
        }
    }

    /**
     * 車種類型下拉選單
     */
    private void pickCarType() {
        // Until car types load, a loading toast is shown instead of an empty sheet.
        if (carTypes == null || carTypes.length == 0) {
            showToastMessage(getString(R.string.loading));
            return;
        }
        pickerHelper.showOptions(getString(R.string.car_type), Arrays.asList(carTypes), indexOfString(carTypes, reportForm.getCarType()), () -> onCarTypePicked(), (i) -> applyCarType(i));
    }

    private static void closeEditing(boolean agreed) {
        closeEdit(null);
    }

    /**
     * Builds one option per accepted day, newest first, from today back informDays-1 days. For
     * example, 2024/03/05 gives the value 113/03/05, the label 民國 113 年 3 月 5 日 and the dateValues
     * entry 2024/03/05, which applyViolationDate stores in formParams.
     */
    private void pickViolationDate() {
        String[] dateValues = new String[informDays];
        List<PickerOption> options = new ArrayList<>(informDays);
        calendar = Calendar.getInstance();
        for (int i = 0; i < informDays; i++) {
            int y = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int rocYear = y - 1911;
            String rocDate = String.format(Locale.US, "%s/%02d/%02d", rocYear, month, day);
            String label = String.format(Locale.US, "民國 %d 年 %d 月 %d 日", rocYear, month, day);
            options.add(new PickerOption(rocDate, label));
            dateValues[i] = String.format(Locale.US, "%04d/%02d/%02d", y, month, day);
            calendar.add(Calendar.DATE, -1);
        }
        pickerHelper.showPickerOptions(getString(R.string.report_traffic_date_picker_title), options, indexOfOption(options, reportForm.getViolationFactText()), () -> onViolationDatePicked(), (idx) -> applyViolationDate(options, dateValues, idx));
    }

    private void refreshForm() {
        reportForm.clearSubmitting();
    }

    private interface OnValueSelected {
        /**
         * Receives the chosen label so the caller can write it to the matching form field.
         */
        void accept(String value);
    }

    private void pickDistrict(final ViolationSelection selection, String selectedLabel, final OnValueSelected callback, final Runnable afterSelect) {
        // If districts has not loaded yet, a reload starts and no sheet opens, so the user must
        // open the picker again.
        final String[] items = AreaQueryTask.toNames(districts);
        if (items == null) {
            loadDistricts("000", selection);
            return;
        }
        final List<String> itemList = new ArrayList<>();
        // Index 0 is the select placeholder, added only when there are districts, so every
        // district's position is its list index plus one.
        if (items.length > 0) {
            itemList.add(getString(R.string.select));
            itemList.addAll(Arrays.asList(items));
        }
        pickerHelper.showOptions(getString(R.string.district_picker), itemList, itemList.indexOf(selectedLabel), () -> afterSelect.run(), (i) -> onDistrictSelected(itemList, callback, selection, afterSelect, i));
    }

    private void reloadThenRefresh() {
        // Sets what the notice host's first callback will run, then loads and shows the notice.
        pendingAction = () -> refreshForm();
        runAfterLoad();
    }

    /**
     * 違規事項：選單選項
     */
    private void pickViolationFact() {
        // Until the violation list loads, a loading toast is shown instead of an empty sheet.
        if (violationFacts == null || violationFacts.length == 0) {
            showToastMessage(getString(R.string.loading));
            return;
        }
        pickerHelper.showOptions(getString(R.string.report_traffic_item), Arrays.asList(violationFacts), indexOfString(violationFacts, reportForm.getViolationFactDisplay()), () -> onViolationFactPicked(), (i) -> applyViolationFact(i));
    }

    private void runPendingAction() {
        pendingAction.run();
    }

    private void pickRoad(final ViolationSelection selection, String selectedLabel, final OnValueSelected callback, final Runnable afterSelect) {
        // 尚未選擇行政區
        if (!selection.hasChoices()) {
            Toast.makeText(getBaseContext(), R.string.unselected_district, Toast.LENGTH_SHORT).show();
            return;
        }
        final List<String> roads = Arrays.asList(selection.getChoices());
        pickerHelper.showOptions(getString(R.string.road_picker), roads, roads.indexOf(selectedLabel), () -> afterSelect.run(), (i) -> onRoadSelected(roads, selection, callback, afterSelect, i));
    }

    private void onNoticeChecked() {
        // Called by the notice host once the notice is checked: it sets the agreement, clears the
        // AGREEMENT error, announces the change and clears the submitting state.
        reportForm.setAgreed(true);
        ReportFormHost.clearFieldErrorStatic(reportForm, ReportField.AGREEMENT);
        View root = findViewById(R.id.compose_submit);
        String announcement = getString(R.string.report_notice_checked_announcement);
        root.announceForAccessibility(announcement);
        reportForm.clearSubmitting();
    }

    /**
     * 違規事項：時間
     */
    private void pickViolationTime() {
        // The picker's initial hour and minute come from calendar, so they depend on which method
        // last reset it.
        timePickerHelper.show(getString(R.string.report_traffic_time_picker_title), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), () -> onViolationTimePicked(), (hour, minute) -> applyViolationTime(hour, minute));
    }

    private void onTipConfirmed(DialogInterface dialog, int which) {
        focusView(findViewById(R.id.txt_title));
    }

    private void setViolationDateTime(String rocDate, String time) {
        // The form shows the ROC date, while formParams keeps the AD date from DateUtils.toAdDate,
        // which uploadReport sends.
        reportForm.onViolationDateChanged(rocDate);
        String reportDate = DateUtils.toAdDate(rocDate);
        formParams.put("date", reportDate);
        reportForm.onViolationTimeChanged(time);
    }

    private void choosePhotoSource() {
        // Marks the resident list as the target before the source sheet opens.
        pickTarget = PendingAction.CHOOSE_PHOTO;
        pickResidentFile();
    }

    private void geocodeLocation(final Location location) {
        // geocodeThread acts as a busy flag: while it is set, new locations are ignored. onResume
        // clears it, and so does the delay thread in setAddressFromText.
        if (geocodeThread != null) {
            return;
        }
        geocodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    GpsLocator.logLocation(location);
                    // Geocoder.getFromLocation blocks, so it runs on this worker thread; only the
                    // first result is used.
                    Geocoder geocoder = new Geocoder(ReportTraffic.this, Locale.TRADITIONAL_CHINESE);
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                    if (addresses == null) {
                        return;
                    }
                    if (addresses.isEmpty()) {
                        return;
                    }
                    Address address = addresses.get(0);
                    setAddressFromText(address.getAddressLine(0), address.getSubLocality());
                } catch (Exception e) {
                    // When Geocoder throws, LocationProvider.lookupAddress is tried instead, and
                    // its result goes through fillAddressFromGeocode.
                    if (locationHelper != null) {
                        locationHelper.lookupAddress(location, new LocationProvider.AddressCallback<String>() {
                            @Override
                            public void onSuccess(String address) {
                                fillAddressFromGeocode(address);
                            }
                        });
                    }
                }
            }
        });
        geocodeThread.start();
    }

    private void removeResidentFile(int position) {
        residentFileAdapter.removeAt(position);
        reportForm.setResidentFiles(residentFileAdapter.getItems());
    }

    /**
     * Set while a reverse-geocode lookup or its three-second hold is in progress.
     */
    Thread geocodeThread = null;
    LocationProvider locationHelper;

    /**
     * Created on the UI thread by createUploadProgress; package-visible so FailureRunnable and
     * SuccessRunnable can cancel it.
     */
    ProgressDialog progressDialog2 = null;

    private void fillAddressFromGeocode(String address) {
        setAddressFromText(address, null);
    }

    private void clearFormNotice() {
        reportForm.clearFieldsEnabled();
    }

    private void setAddressFromText(String address, String subLocality) {
        // A null address keeps the previous addressText.
        if (address != null) {
            addressText = AddressNormalizer.normalizeAddress(address, subLocality);
        }
        DebugLog.logTraceTagged("Test", "地址:" + addressText);
        // Releases geocodeThread after 3 seconds, so a new lookup can start at most once per
        // lookup time plus three seconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    geocodeThread = null;
                } catch (Exception e) {

                }
            }
        }).start();
    }

    private void reloadAfterLoad() {
        // Like reloadThenRefresh, but the notice callback clears field enablement instead of the
        // submitting state.
        pendingAction = () -> clearFormNotice();
        runAfterLoad();
    }

    private void showFileOverLimit() {
        // The alert includes the limit text from fileAdapter.
        String msg = String.format(getString(R.string.report_traffic_file_over), fileAdapter.getMaxSizeText());
        showAlert(msg);
    }

    private void announceInfo(String message) {
        View root = findViewById(R.id.compose_reporter_info);
        root.announceForAccessibility(message);
    }

    private void pickResidentFile() {
        // The items come from R.array.id_resident_file_type; onResidentFileChosen maps 0 to the
        // image picker and 1 to the camera.
        pickerHelper.showOptionsWithoutSelection(getString(R.string.report_traffic_picker_file), Arrays.asList(getResources().getStringArray(R.array.id_resident_file_type)), () -> onResidentUploadPicked(), (i) -> onResidentFileChosen(i));
    }

    private void openPoliceWebsite() {
        // Opens the police web page in a browser through ACTION_VIEW.
        Uri uri = Uri.parse("https://prsweb.tcpd.gov.tw/index.php?catid=10");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Second stage: with the informid from InformTask, encrypts the violation details and uploads
     * them with every evidence file; UploadListener receives the outcome.
     */
    private void uploadReport(String informid) {
        String item_name = reportForm.getViolationFactDisplay();
        String item_place = reportForm.getViolationPlace();
        String itemNo = new ViolationsTable().getNoByName(item_name);
        reportForm.getViolationFactText();
        String time_occur = reportForm.getViolationTimeDisplay();
        String date = formParams.getStringOrNull("date");
        // date is the AD date from formParams, so 2024/03/05 with 14:22 gives 2024/03/05 14:22:00.
        String time_occur2 = date + " " + time_occur + ":00";
        // In AUTOMATIC mode this description field holds the free-text place sent as address.
        String address = reportForm.getVehicleDescription();

        String admin = address1Selector.label;
        String road = address1Selector.searchResult;
        String lane = reportForm.getAddress1Section();
        String alley = reportForm.getAddress1Lane();
        String no = reportForm.getAddress1Alley();
        String floor = reportForm.getAddress1Number();
        String admin2 = address2Selector.label;
        String road2 = address2Selector.searchResult;
        String lane2 = reportForm.getAddress2Section();
        String alley2 = reportForm.getAddress2Lane();
        String no2 = reportForm.getAddress2Alley();
        String floor2 = reportForm.getAddress2Number();

        String carType = reportForm.getCarType();
        String carTypeNo = new CarTypeTable().findCarTypeNo(carType);
        // Locale.ROOT keeps the upper-casing independent of the device locale.
        String carId = reportForm.getCarMake().toUpperCase(Locale.ROOT);
        String carNo = reportForm.getCarPlate().toUpperCase(Locale.ROOT);
        ReportCategory carOption = CarTypeClassifier.INSTANCE.classify(carType);
        StringBuilder car_Num = new StringBuilder();
        // The SINGLE category sends only the first plate part; others join both parts with a
        // hyphen, so ABC and 1234 give ABC-1234.
        if (carOption == ReportCategory.SINGLE) {
            car_Num.append(carId);
        } else {
            car_Num.append(carId).append("-").append(carNo);
        }

        DataMap2 imgParams = DataMap2.create();
        imgParams.put("informid", CryptoUtil.getInstance().encrypt(informid));
        imgParams.put("car_type", CryptoUtil.getInstance().encrypt(carTypeNo));
        imgParams.put("car_num", CryptoUtil.getInstance().encrypt(car_Num));
        // STANDARD sends the structured fields for both addresses, with km values empty; AUTOMATIC
        // sends only the free-text address; any other mode sends neither.
        if (reportForm.getFormMode() == InputMode.STANDARD) {
            imgParams.put("admin", CryptoUtil.getInstance().encrypt(admin));
            imgParams.put("road", CryptoUtil.getInstance().encrypt(road));
            imgParams.put("lane", CryptoUtil.getInstance().encrypt(lane));
            imgParams.put("alley", CryptoUtil.getInstance().encrypt(alley));
            imgParams.put("no", CryptoUtil.getInstance().encrypt(no));
            imgParams.put("floor", CryptoUtil.getInstance().encrypt(floor));
            imgParams.put("km", CryptoUtil.getInstance().encrypt(""));
            imgParams.put("admin2", CryptoUtil.getInstance().encrypt(admin2));
            imgParams.put("road2", CryptoUtil.getInstance().encrypt(road2));
            imgParams.put("lane2", CryptoUtil.getInstance().encrypt(lane2));
            imgParams.put("alley2", CryptoUtil.getInstance().encrypt(alley2));
            imgParams.put("no2", CryptoUtil.getInstance().encrypt(no2));
            imgParams.put("floor2", CryptoUtil.getInstance().encrypt(floor2));
            imgParams.put("km2", CryptoUtil.getInstance().encrypt(""));
        } else if(reportForm.getFormMode() == InputMode.AUTOMATIC) {
            imgParams.put("address", CryptoUtil.getInstance().encrypt(address));
        }
        // content is the violation number looked up by name, and content_remark carries the place
        // text.
        imgParams.put("content", CryptoUtil.getInstance().encrypt(itemNo));
        imgParams.put("content_remark", CryptoUtil.getInstance().encrypt(item_place));
        imgParams.put("time_occur", CryptoUtil.getInstance().encrypt(time_occur2));

        List<DataMap2> fileMaps = fileAdapter.getItems();
        FileUploadTask2 task = new FileUploadTask2(getBaseContext());
        // createUploadProgress posts the progress dialog before the upload begins; UploadListener
        // keeps fileMaps for the success count.
        task.setListener(new UploadListener(this, fileMaps)).upload(getApp(), imgParams, createUploadProgress(), fileMaps);
    }


    private void pickViolationFile() {
        // Marks the evidence list as the target before the source sheet opens.
        pickTarget = PendingAction.SELECT_VIOLATION;
        pickFileSource();
    }

    /**
     * Gate for the camera, image and video paths. It rejects a sixth file, a file older than seven
     * days and a file tryAddItem refuses, returning false so callers can stop. On success it
     * announces the new count and offers the photo's date.
     */
    private boolean addFile(DataMap2 entry) {
        if (fileAdapter.getItems().size() >= 5) {
            showMessage(R.string.report_traffic_file_exceed);
            refreshFileState();
            return false;
        }

        String fileDate = null;
        long currentTime = System.currentTimeMillis();
        long statusTime = System.currentTimeMillis();
        try {
            // A missing or unparsable file_time_ms leaves statusTime at the current time, so the
            // age check passes.
            fileDate = entry.getStringOrNull("file_time_ms");
            statusTime = Long.parseLong(fileDate);
        } catch (Exception e) {
            DebugLog.logException(e);
        }

        long diffTime = currentTime - statusTime;
        // Whole days by integer division: an age of 7 days 23 hours gives 7 and is accepted, while
        // 8 days is rejected.
        long days = diffTime / (1000 * 60 * 60 * 24);

        if (days > 7) {
            showMessage(R.string.report_traffic_file_overtime);
            return false;
        }

        // 加入證據檔案清單，超過上限時提示
        if (!fileAdapter.tryAddItem(entry, entry.getInt("file_size"))) {
            showFileOverLimit();
            return false;
        }

        showPhotoAdded();
        applyPhotoDate(entry, true);
        return true;
    }

    private void removeViolationFile(int position) {
        // After removal, the remaining count is announced and focus returns to the upload field.
        fileAdapter.removeAt(position);
        refreshFileState();
        View root = findViewById(R.id.compose_violation_content);
        String announcement = getString(R.string.report_traffic_photo_deleted, fileAdapter.getItems().size());
        root.announceForAccessibility(announcement);
        reportForm.selectTarget(ViolationField.EVIDENCE_UPLOAD);
    }

    @Override
    public void dismissProgress() {
        loadingHelper.hide();
    }

    private void sendNoticeData() {
        // Hides the loading overlay, then shows the notice from the iDesc and iImages preferences.
        dismissProgress();
        noticeHelper.show(Prefs.get("iDesc"), Prefs.get("iImages"));
    }

    private void loadDataThenRun(Runnable uiAction) {
        // Runs on the worker thread started by runAfterLoad; the UI action is posted after
        // execute() is called.
        new ContentImageTask(getBaseContext()).execute();
        runOnUiThread(uiAction);
    }

    private void showConvertError() {
        showAlert("轉檔失敗");
    }

    private void finishAddingFile(DataMap2 result) {
        // Runs on the UI thread after video conversion, so videos pass the same addFile checks as
        // photos.
        addFile(result);
        fileAdapter.refresh();
    }

    private void showStoreError() {
        showMessage(R.string.report_traffic_file_store_error);
    }

    private void processGalleryUri(Uri uri, SimpleDateFormat format) {
        try {
            // Each outcome, including an exception, is posted back to the UI thread before any
            // form change.
            DataMap2 result = PickedMediaUtil.saveVideoUri(this, uri, 1, format);
            if (result == null) {
                runOnUiThread(() -> showConvertError());
                return;
            }
            runOnUiThread(() -> finishAddingFile(result));
        } catch (Exception e) {
            ErrorLogger.log(e);
            runOnUiThread(() -> showStoreError());
        }
    }

    @Override
    public void onChanged() {
        // FileManager.Listener callback from both lists; it refreshes the evidence state and
        // resends the resident list.
        refreshFileState();
        reportForm.setResidentFiles(residentFileAdapter.getItems());
    }

    private void onAddress1DistrictPicked() {
        reportForm.selectTarget(ViolationField.ADDRESS1_DISTRICT);
    }

    private void onAddress1RoadPicked() {
        reportForm.selectTarget(ViolationField.ADDRESS1_ROAD);
    }

    private void onAddress2DistrictPicked() {
        reportForm.selectTarget(ViolationField.ADDRESS2_DISTRICT);
    }

    private void onAddress2RoadPicked() {
        reportForm.selectTarget(ViolationField.ADDRESS2_ROAD);
    }

    private void onCarTypePicked() {
        reportForm.selectTarget(ViolationField.CAR_TYPE);
    }

    private void applyCarType(int i) {
        // Reads the old type before replacing it so warnCarNumberLayout can compare the
        // categories.
        String old = reportForm.getCarType();
        String next = carTypes[i];
        reportForm.setCarType(next);
        warnCarNumberLayout(old, next);
        reportForm.selectTarget(ViolationField.CAR_TYPE);
    }

    private void onViolationDatePicked() {
        reportForm.selectTarget(ViolationField.VIOLATION_DATE);
    }

    private void applyViolationDate(List<PickerOption> options, String[] dateValues, int i) {
        // The form gets the ROC text, while formParams gets the AD date at the same index.
        reportForm.onViolationDateChanged(options.get(i).getText());
        formParams.put("date", dateValues[i]);
        reportForm.selectTarget(ViolationField.VIOLATION_DATE);
    }

    void clearCacheFiles() {
        // Deletes the files inside the folder FileUtils.createVideoFile returns, or the path
        // itself when it is not a directory; an IOException is ignored. SuccessRunnable calls this
        // after an upload.
        try {
            File cacheFolder = FileUtils.createVideoFile(this);
            if (cacheFolder.isDirectory()) {
                File[] list = cacheFolder.listFiles();
                if (list != null && list.length > 0) {
                    for (File file : list) {
                        file.delete();
                    }
                }
            } else {
                cacheFolder.delete();
            }
        } catch (IOException e) {
        }
    }

    private void loadRoadOptions(String adminId, ViolationSelection selection) {
        loadDistricts(adminId, selection);
    }

    /**
     * 地點說明僅提示一次
     */
    private void showPlaceTip() {
        if (!tipShown) {
            showMessage(R.string.place_tip2);
            tipShown = true;
        }
    }

    private void onDistrictSelected(final List<String> itemList, final OnValueSelected callback, final ViolationSelection selection, final Runnable afterSelect, int i) {
        // Index 0 is the placeholder: it resets the selector and restores admin_id 1001. Any other
        // pick stores the district code and loads that district's roads on a background thread.
        String name = itemList.get(i);
        callback.accept(name);
        if (i != 0) {
            // 以行政區代碼載入道路清單
            String districtCode = AreaQueryTask.findValue(districts, name);
            new Thread(() -> loadRoadOptions(districtCode, selection)).start();
            formParams.put("admin_id", districtCode);
        } else {
            selection.reset();
            formParams.put("admin_id", "1001");
        }
        afterSelect.run();
    }

    private void onViolationFactPicked() {
        reportForm.selectTarget(ViolationField.VIOLATION_FACT);
    }

    private void warnCarNumberLayout(String previousType, String selectedType) {
        CarTypeClassifier classifier = CarTypeClassifier.INSTANCE;
        // Announces only when the old and new types fall into different categories; a null old
        // type is classified as empty text.
        String previousName = previousType == null ? "" : previousType;
        ReportCategory prev = classifier.classify(previousName);
        ReportCategory curr = classifier.classify(selectedType);
        if (prev == curr) {
            return;
        }
        String msg = (curr == ReportCategory.SINGLE)
                ? getString(R.string.report_traffic_car_layout_changed_single, selectedType, curr.getCode())
                : getString(R.string.report_traffic_car_layout_changed_double, selectedType, curr.getCode());
        View root = findViewById(R.id.compose_car_number);
        root.announceForAccessibility(msg);
    }

    private void applyViolationFact(int i) {
        reportForm.onViolationFactChanged(violationFacts[i]);
        reportForm.selectTarget(ViolationField.VIOLATION_FACT);
    }

    private void showPhotoAdded() {
        // Refreshes the evidence state and announces the new file count.
        refreshFileState();
        View root = findViewById(R.id.compose_violation_content);
        String announcement = getString(R.string.report_traffic_photo_added, fileAdapter.getItems().size());
        root.announceForAccessibility(announcement);
    }

    private void onRoadSelected(final List<String> roads, final ViolationSelection selection, final OnValueSelected callback, final Runnable afterSelect, int i) {
        selectedRoad = roads.get(i);
        selection.applyKeyword(selectedRoad);
        callback.accept(selectedRoad);
        afterSelect.run();
    }

    private boolean fitsFileSizeLimit(int newFileSize) {
        // Compares the combined evidence and resident total, plus the new file, with getMaxSize()
        // times 1024; a max of 30 allows a total of 30720 in file_size units.
        int totalSize = fileAdapter.getTotalSize() + residentFileAdapter.getTotalSize() + newFileSize;
        return totalSize <= (fileAdapter.getMaxSize() * 1024);
    }

    private void onViolationTimePicked() {
        reportForm.selectTarget(ViolationField.VIOLATION_TIME);
    }

    private void setupAccessibility() {
        int[] ids = { R.id.compose_reporter_info, R.id.compose_violation_content, R.id.compose_address, R.id.compose_car_number, R.id.compose_service_declaration, R.id.compose_submit, R.id.compose_notice, R.id.compose_picker, R.id.compose_time_picker, R.id.compose_loading };
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, applied to each Compose host
                // container; views that are not found are skipped.
                androidx.core.view.ViewCompat.setImportantForAccessibility(view, 2);
            }
        }
    }

    private void applyViolationTime(int hour, int minute) {
        // Zero-padded HH:mm, so 9 and 5 give 09:05.
        String time = String.format(Locale.US, "%02d:%02d", hour, minute);
        reportForm.onViolationTimeChanged(time);
        reportForm.selectTarget(ViolationField.VIOLATION_TIME);
    }

    private void pickFileSource() {
        // The items come from R.array.file_type, whose order onEvidenceSourceChosen depends on.
        pickerHelper.showOptionsWithoutSelection(getString(R.string.report_traffic_picker_file), Arrays.asList(getResources().getStringArray(R.array.file_type)), () -> pickEvidenceUpload(), (i) -> onEvidenceSourceChosen(i));
    }

    private void onResidentUploadPicked() {
        reportForm.selectTarget(ViolationField.RESIDENT_UPLOAD);
    }

    /**
     * Queries the areas under adminId. Code 000 fills districts and refocuses the title, while any
     * other code stores road choices in selection. The progress overlay is shown first and hidden
     * from the result and success callbacks.
     */
    private void loadDistricts(String adminId, final ViolationSelection selection) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress(getString(R.string.loading));
            }
        });

        new AreaQueryTask(getBaseContext()).setListener(new ResultCallback2<List<AreaItem>>() {

            @Override
            public void onResult(List<AreaItem> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        if ("000".equals(adminId)) {
                            focusView(findViewById(R.id.txt_title));
                        }
                    }
                });
                if ("000".equals(adminId)) {
                    // These assignments run on the callback's thread, outside the runnable posted
                    // above.
                    districts = list;
                } else {
                    selection.setViolations(adminId, list);
                }
            }

            @Override
            public void onError(String message, Exception e) {
                showToastMessage(message);
            }

            @Override
            public void onSuccess(String message, JSONObject response) {
                dismissProgress();
            }
        }).queryZipcode(adminId);
    }

    private void onResidentFileChosen(int i) {
        reportForm.selectTarget(ViolationField.RESIDENT_UPLOAD);
        // 0 opens the single-image picker and 1 the camera; the camera name uses .png and the
        // current resident count.
        switch (i) {
            case 0:
                mediaPicker.launchSinglePick();
                break;
            case 1:
                try {
                    String fileName = "Traffic" + residentFileAdapter.getItems().size() + ".png";
                    cameraImageFile = residentFileAdapter.takePhoto(this, fileName);
                } catch (Exception e) {
                    String msg = "請先確認檔案權限或相機權限皆開啟，若無法正常使用請重新開機";
                    DebugLog.logError(className, "照相功能", e);
                    showAlert(msg);
                }
                break;
        }
    }

    private void focusView(final View view) {
        // Posted to the view's queue so focus is requested after pending layout.
        view.post(() -> triggerAccessibilityFocus(view));
    }

    private MultipartUploader.ProgressListener createUploadProgress() {
        // The dialog is created asynchronously on the UI thread, so early progress calls can find
        // progressDialog2 still null, which onProgress checks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog2 = new DialogHelper().showProgress(ReportTraffic.this, "檔案上傳中", "上網速度與網路品質有關\n建議在WiFi環境下上傳");
            }
        });
        return new MultipartUploader.ProgressListener() {
            @Override
            public void onProgress(final int percent, final int total) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.logTraceTagged("Te2", "ReportTraffic.getProgress( 取得資料..." + percent + "," + total);
                        if (progressDialog2 != null) {
                            progressDialog2.setProgress(percent);
                        }
                    }
                });
            }
        };
    }

    private void onAddressModeChanged(InputMode mode) {
        // Switching to AUTOMATIC shows the place tip once and fills the description with the
        // geocoded address when one exists, otherwise keeping the current text.
        if (mode == InputMode.AUTOMATIC) {
            showPlaceTip();
            String currentAddress = reportForm.getVehicleDescription();
            String nextAddress = addressText.isEmpty() ? currentAddress : addressText;
            reportForm.setVehicleDescription(nextAddress);
        }
    }


    @Override
    public void showProgress(String message) {
        loadingHelper.show(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; codes 2 and 4 also need their pending camera file to
        // be set.
        if (resultCode != RESULT_OK) {
            return;
        }
        DataMap2 fileMap = DataMap2.create();
        // 證據照片拍照
        if (requestCode == 2 && cameraPhotoFile != null) {
            convertCameraResult(requestCode, resultCode, data, cameraPhotoFile, fileMap, dateFormat);
        } else if (requestCode == 4 && cameraImageFile != null) {
            // Resident camera path: the list is cleared first, the size is stored in KB, the time
            // as ROC text from dateFormat, and the EXIF rotation as file_degree.
            residentFileAdapter.clearItems();
            IntentFactory.getInstance().reset();
            IntentFactory.getInstance().onActivityResult(this, requestCode, resultCode, data);
            int degree = readExifRotation(cameraImageFile.getAbsolutePath());
            fileMap = DataMap2.create();
            fileMap.put("file_url", cameraImageFile.getAbsolutePath());
            fileMap.put("file_type", 2);
            fileMap.put("file_size", (cameraImageFile.length() / 1024));
            String startTime = dateFormat.format(new Date());
            fileMap.put("file_time", DateUtils.toRocDateTime(startTime));
            fileMap.put("file_extension", FileUtils.getFileExtension(cameraImageFile.getAbsolutePath()));
            fileMap.put("file_degree", degree);
            cameraImageFile = null;
            if (!fitsFileSizeLimit(fileMap.getInt("file_size"))) {
                showFileOverLimit();
                return;
            }
            if (!residentFileAdapter.tryAddItem(fileMap, fileMap.getInt("file_size"))) {
                showFileOverLimit();
                return;
            }
            reportForm.setResidentFiles(residentFileAdapter.getItems());
        }
        // For request code 2 this is still the empty map created above, because
        // convertCameraResult reassigns only its own parameter and has already added the file, so
        // that path ends here, as does any other code with nothing built.
        if (fileMap.isEmpty() && requestCode != 4) {
            return;
        }
        if (requestCode == 4) {
            return;
        } else if (!fitsFileSizeLimit(fileMap.getInt("file_size"))) {
            showFileOverLimit();
            return;
        }
        if (!fileAdapter.tryAddItem(fileMap, fileMap.getInt("file_size"))) {
            showFileOverLimit();
            return;
        }
        showPhotoAdded();
        applyPhotoDate(fileMap, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Compose hosts and helpers must exist before initForm runs, because initForm writes
        // to reportForm.
        super.onCreate(savedInstanceState);
        setTitle(R.string.report_traffic);
        setBackDescription(getString(R.string.a11y_back_to, getString(R.string.a11y_destination_home)));
        androidx.core.view.ViewCompat.setAccessibilityHeading(findViewById(R.id.txt_title), true);
        // One PhotoPicker serves both lists: onPicked routes by pickTarget, and onSinglePicked
        // always goes to the video conversion path.
        mediaPicker = new PhotoPicker(this, new PhotoPicker.PickCallback() {
            @Override
            public void onPicked(List<Uri> uris) {
                if (pickTarget == PendingAction.SELECT_VIOLATION) {
                    convertPickedUris(uris, dateFormat);
                } else if (pickTarget == PendingAction.CHOOSE_PHOTO) {
                    if (!uris.isEmpty()) {
                        convertAndAddPhoto(uris.get(0), dateFormat);
                    }
                }
            }

            @Override
            public void onSinglePicked(Uri uri) {
                if (uri != null) {
                    convertPickedUri(uri, dateFormat);
                }
            }
        });

        setMoreAction(R.drawable.but_report_record, getString(R.string.report_traffic_history), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), ReportHistoryPage.class);
                startActivity(intent);
            }
        });
        setMoreDescription(getString(R.string.report_traffic_history_a11y));

        syncTopMargins(findViewById(R.id.iv_background), findViewById(R.id.report_traffic_scroll_root));
        ((ImageView) findViewById(R.id.iv_background)).getLayoutParams().height = RecyclerUtils.getContentHeight(this);
        findViewById(R.id.view_frame).setOnClickListener(emptyClickListener);
        reportForm = new ReportFormHost((ComposeView) findViewById(R.id.compose_reporter_info), (ComposeView) findViewById(R.id.compose_violation_content), (ComposeView) findViewById(R.id.compose_address), (ComposeView) findViewById(R.id.compose_car_number), (ComposeView) findViewById(R.id.compose_service_declaration), (ComposeView) findViewById(R.id.compose_submit));
        // Each listener maps a form event to one of this activity's methods.
        reportForm.setResidentFileListeners((source) -> {
            onSourceChanged(source);
        }, () -> choosePhotoSource(), (position) -> removeResidentFile(position), () -> reloadAfterLoad(), (message) -> {
            announceInfo(message);
        });
        reportForm.setEvidenceListeners(() -> pickViolationFact(), () -> pickViolationDate(), () -> pickViolationTime(), () -> openPoliceWebsite(), () -> pickViolationFile(), (position) -> removeViolationFile(position));
        reportForm.setAddressListeners((mode) -> onAddressModeChanged(mode), () -> pickAddress1District(), () -> pickAddress1Road(), () -> pickAddress2District(), () -> pickAddress2Road());
        reportForm.setOnOpenCarTypePicker(() -> pickCarType());
        reportForm.setAgreementListeners((note) -> { closeEditing(note); }, () -> reloadThenRefresh());
        reportForm.setOnSubmit(() -> submitReport());
        noticeHelper = new ReportNoticeHost((ComposeView) findViewById(R.id.compose_notice), () -> runPendingAction(), () -> onNoticeChecked());
        pickerHelper = new ReportPickerSheetHost((ComposeView) findViewById(R.id.compose_picker));
        timePickerHelper = new ReportTimePickerHost((ComposeView) findViewById(R.id.compose_time_picker));
        loadingHelper = new ReportLoadingHost((ComposeView) findViewById(R.id.compose_loading));
        // 元素生成順序有依存性
        initForm();
        // fileAdapter exists only after initForm.
        reportForm.setSpeedLimit(fileAdapter.getMaxSizeText());

        setupAccessibility();
        focusView(findViewById(R.id.txt_title));
        // Shown on each creation; confirming moves accessibility focus back to the title.
        showConfirm("上傳影像格式如非為JPG，可能導致上傳後系統無法判讀。", (d, w) -> onTipConfirmed(d, w));
    }

    @Override
    protected void onPause() {
        // Stops locating and saves the form fields encrypted, for initForm to restore on the next
        // creation.
        super.onPause();
        getApp().stopLocating();
        Prefs.put("spFact", CryptoUtil.getInstance().encrypt(reportForm.getViolationFactDisplay()));
        Prefs.put("iIdnumber", CryptoUtil.getInstance().encrypt(reportForm.getIdNumber()));
        Prefs.put("iName", CryptoUtil.getInstance().encrypt(reportForm.getName()));
        Prefs.put("iPhone", CryptoUtil.getInstance().encrypt(reportForm.getPhone()));
        Prefs.put("iMail", CryptoUtil.getInstance().encrypt(reportForm.getMail()));
        Prefs.put("iAddr", CryptoUtil.getInstance().encrypt(reportForm.getAddress()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the geocode flag and restarts locating; each location goes to geocodeLocation.
        geocodeThread = null;
        locationHelper = LocationProvider.create(this);
        getApp().startLocating(this, new GpsLocator.LocationCallback2() {
            @Override
            public void onLocation(Location location) {
                geocodeLocation(location);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.report_traffic;
    }

    /**
     * 送出檢舉人資料與身分證明檔案
     */
    public void sendReportToServer(DataMap2 params) {
        // With debug logging on and null params, a fixed set of encrypted informer fields is built
        // here.
        if (DebugLog.enabled && params == null) {
            params = DataMap2.create();
            params.put("id_number", CryptoUtil.getInstance().encrypt(""));
            params.put("informer_name", CryptoUtil.getInstance().encrypt("資訊試測試安卓"));
            params.put("phone", CryptoUtil.getInstance().encrypt("1234567"));
            params.put("address", CryptoUtil.getInstance().encrypt("高雄市區"));
            params.put("email", CryptoUtil.getInstance().encrypt("test@mail.example"));
        }
        // First stage: informer fields plus resident files; the informid result starts
        // uploadReport.
        List<DataMap2> fileMaps = residentFileAdapter.getItems();
        InformTask informTask = new InformTask(getBaseContext());
        informTask.setListener(new ResultCallback2<String>() {
            @Override
            public void onSuccess(String message, JSONObject response) {}

            @Override
            public void onError(final String message, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cancel is guarded, and IllegalArgumentException is ignored because
                        // the dialog may already be detached from its window.
                        if (progressDialog2 != null && progressDialog2.isShowing() && !isFinishing()) {
                            try {
                                progressDialog2.cancel();
                            } catch (IllegalArgumentException e) {
                            }
                        }
                        showToastMessage(message);
                        reportForm.setSubmitting(false);
                    }
                });
            }

            @Override
            public void onResult(String informid) {
                uploadReport(informid);
            }
        }).upload(params, fileMaps);
    }
}
