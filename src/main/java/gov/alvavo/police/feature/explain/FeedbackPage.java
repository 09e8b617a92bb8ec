/*
 * Collects a feedback form with image attachments and a Taipei-residence flag, encrypts each field
 * and uploads them together with the files. initViews binds the views. onActivityCreated then
 * fills saved contact data, wires the listeners, sets the attachment limits and shows a notice
 * dialog. Attachments chosen in onClick return through onActivityResult and pass through
 * onFileReady into the FileManager. The hosting activity must implement FeedbackLoader, because
 * onAttach casts it and the help text is opened through it.
 */
package gov.alvavo.police.feature.explain;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.api.FileUploadTask;
import app.api.ResultCallback2;

import app.media2.IntentFactory;

import com.PoliceAPP.R;

import app.debug.DebugLog;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.report.FileManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.media.Gender;
import app.media.PickedMediaUtil;

import app.api.model.DataMap2;

import org.json.JSONObject;

import app.picker.StringPicker;

import app.api.util.CryptoUtil;
import app.api.util.Prefs;

/**
 * 意見回饋（撰寫問題）頁。
 *
 * <p>提供填寫聯絡資料、選擇縣市與性別、檢視回饋說明，
 * 並允許選取圖片作為附件後上傳。此類別處理多個 UI 互動事件，
 * 包含檔案挑選、照相與送出。
 */
public class FeedbackPage extends BaseFragment implements View.OnClickListener, FileManager.Listener {

    /** 開啟「意見回饋說明」時的回呼，由 FeedbackPage 透過內部監聽呼叫。 */
    private FeedbackLoader host;

    /**
     * Bound in initViews and read by the listeners and onActivityCreated; they are null before
     * initViews runs.
     */
    private TextView citySpinner;
    private EditText nameEdit;
    private TextView genderSpinner;
    private EditText mailEdit;
    private EditText phoneEdit;
    private EditText contentEdit;
    private RecyclerView fileList;
    private View uploadButton;

