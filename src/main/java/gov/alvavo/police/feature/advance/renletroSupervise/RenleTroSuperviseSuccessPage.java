/*
 * Shows the signature success screen for the supervise flow, passing the launching intent's extras
 * to SignatureSuccessFragment when there are any and using a plain instance otherwise; row
 * selections are ignored.
 */
package gov.alvavo.police.feature.advance.renletroSupervise;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.renletro.signature.SignatureSuccessFragment;

import gov.alvavo.police.feature.shared.SharedPage;

public class RenleTroSuperviseSuccessPage extends SharedPage {

    @Override
    protected Fragment createFragment() {
        Bundle bundle = getIntent().getExtras();
        setTitle(R.string.patrol_supervise);
        if (bundle != null) {
            return SignatureSuccessFragment.newInstance(bundle);
        }
        return new SignatureSuccessFragment();
    }

    @Override
    public void onRowSelected(DataMap2 row) {}
}
