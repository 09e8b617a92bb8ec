/*
 * Provides the member login form inside MemberPage: it checks the two fields, runs a LoginTask,
 * and on success stores session data and asks the host to open the advance page. The host activity
 * is cast to OnRowSelectListener in onAttach and receives navigation requests through openPage.
 * MemberPage supplies the empty-field check, the progress dialog and the toasts. The police ID is
 * saved to AppSettings in onPause and put back into its field in onResume, so it survives leaving
 * the screen.
 */
package gov.alvavo.police.feature.member;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.PoliceAPP.R;

import app.api.LoginTask;
import app.debug.DebugLog;
import app.form.FormValidator;
import app.api.model.DataMap2;
import app.help2.OnRowSelectListener;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.db.AppSettings;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;

import gov.alvavo.police.component.BaseFragment;

import org.json.JSONObject;

public class LoginFragment extends BaseFragment<MemberPage>  {

    /**
     * Tracks the eye toggle; it starts false, matching the masked state set in initViews.
     */
    private boolean passwordVisible;

    private ImageView eyeIcon;
    private OnRowSelectListener listener;
    private EditText idEditText;
    private EditText passwordEditText;
    private FormValidator idValidator;
    private FormValidator passwordValidator;
    private Button loginButton;
    private AppSettings preferenceStore;

    /**
     * Wraps the target name as page_title so the host can route it; MemberPage handles Login,
     * SignUp, Home, Advance and Authcode_Dialog. Nothing happens before onAttach sets the
     * listener.
     */
    public void openPage(String path) {
        DataMap2 entries = DataMap2.create();
        entries.put("page_title", path);
        if (listener != null) {
            listener.onRowSelected(entries);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement OnRowSelectListener, otherwise this cast throws
        // ClassCastException at attach time.
        listener = (OnRowSelectListener) context;
        preferenceStore = AppSettings.getInstance(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (preferenceStore != null) {
            preferenceStore.setPoliceId(idEditText.getText().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (preferenceStore != null) {
            idEditText.setText(preferenceStore.getPoliceId());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.member_login;
    }

    @Override
    protected void initViews() {

        idEditText = (EditText) findViewInRoot(R.id.IDnumber_EditText);
        idEditText.setTransformationMethod(new PasswordTransformationMethod());
        passwordEditText = (EditText) findViewInRoot(R.id.Password_EditText);

        idValidator = new FormValidator(idEditText, FormValidator.idRule());
        passwordValidator = new FormValidator(passwordEditText, FormValidator.passwordRule());
        loginButton = (Button) findViewInRoot(R.id.Login_Button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host's check marks the first empty field with an error and stops here; the
                // FormValidator format rules run only when both fields are filled.
                if (getAppPage().isEmpty(idEditText, passwordEditText)) {
                    return;
                }

                if (!idValidator.isValid() || !passwordValidator.isValid()) {
                    return;
                }

                startLogin(v, idEditText.getText().toString(), passwordEditText.getText().toString());
            }
        });

        View thisbutton = findViewInRoot(R.id.Clear_Button);
        thisbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idEditText.setText("");
                passwordEditText.setText("");
                boolean debugEnabled = DebugLog.enabled;
            }
        });
        eyeIcon = (ImageView) findViewInRoot(R.id.eye);
        eyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordVisible) {
                    eyeIcon.setImageResource(R.mipmap.ic_eye_off);
                    idEditText.setTransformationMethod(new PasswordTransformationMethod());
                    passwordVisible = false;
                } else {
                    eyeIcon.setImageResource(R.mipmap.ic_eye);
                    idEditText.setTransformationMethod(new HideReturnsTransformationMethod());
                    passwordVisible = true;
                }
            }
        });

    }

    private void startLogin(View v, String id, String password) {

        // The button stays disabled until onLoginFinished re-enables it, which prevents a second
        // login request while one is running.
        v.setEnabled(false);
        getAppPage().showProgress(getString(R.string.loading));

        final View thisbutton = v;
        LoginTask check = new LoginTask(getContext()).setCallback(new UploadResultListener() {
            @Override
            public void onFailure(String Response, JSONObject status) {
                onLoginFinished(thisbutton, Response);
            }

            @Override
            public void onSuccess(String Response, JSONObject status) {
                try {
                    // LogoutTime is stored as a string of epoch milliseconds.
                    Prefs.put("LogoutTime", System.currentTimeMillis() + "");
                    String userid = status.getString("userid");
                    // The server returns an encoded user id, which is decoded with CryptoUtil
                    // before being logged and saved as user_id. If any step throws, the remaining
                    // steps are skipped and navigation still continues.
                    userid = CryptoUtil.getInstance().decode(userid);
                    DebugLog.logVerbose("登入成功:" + userid);
                    Prefs.put("user_id", userid);
                } catch (Exception e) {
                }
                onLoginFinished(thisbutton, null);
                // Advance makes MemberPage start AdvancePage and finish itself.
                openPage("Advance");
            }

            @Override
            public void onNoNetwork() {
                // With no network, the shared timeout message from UploadService is shown.
                onLoginFinished(thisbutton, UploadService.timeoutMessage);
            }

        });
        check.login(id, password);
    }

    public void onLoginFinished(final View v, final String Response) {
        getAppPage().dismissProgress();

        if (v != null) {
            // Posting to the button's view runs the re-enable and the toast on the UI thread,
            // whatever thread the callback came from. A null Response, as on success, shows no
            // toast.
            v.post(new Runnable() {
                @Override
                public void run() {
                    v.setEnabled(true);
                    if (Response != null) {
                        getAppPage().showToastMessage(Response);
                    }
                }
            });
        }
    }
}