    /**
     * Loaded from the feedback_city array in onActivityCreated; the first entry is the default
     * city shown.
     */
    private String[] cityNames;
    /** 記錄最後一次拍照的輸出檔，回傳結果時取回。 */
    private File cameraFile;
    /** 附件檔案管理元件。 */
    private FileManager uploader;
    /** 傳給轉檔工具的時間格式。 */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);

    /** 點擊說明文字，開啟意見回饋說明。 */
    private final AppPage.ClickHandler tipClickListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            if (host != null) {
                host.load();
            }
        }
    };

    /** 縣市選單點擊時跳出 StringPicker。 */
    private final AppPage.ClickHandler cityPickerListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            // The tapped view is captured so the picker's choice, returned under the "string" key,
            // becomes its text.
            final TextView cityView = (TextView) view;
            StringPicker cityPicker = StringPicker.newInstance(
                    getString(R.string.feedback_city_hint), cityNames);
            cityPicker.setSelectionListener(new StringPicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 data) {
                    cityView.setText(data.getStringOrNull("string"));
                }
            });
            addChildFragment(cityPicker);
        }
    };

    /** 性別選單點擊邏輯與顯示文字。 */
    private final AppPage.ClickHandler genderPickerListener = new AppPage.ClickHandler() {
        // Shows the label of the Gender entry at the picked index. If "index" is missing or not an
        // Integer, the text stays unchanged.
        private static void showGender(TextView textView, DataMap2 info) {
            Object value = info.get("index");
            if (value instanceof Integer) {
                int index = ((Integer) value).intValue();
                String label = Gender.getEntries().get(index).getLabel();
                textView.setText(label);
            } else {
                new StringBuilder().append("index 資料缺失或類型錯誤：").append(value);
            }
        }

        @Override
        public void onViewClick(View view) {
            final TextView genderView = (TextView) view;
            // Labels come from Gender.Companion.getLabels() and the returned index is looked up in
            // Gender.getEntries(), so both lists must keep the same order.
            StringPicker picker = StringPicker.newInstance("選擇性別", Gender.Companion.getLabels());

            picker.useLocationMode(info -> {
                showGender(genderView, info);
            });
            addChildFragment(picker);
        }
    };

    /** 送出意見回饋的主要邏輯。 */
    private final AppPage.ClickHandler submitListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            // isXuan becomes "1" only when the city text is Taipei City in either of its two
            // spellings. It is later sent, encrypted, as isCitizen.
            String isXuan = "0";

            // 取得縣市與姓名文字。
            final String city = citySpinner.getText().toString();
            final String room = nameEdit.getText().toString();

            if (city.equals("臺北市") || city.equals("台北市")) {
                isXuan = "1";
            }

            final String gender = genderSpinner.getText().toString();
            final String mail = mailEdit.getText().toString();
            final String phone = phoneEdit.getText().toString();
            final String comment = contentEdit.getText().toString();

            // Only name, email, phone and content are required. They are checked in that order, so
            // only the first empty one is reported; city and gender are never checked.
            final int errorHint;

            // 表單驗證。
            if (room.isEmpty()) {
                errorHint = R.string.name_hint;
            } else if (mail.isEmpty()) {
                errorHint = R.string.email_hint;
            } else if (phone.isEmpty()) {
                errorHint = R.string.phone_hint;
            } else if (comment.isEmpty()) {
                errorHint = R.string.feedback_content_hint;
            } else {
                errorHint = 0;
            }

            if (errorHint != 0) {
                getAppPage().showMessage(errorHint);
                return;
            }

            // 加密後送出為使用者資料。
            DataMap2 userData = DataMap2.create();
            // Each value is encrypted on its own. If one encryption throws, the fields after it
            // are left out and the submit continues with what was already put.
            try {
                userData.put("name", CryptoUtil.getInstance().encrypt(room));
                userData.put("phone", CryptoUtil.getInstance().encrypt(phone));
                userData.put("email", CryptoUtil.getInstance().encrypt(mail));
                userData.put("content", CryptoUtil.getInstance().encrypt(comment));
                userData.put("device_type", CryptoUtil.getInstance().encrypt("1"));
                userData.put("app_version", CryptoUtil.getInstance().encrypt("5.0.83"));
                // The OS version is the numeric API level sent as text, for example "33".
                userData.put("os_version", CryptoUtil.getInstance().encrypt(String.valueOf(Build.VERSION.SDK_INT)));
                userData.put("phone_model", CryptoUtil.getInstance().encrypt(Build.MODEL));
                userData.put("gender", CryptoUtil.getInstance().encrypt(gender));
                userData.put("title", CryptoUtil.getInstance().encrypt("ANDROID 意見回饋"));
                userData.put("isCitizen", CryptoUtil.getInstance().encrypt(isXuan.equals("0") ? "0" : "1"));
            } catch (Exception ignored) {
            }

            // 逐一檢查附件是否已被刪除。
            for (DataMap2 file : uploader.getItems()) {
                // A file removed from storage after it was attached stops the whole submit before
                // the progress dialog or any upload starts.
                String path = file.getStringOrNull("file_url");
                File f = new File(path);
                if (!f.exists()) {
                    getAppPage().showMessage(R.string.report_traffic_file_not_exist);
                    return;
                }
            }

            // 顯示等待視窗後開始上傳。
            getAppPage().showProgress(getString(R.string.upload));
            new FileUploadTask(getAppPage()).setListener(new ResultCallback2<String>() {
                @Override
                public void onError(String errorMessage, Exception e) {
                    // Errors close the progress dialog and show the task's message in an alert, on
                    // the UI thread because they touch views.
                    getAppPage().runOnUiThread(() -> {
                        getAppPage().dismissProgress();
                        getAppPage().showAlert(errorMessage);
                    });
                }

                @Override
                public void onResult(String json) {
                    // Called on the upload's worker thread: the view work runs on the UI thread.
                    getAppPage().runOnUiThread(() -> {
                        getAppPage().dismissProgress();
                        getAppPage().showMessage(R.string.feedback_success);
                        // After success only the content and the attachments are cleared. Contact
                        // fields stay filled, and onChanged re-enables the attach button.
                        contentEdit.setText("");
                        uploader.clearItems();
                        onChanged();
                    });
                }

                @Override
                public void onSuccess(String msg, JSONObject data) {
                }
            }).uploadFiles(getAppPage(), userData, uploader.getItems());
        }
    };

    private static void onDoneClick(DialogInterface dialog, int id) {
    }

    /**
     * 共用的檔案處理流程，包含大小限制檢查與更新 UI。
     */
    private void onFileReady(DataMap2 item) {
        // When the FileManager rejects the item by its file_size, the alert names the maximum size
        // taken from getMaxSizeText and nothing is added.
        if (!uploader.tryAddItem(item, item.getInt("file_size"))) {
            getAppPage().showAlert(String.format(getString(R.string.report_traffic_file_over),
                    uploader.getMaxSizeText()));
            return;
        }

        // Reaching the attachment limit disables the attach button until onChanged re-enables it.
        if (uploader.isFull()) {
            findViewInRoot(R.id.but_file).setEnabled(false);
        }
    }


    /**
     * 綁定各個 UI 元件並設定預設狀態。
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ------------ 說明文字 ------------
        TextView view = (TextView) findViewInRoot(R.id.view_tip);
        // The first three characters are drawn in font_black and the rest, up to the string's
        // length, in blue. A tap anywhere on the view calls host.load().
        String tip = "請詳讀【意見回饋填寫說明、隱私權政策與個人資料收集及服務條款】";
        SpannableString styledTip = new SpannableString(tip);
        styledTip.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(
                        getContext(), R.color.font_black
                )),
                0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledTip.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                        getContext(), R.color.blue)),
                3, styledTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(styledTip);
        view.setOnClickListener(tipClickListener);

        // ------------ 自動填入上次儲存的聯絡資料 ------------
        String name = CryptoUtil.getInstance().decrypt(Prefs.getString("user_name"));
        // Contact details are saved encrypted under user_name, user_phone and user_mail. Only
        // non-empty decrypted values replace the empty form fields.
        String phone = CryptoUtil.getInstance().decrypt(Prefs.getString("user_phone"));
        String mail = CryptoUtil.getInstance().decrypt(Prefs.getString("user_mail"));
        if (!name.isEmpty()) {
            nameEdit.setText(name);
        }
        if (!phone.isEmpty()) {
            phoneEdit.setText(phone);
        }
        if (!mail.isEmpty()) {
            mailEdit.setText(mail);
        }

        // -------------------- Configure views --------------------
        findViewInRoot(R.id.view_feedback).setOnClickListener(getAppPage().emptyClickListener);
        citySpinner.setOnClickListener(cityPickerListener);
        genderSpinner.setOnClickListener(genderPickerListener);
        uploadButton.setOnClickListener(this);
        findViewInRoot(R.id.but_send).setOnClickListener(submitListener);

        // 設定縣市預設文字。
        cityNames = getResources().getStringArray(R.array.feedback_city);
        citySpinner.setText(cityNames[0]);

        uploader = new FileManager(getAppPage(), fileList, this);
        // Limits are stored as text. An empty value falls back to 2 files or 10 MB; otherwise the
        // text is parsed as an integer, so "5" allows five files, and non-numeric text makes
        // parseInt throw.
        String maxCount = Prefs.getString("question_upload_num");
        String maxSizeMb = Prefs.getString("question_upload_size");

        int numLimit = maxCount.isEmpty() ? 2 : Integer.parseInt(maxCount);
        int sizeLimitMb = maxSizeMb.isEmpty() ? 10 : Integer.parseInt(maxSizeMb);
        uploader.setLimits(numLimit, sizeLimitMb);

        // -------------------- Show alert dialog --------------------
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        // The notice can't be cancelled, so it closes only through the done button, whose handler
        // adds nothing to the default dismissal. It appears each time onActivityCreated runs.
        dialogBuilder.setTitle("");
        dialogBuilder.setMessage("本功能主要提供使用及操作上問題反映，請勿在此報案");
        dialogBuilder.setCancelable(false);

        dialogBuilder.setPositiveButton(R.string.done,
                (dialogInterface, i) -> onDoneClick(dialogInterface, i));

        dialogBuilder.show();
    }

    /**
     * 接收相簿或相機回傳的檔案資料。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored. Request code 10 is the gallery pick sent from
        // onClick; code 2 is handled as a camera result through IntentFactory and cameraFile.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 10) {
            if (data == null || data.getData() == null) {
                getAppPage().showAlert("無法取得檔案來源");
                return;
            }

            Uri imageUri = data.getData();
            if (imageUri == null) {
                getAppPage().showAlert("無法取得檔案來源");
                return;
            }

            // PickedMediaUtil turns the picked image into an attachment map using dateFormat; a
            // null result means the conversion failed.
            DataMap2 item = PickedMediaUtil.saveImageUri(
                    requireContext(), imageUri, dateFormat,
                    3 * 1024, 90);

            if (item == null) {
                getAppPage().showAlert("轉檔失敗");
                return;
            }
            onFileReady(item);
        } else if (requestCode == 2) {
            IntentFactory factory = IntentFactory.getInstance();
            factory.reset();
            factory.onActivityResult(getContext(), requestCode, resultCode, data);

            // 從相機回傳且檔案有效。
            if (cameraFile != null && cameraFile.exists() && cameraFile.length() != 0L) {
                // Only a photo file that exists and is non-empty is converted, stamped with the
                // current time.
                DataMap2 item = PickedMediaUtil.saveCameraFile(
                        requireContext(), cameraFile, dateFormat,
                        System.currentTimeMillis(), 2, 90);

                if (item == null) {
                    getAppPage().showAlert("轉檔失敗");
                    return;
                }
                // cameraFile is cleared only after a successful conversion, so after a failed
                // conversion it still points at the photo file.
                cameraFile = null;
                onFileReady(item);
            } else {
                getAppPage().showAlert("拍照檔案不存在或為空");
            }
        }
    }

    /** 取得外部 Activity 實作的 FeedbackLoader 介面。 */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the activity does not implement FeedbackLoader,
        // as ExplainPage does.
        host = (FeedbackLoader) context;
    }

    /** 按下附加圖片按鈕後跳出檔案類型選單。 */
    @Override
    public void onClick(final View view) {
        final String[] fileTypes = getResources()
                .getStringArray(R.array.feedback_file_type);

        StringPicker fileTypePicker = StringPicker.newInstance(
                getString(R.string.report_traffic_picker_file), fileTypes);

        fileTypePicker.useFileTypeMode(new StringPicker.SelectionListener() {
            @Override
            public void onSelected(DataMap2 data) {
                // file_type 0 opens the system document picker for images with request code 10, 1
                // starts the camera, and any other value does nothing.
                int fileType = data.getInt("file_type");
                switch (fileType) {
                    case 0:
                        uploader.resetPhoto();
                        Intent gallery = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        gallery.addCategory(Intent.CATEGORY_OPENABLE);
                        gallery.setType("image/*");
                        gallery.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(gallery, 10);
                        break;
                    case 1:
                        // pickPhoto returns the output file, named "Feedback" plus the current
                        // millis, which onActivityResult reads later. If it throws, cameraFile
                        // keeps its previous value and the user is asked to check storage and
                        // camera permissions.
                        try {
                            // 啟動相機並保留輸出檔，供回傳後使用。
                            cameraFile = uploader
                                    .pickPhoto(FeedbackPage.this,
                                            "Feedback" + System.currentTimeMillis() + ".jpg");
                        } catch (Exception e1) {
                            DebugLog.logError(tag, "照相功能", e1);
                            getAppPage().showAlert("請先確認檔案權限或相機權限皆開啟，" +
                                    "若無法正常使用請重新開機");
                        }
                        break;
                }
            }
        });
        addChildFragment(fileTypePicker);
    }

    /** 綁定意見回饋頁的所有介面元件。 */
    @Override
    protected void initViews() {
        // Must run before onActivityCreated, which uses these fields without null checks.
        citySpinner = (TextView) findViewInRoot(R.id.sp_city);
        nameEdit = (EditText) findViewInRoot(R.id.edit_name);

        genderSpinner = (TextView) findViewInRoot(R.id.sp_gender);
        mailEdit = (EditText) findViewInRoot(R.id.edit_mail);
        phoneEdit = (EditText) findViewInRoot(R.id.edit_phone);
        contentEdit = (EditText) findViewInRoot(R.id.edit_content);
        fileList = (RecyclerView) findViewInRoot(R.id.recycler_file);
        uploadButton = findViewInRoot(R.id.but_file);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_feedback;
    }

    @Override
    protected boolean shouldListenKeyboard() {
        return true;
    }

    /** 附件變動時重新啟用附件按鈕。 */
    @Override
    public void onChanged() {
        // Called after a successful upload clears the attachments. It undoes the disabling that
        // onFileReady applies once the list is full.
        uploadButton.setEnabled(true);
    }
}
