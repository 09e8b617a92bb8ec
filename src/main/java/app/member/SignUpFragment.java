/*
 * Sign-up screen that collects a phone number, an email address and an SMS code. The SMS button
 * checks phone and email for emptiness and validity, then uploads them to request a code and opens
 * the code dialog. The enter button checks all three fields and uploads them together, then moves
 * to Login on success. Both requests disable the tapped button and show progress, and every
 * callback path calls finishRequest to undo that. Page changes go to the attaching context as an
 * OnRowSelectListener.
 */
package app.member;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.member.MemberPage;

import app.api.AuthCodeUploadTask;
import app.api.PhoneMailUploadTask;
import app.api.net.UploadResultListener;
import app.api.model.DataMap2;
import app.debug.DebugLog;
import app.form.FormValidator;
import app.help2.OnRowSelectListener;

import org.json.JSONObject;

public class SignUpFragment extends BaseFragment<MemberPage> {
    EditText phoneEdit, emailEdit, smsEdit;
    Button enterButton;
    /**
     * Created in initViews; the click handlers set up there are the only code that calls them.
     */
    FormValidator phoneValidator, emailValidator, smsValidator;

    /**
     * Stops at the first empty field and marks only that one with an error. Only exactly empty
     * text counts, so whitespace passes, and a null array counts as empty.
     */
    private boolean hasEmptyField(EditText... editTexts) {
        if(editTexts == null) return true;
        for(int i = 0; i < editTexts.length; i++) {
            EditText editText = editTexts[i];
            if ("".equals(editText.getText().toString())) {
                editText.setError("欄位必填");
                return true;
            }
        }
        return false;
    }

    public void requestSmsCode(final View btn, final String email, final String phone) {
        getAppPage().showProgress(getString(R.string.loading));
        btn.setEnabled(false);
        new PhoneMailUploadTask(getContext()).setCallback(new UploadResultListener() {
            @Override
            public void onSuccess(String message, JSONObject data) {
                DebugLog.logTraceTagged("test", "驗證碼申請成功...");
                // Success shows no toast; the dialog for entering the received code is opened
                // through navigateTo.
                finishRequest(btn, null);
                navigateTo("Authcode_Dialog");
            }

            @Override
            public void onFailure(String message, JSONObject data) {
                finishRequest(btn, message);
            }

            @Override
            public void onNoNetwork() {
                // Without a network the button is re-enabled and no message is shown.
                finishRequest(btn, null);
            }
        }).uploadPhoneMail(email, phone);
    }

    /**
     * Progress is dismissed at once, while re-enabling and the toast are posted to the button's
     * view queue. A null btn skips both, leaving only the dismissal.
     */
    public void finishRequest(final View btn, final String message) {
        getAppPage().dismissProgress();
        if(btn != null) btn.post(new Runnable() {
            @Override
            public void run() {
                btn.setEnabled(true);
                if(message != null)
                    getAppPage().showToastMessage(message);
            }
        });
    }

    private OnRowSelectListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnRowSelectListener, or this cast throws
        // ClassCastException.
        listener = (OnRowSelectListener) context;
    }

    @Override
    protected void initViews() {
        phoneEdit = (EditText) findViewInRoot(R.id.Phone_EditText);
        emailEdit = (EditText) findViewInRoot(R.id.Email_EditText);
        smsEdit = (EditText) findViewInRoot(R.id.SMS_EditText);
        phoneValidator = new FormValidator(phoneEdit, FormValidator.phoneRule());
        emailValidator = new FormValidator(emailEdit, FormValidator.emailRule());
        smsValidator = new FormValidator(smsEdit, FormValidator.codeRule());
        enterButton = (Button) findViewInRoot(R.id.Enter_Button);
        findViewInRoot(R.id.SMS_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check phone and email are not empty
                if(hasEmptyField(phoneEdit, emailEdit))
                    return;
                // check phone is valid
                if(!phoneValidator.isValid())
                    return;
                // check email is valid
                if(!emailValidator.isValid())
                    return;
                requestSmsCode(v,
                        emailEdit.getText().toString(),
                        phoneEdit.getText().toString());
            }
        });

        // submit phone, email and SMS code
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check all fields are not empty
                if(hasEmptyField(phoneEdit, emailEdit, smsEdit))
                    return;
                // check phone is valid
                if(!phoneValidator.isValid())
                    return;
                // check email is valid
                if(!emailValidator.isValid())
                    return;
                // check SMS code is valid
                if(!smsValidator.isValid())
                    return;
                // Despite its name, this uploads the SMS code along with email and phone; on
                // success it leads to the Login page.
                submitLogin(v,
                        emailEdit.getText().toString(),
                        phoneEdit.getText().toString(),
                        smsEdit.getText().toString());
            }
        });

        findViewInRoot(R.id.Clear_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEdit.setText("");
                emailEdit.setText("");
                smsEdit.setText("");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.member_signup;
    }

    public void navigateTo(String target) {
        DataMap2 data = DataMap2.create();
        data.put("page_title", target);
        if(listener != null)
            listener.onRowSelected(data);
    }

    public void submitLogin(final View btn, final String email, final String phone, final String code) {
        btn.setEnabled(false);
        getAppPage().showProgress(getString(R.string.loading));
        new AuthCodeUploadTask(getContext()).setCallback(new UploadResultListener() {
            @Override
            public void onSuccess(String message, JSONObject data) {
                // Here navigation happens before finishRequest, the reverse of the order on the
                // SMS-request success path.
                navigateTo("Login");
                finishRequest(btn, null);
            }

            @Override
            public void onFailure(String message, JSONObject data) {
                // The failure message, when present, is shown as a toast once the button is
                // enabled again.
                finishRequest(btn, message);
            }

            @Override
            public void onNoNetwork() {
                finishRequest(btn, null);
            }
        }).uploadAuthCode(email, phone, code);
    }
}
