/*
 * Hosts the member screens and switches between them by the page_title string that child fragments
 * send to onRowSelected. It also provides isEmpty, which LoginFragment calls before validating its
 * fields.
 */
package gov.alvavo.police.feature.member;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.member.MemberHomeFragment;
import app.member.SignUpFragment;

import app.api.model.DataMap2;

import gov.alvavo.police.feature.advance.AdvancePage;
import gov.alvavo.police.feature.shared.SharedPage;

public class MemberPage extends SharedPage {

    @Override
    protected Fragment createFragment() {
        this.setTitle(R.string.member);
        return new MemberHomeFragment();
    }


    /**
     * Returns true for a null array, or at the first field whose text is empty, and marks only
     * that field with the required-field error. A zero-length array returns false.
     */
    protected boolean isEmpty(EditText... editText) {
        if (editText == null) {
            return true;
        }

        for (int i = 0; i < editText.length; i++) {
            if ("".equals(editText[i].getText().toString())) {
                editText[i].setError("欄位必填");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRowSelected(DataMap2 entries) {
        String btn = entries.getStringOrNull("page_title");
        if ("Login".equals(btn)) {
            replaceFragment(new LoginFragment());
        } else if ("SignUp".equals(btn)) {
            replaceFragment(new SignUpFragment());
        } else if ("Home".equals(btn)) {
            replaceFragment(new MemberHomeFragment());
        } else if ("Advance".equals(btn)) {
            // Finishing after the launch removes the member page, so pressing back does not return
            // to the login form.
            startActivity(new Intent(this.getBaseContext(), AdvancePage.class));
            finish();
        } else if ("Authcode_Dialog".equals(btn)) {

            // Called on the upload's worker thread: the message is shown on the UI thread.
            runOnUiThread(() -> showMessage(R.string.Sign_MSN_Dialog));
        }
    }
}
