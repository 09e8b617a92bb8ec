/*
 * Shows the patrol success fragment and passes it the intent extras, which RenleTroPage fills from
 * the Bundle stored under policeBundleKey. Without extras the fragment is created empty. Row
 * selections are ignored.
 */
package gov.alvavo.police.feature.advance.renletro;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.ui.renletro.RenleTroSuccessFragment;

import gov.alvavo.police.feature.shared.SharedPage;

public class BoxSuccessPage extends SharedPage {

    @Override
    protected Fragment createFragment() {
        Bundle bundle = getIntent().getExtras();
        setTitle(R.string.patrol);
        if (bundle != null) {
            return RenleTroSuccessFragment.newInstance(bundle);
        }
        return new RenleTroSuccessFragment();
    }

    @Override
    public void onRowSelected(DataMap2 fields) {

    }
}
