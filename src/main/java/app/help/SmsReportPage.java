/*
 * Lets the user report a case by SMS. initViews wires the frame, clear and done buttons and
 * prefills name, e-mail and phone from decrypted preferences. The submit handler checks five
 * fields, formats them into a multi-line message and hands it to the device's messaging app
 * through an ACTION_SENDTO intent. After launching the intent, the page closes itself through the
 * same handler the background frame uses. onResume switches the window to resize mode so the soft
 * keyboard does not cover the form.
 */
package app.help;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;

import app.api.util.CryptoUtil;
import app.api.util.Prefs;
import com.PoliceAPP.R;
import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

public class SmsReportPage extends BaseFragment {

    private EditText nameEdit, phoneEdit, mailEdit, placeEdit, caseEdit;
    private RadioButton allowRadio;

    /**
     * Used both by taps on the surrounding frame and by a successful submit, so both paths leave
     * the page the same way.
     */
    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getAppPage().onBackPressed();
        }
    };

    /**
     * Clears only the place and case descriptions; the contact fields keep their prefilled values.
     */
    private final AppPage.ClickHandler clearClickListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            caseEdit.setText("");
            placeEdit.setText("");
        }
    };

    private final View.OnClickListener submitClickListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            // Fields are checked in form order and only the first empty one is reported; text made
            // only of spaces counts as filled, since isEmpty does not trim.
            if (nameEdit.getText().toString().isEmpty()) {
                getAppPage().showMessage(R.string.name_hint);
            } else if (phoneEdit.getText().toString().isEmpty()) {
                getAppPage().showMessage(R.string.phone_hint);
            } else if (mailEdit.getText().toString().isEmpty()) {
                getAppPage().showMessage(R.string.email_hint);
            } else if (placeEdit.getText().toString().isEmpty()) {
                getAppPage().showMessage(R.string.place_desc_hint);
            } else if (caseEdit.getText().toString().isEmpty()) {
                getAppPage().showMessage(R.string.case_hint);
            } else {
                // Builds one labeled line per field, each ended with CRLF; the first line records
                // the radio choice about taking a call by picking one of two fixed labels.
                StringBuilder sb = new StringBuilder()
                        .append("接聽電話：")
                        .append(allowRadio.isChecked() ? "方便" : "不方便").append('\r').append('\n')
                        .append("姓名：").append(nameEdit.getText().toString()).append('\r').append('\n')
                        .append("連絡電話：").append(phoneEdit.getText().toString()).append('\r').append('\n')
                        .append("電子信箱：").append(mailEdit.getText().toString()).append('\r').append('\n')
                        .append("地點描述：").append(placeEdit.getText().toString()).append('\r').append('\n')
                        .append("案件描述：").append(caseEdit.getText().toString()).append('\r').append('\n');
                // Any exception while building or starting the intent, such as no app handling the
                // smsto scheme, is caught and shown as a toast, and the page stays open.
                try {
                    Uri uri = Uri.parse("smsto:0900000000");
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    // sms_body is the extra that messaging apps read as prefilled text; the user
                    // still sends the message from that app.
                    sendIntent.putExtra("sms_body", sb.toString());
                    startActivity(sendIntent);
                    backClickListener.onClick(v);
                } catch (Exception e) {
                    getAppPage().showToastMessage("簡訊報案失敗");
                }
            }


        }
    };

    @Override
    public void onResume() {
        super.onResume();
        getAppPage().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void initViews() {
        findViewInRoot(R.id.view_frame).setOnClickListener(backClickListener);
        // The content area gets its own listener, so taps on it are handled there rather than
        // reaching the frame's back action.
        findViewInRoot(R.id.view_sms_content).setOnClickListener(getAppPage().emptyClickListener);
        findViewInRoot(R.id.but_clear).setOnClickListener(clearClickListener);
        findViewInRoot(R.id.but_done).setOnClickListener(submitClickListener);
        allowRadio = (RadioButton) findViewInRoot(R.id.radio_allow);
        nameEdit = (EditText) findViewInRoot(R.id.edit_name);
        phoneEdit = (EditText) findViewInRoot(R.id.edit_phone);
        mailEdit = (EditText) findViewInRoot(R.id.edit_mail);
        placeEdit = (EditText) findViewInRoot(R.id.edit_place);
        caseEdit = (EditText) findViewInRoot(R.id.edit_case);

        // Contact details are kept encrypted in preferences and are decrypted here before display.
        nameEdit.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_name")));
        mailEdit.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_mail")));
        phoneEdit.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_phone")));
        getAppPage().setTitle(R.string.sms);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.help_sms;
    }
}
