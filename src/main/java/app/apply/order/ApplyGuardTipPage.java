/*
 * Shows the guard-request notes stored in preferences under apply_guard. A tap on the surrounding
 * frame or the done button pops the fragment back stack, closing this page and returning to the
 * one beneath it.
 */
package app.apply.order;

import android.view.View;
import android.widget.TextView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.apply.ApplyPage;

import app.api.util.Prefs;

public class ApplyGuardTipPage extends BaseFragment<ApplyPage> {

    @Override
    protected void initViews() {
        AppPage.ClickHandler backListener = new AppPage.ClickHandler() {
            @Override
            public void onViewClick(View view) {
                getFragmentManager().popBackStack();
            }
        };
        findViewInRoot(R.id.view_frame).setOnClickListener(backListener);
        findViewInRoot(R.id.but_done).setOnClickListener(backListener);
        TextView contentView = (TextView) findViewInRoot(R.id.tv_content);
        contentView.setText(Prefs.getString("apply_guard"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apply_guard_tip;
    }
}
