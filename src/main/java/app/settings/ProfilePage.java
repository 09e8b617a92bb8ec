/*
 * Lets the user edit a name, phone number and email, which are stored encrypted in Prefs. onResume
 * decrypts the stored values into the three fields and installs confirmListener as the page's back
 * handler. The store button validates the email, then encrypts and saves all three values. The
 * back key, caught through onKey, and the page's back button both run confirmListener. It leaves
 * at once when every field is filled and asks for confirmation otherwise.
 */
package app.settings;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.api.util.CryptoUtil;
import app.api.util.Prefs;
import app.file2.RecyclerUtils;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import java.util.regex.Pattern;

public class ProfilePage extends BaseFragment implements View.OnKeyListener {

    private EditText nameEdit, phoneEdit, mailEdit;
    @Override
    protected int getLayoutId() {
        return R.layout.setting_profile;
    }
    @Override
    protected void initViews() {
        // The profile panel height is the content height minus the subtitle, one m5 margin and
        // four m10 margins, for example 1000 - 100 - 10 - 4*20 = 810 pixels.
        int height = RecyclerUtils.getContentHeight(getAppPage());
        int titleHeight = RecyclerUtils.measureHeight(findViewInRoot(R.id.subtitle));
        int margin5 = (int)getResources().getDimension(R.dimen.m5);
        int margin10 = (int)getResources().getDimension(R.dimen.m10);

        nameEdit = (EditText) findViewInRoot(R.id.edit_name);
        phoneEdit = (EditText) findViewInRoot(R.id.edit_phone);
        mailEdit = (EditText) findViewInRoot(R.id.edit_mail);
        // Both panels get the page's empty click listener, so taps on them are consumed without an
        // action.
        findViewInRoot(R.id.view_frame).setOnClickListener(getAppPage().emptyClickListener);
        findViewInRoot(R.id.view_profile).setOnClickListener(getAppPage().emptyClickListener);
        findViewInRoot(R.id.view_profile).getLayoutParams().height = height - titleHeight - margin5 - (margin10*4);

        findViewInRoot(R.id.but_store).setOnClickListener(new AppPage.ClickHandler() {
            @Override
            public void onViewClick(View view) {
                String name = nameEdit.getText().toString();
                String phone = phoneEdit.getText().toString();
                String mail = mailEdit.getText().toString();

                if(mail.isEmpty() || (!mail.isEmpty() && !Pattern.compile(".+[@].+[\\.].+").matcher(mail).matches())) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                    alertDialogBuilder.setTitle("");
                    alertDialogBuilder.setMessage(getString(R.string.email_error));
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setNegativeButton(R.string.done, null);
                    alertDialogBuilder.show();
                    return;
                }

                new StringBuilder().append("USER_NAME = ").append(name);
                // All three values are encrypted before storing. onResume decrypts the same keys,
                // so both sides must use the same CryptoUtil.
                Prefs.putString("user_name", CryptoUtil.getInstance().encrypt(name));
                Prefs.putString("user_phone", CryptoUtil.getInstance().encrypt(phone));
                Prefs.putString("user_mail", CryptoUtil.getInstance().encrypt(mail));
                // The success message appears only after all three values are written.
                getAppPage().showMessage(R.string.save_success);
            }
        });

        // Each view is made focusable in touch mode and given this listener, so the back key
        // reaches onKey whichever of them holds focus.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(this);
        nameEdit.setFocusableInTouchMode(true);
        nameEdit.setOnKeyListener(this);
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.setOnKeyListener(this);
        mailEdit.setFocusableInTouchMode(true);
        mailEdit.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Releasing the back key runs the same check as the page's back button
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            confirmListener.onClick(v);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        new StringBuilder().append("USER_NAME = ").append(Prefs.getString("user_name"));
        nameEdit.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_name")));
        phoneEdit.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_phone")));
        mailEdit.setText(CryptoUtil.getInstance().decrypt(Prefs.getString("user_mail")));
        // This is set on every resume, so the page's back button runs the same check as the
        // hardware back key.
        getAppPage().setBackListener(confirmListener);
    }
    @Override
    protected boolean shouldListenKeyboard() {
        return true;
    }

    /**
     * The handler reads the current field text, not the saved values, so unsaved edits count as
     * filled.
     */
    private final AppPage.ClickHandler confirmListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            String name = nameEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            final String mail = mailEdit.getText().toString();

            // With all three fields filled, popBackStack runs at once. Otherwise it runs only after the user
            // confirms the dialog, and cancel keeps the page open.
            if (!name.isEmpty() && !phone.isEmpty() && !mail.isEmpty()) {
                getFragmentManager().popBackStack();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("");
                builder.setMessage(R.string.profile_alert);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getFragmentManager().popBackStack();
                    }
                });
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            }
        }
    };
}
