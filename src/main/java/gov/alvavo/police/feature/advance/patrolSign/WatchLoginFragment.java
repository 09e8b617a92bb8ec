/*
 * Login form shown by WatchPage. The login button checks both fields for blanks and validation
 * rules, and login then disables the button, shows progress and sends the credentials. Every
 * outcome goes through postResult, which hands a ResultRunnable to runIfVisible; that runnable
 * posts ViewEnableRunnable to restore the button and show any message. A successful login stores
 * the decrypted name and token, saves the typed credentials and asks the host activity to open the
 * scanner. The fields are saved to AppSettings in onPause and reloaded in onResume, which also
 * consumes a pending jump target set by newInstance.
 */
package gov.alvavo.police.feature.advance.patrolSign;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.PoliceAPP.R;

import app.api.LoginUploader;
import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.db.AppSettings;
import app.debug.DebugLog;
import app.form.FormValidator;
import app.help2.OnRowSelectListener;
import app.media.TextStore;

import gov.alvavo.police.component.BaseFragment;

import org.json.JSONObject;

public class WatchLoginFragment extends BaseFragment<WatchPage> {

    // Components
    private EditText accountEdit, passwordEdit;
    private ImageView eyeIcon;
    private Button loginButton;
    private AppSettings settings;

    // Validators
    private FormValidator accountValidator, passwordValidator;

    // Data
    private boolean passwordVisible;
    /**
     * Set only by newInstance and cleared by the first onResume that reads it, so the forward to
     * the scanner happens at most once per fragment instance even if the fragment resumes again.
     */
    private String pendingTarget = null;
    /**
     * This is the host activity, cast in onAttach; openPage does nothing while it is null.
     */
    protected OnRowSelectListener selectListener;

    @Override
    protected int getLayoutId() {
        return R.layout.watch_login;
    }

    @Override
    protected void initViews() {
        // 1. 初始化帳號輸入框
        accountEdit = (EditText) findViewInRoot(R.id.et_account);
        accountEdit.setTransformationMethod(new PasswordTransformationMethod());

        // 2. 初始化密碼輸入框
        passwordEdit = (EditText) findViewInRoot(R.id.et_password);

        // 3. 輸入驗證器
        accountValidator = new FormValidator(accountEdit,
                FormValidator.messageRule("限10個英、數字母")
        );
        passwordValidator = new FormValidator(passwordEdit,
                FormValidator.passwordRule()
        );

        // 4. 登入按紐
        loginButton = (Button) findViewInRoot(R.id.btn_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasEmptyField stops at the first empty field and marks it with an error. A blank
                // account therefore leaves the password unchecked until the next click.
                if (getAppPage().hasEmptyField(accountEdit, passwordEdit)) {
                    return;
                }
                // Because of &&, the password validator is not evaluated when the account
                // validator fails.
                if (accountValidator.isValid() && passwordValidator.isValid()) {
                    // 執行登入動作
                    WatchLoginFragment.this.login(v, accountEdit.getText().toString(),
                            passwordEdit.getText().toString());
                }
            }
        });
        // 5. 清除按鈕
        findViewInRoot(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountEdit.setText("");
                passwordEdit.setText("");
            }
        });

        // 6. 眼睛圖示
        eyeIcon = (ImageView) findViewInRoot(R.id.eye);
        eyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // passwordVisible starts false, so the first tap switches to the open-eye icon and
                // the plain transformation on accountEdit. Each later tap flips both back.
                if (passwordVisible) {
                    eyeIcon.setImageResource(R.mipmap.ic_eye_off); //切成閉眼
                    accountEdit.setTransformationMethod(new PasswordTransformationMethod());
                    passwordVisible = false;
                } else {
                    eyeIcon.setImageResource(R.mipmap.ic_eye);
                    accountEdit.setTransformationMethod(new HideReturnsTransformationMethod());
                    passwordVisible = true;
                }
            }
        });
    }

    private void login(View view, String userId, String password) {
        // The button stays disabled until ViewEnableRunnable runs. Every callback branch below
        // reaches it through postResult.
        view.setEnabled(false);
        getAppPage().showProgress(getString(R.string.loading));
        new LoginUploader(getContext())
                .setListener2(new UploadResultListener() {
                    @Override
                    public void onFailure(String message, JSONObject obj) {
                        postResult(view, message);
                    }

                    @Override
                    public void onSuccess(String message, JSONObject obj) {
                        // obj.getString throws when a key is missing, and anything in this block
                        // may throw. Any exception lands in the catch, which reports a generic
                        // failure and skips opening the scanner.
                        try {
                            String name = CryptoUtil.getInstance().decrypt(obj.getString("name"));
                            String token = CryptoUtil.getInstance().decrypt(obj.getString("token"));
                            DebugLog.logVerbose("登入成功:" + name);
                            TextStore.getInstance().setText(token);
                            AppSettings.getInstance(getContext()).setWatcherName(name);
                            // These values are read from the fields at this moment, not taken from
                            // the userId and password passed to login, so any edits made during
                            // the request are what get stored.
                            settings.setWatcherId(accountEdit.getText().toString());
                            settings.setWatcherPwd(passwordEdit.getText().toString());
                            // A null message re-enables the button and dismisses progress without
                            // a toast; this happens before the scanner page is requested.
                            postResult(view, null);
                            WatchLoginFragment.this.openPage("QRCodeScanner");
                        } catch (Exception e) {
                            postResult(view, "登入失敗");
                        }

                    }

                    @Override
                    public void onNoNetwork() {
                        postResult(view, UploadService.timeoutMessage);
                    }
                }).sendLogin(userId, password);
    }

    public static WatchLoginFragment newInstance(DataMap2 fields) {
        WatchLoginFragment page = new WatchLoginFragment();
        // WatchPage.createFragment puts "QRCodeScanner" under this key, and onResume acts on it
        // later.
        page.pendingTarget = fields.getStringOrNull(WatchPage.jumpTarget);
        return page;
    }

    /**
     * Builds a row map with page_title set to the given title and hands it to the host's
     * onRowSelected. For WatchPage, that method picks which fragment to show.
     */
    public void openPage(String title) {
        DataMap2 map = DataMap2.create();
        map.put("page_title", title);
        if (selectListener != null) {
            selectListener.onRowSelected(map);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // OnRowSelectListener.
        selectListener = (OnRowSelectListener) context;
        settings = AppSettings.getInstance(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists whatever is currently typed, so onResume can put it back when the page returns.
        if (settings != null) {
            settings.setWatcherId(accountEdit.getText().toString());
            settings.setWatcherPwd(passwordEdit.getText().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (settings != null) {
            accountEdit.setText(settings.getWatcherId());
            passwordEdit.setText(settings.getWatcherPwd());
        }
        // pendingTarget is copied and then cleared before openPage, so a later resume cannot
        // forward again. Any target other than QRCodeScanner is discarded.
        if (pendingTarget != null) {
            String target = pendingTarget;
            pendingTarget = null;
            if ("QRCodeScanner".equals(target)) {
                openPage("QRCodeScanner");
            }
        }
        // The more button is reinstalled on every resume, because WatchPage.onRowSelected clears
        // it with setMoreButton(0, null) when it shows the question tip.
        getAppPage().setMoreButton(R.drawable.btn_question, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataMap2 map = DataMap2.create();
                map.put("page_title", "Question");
                selectListener.onRowSelected(map);
            }
        });
    }

    /**
     * Single path for ending a login attempt; a null message means success and suppresses the
     * toast.
     */
    public void postResult(View view, String message) {
        runIfVisible(new ResultRunnable(this, view, message));
    }
}
