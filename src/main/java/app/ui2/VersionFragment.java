/*
 * Shows a settings page with a fixed version string and a description from resources. The views
 * are found in initViews and filled in onActivityCreated, which relies on initViews having run
 * first.
 */
package app.ui2;

import android.os.Bundle;
import android.widget.TextView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;

public class VersionFragment extends BaseFragment {
    private TextView versionView;
    private TextView descriptionView;

    @Override    protected int getLayoutId() {
        return R.layout.setting_version;
    }

    @Override    protected void initViews() {
        versionView = (TextView) findViewInRoot(R.id.tv_version);
        descriptionView = (TextView) findViewInRoot(R.id.tv_desc);
    }

    @Override    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        versionView.setText("5.0.83");
        descriptionView.setText(R.string.version_description);
    }

}
