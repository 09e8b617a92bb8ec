/*
 * Activity hosting the SOS fragments. It picks the first fragment from the "function" extra,
 * passes activity results on to its fragments, and switches fragments when a list row is selected.
 */
package gov.alvavo.police.feature.sos;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import gov.alvavo.police.feature.shared.SharedPage;

import java.util.List;

import app.sos.MarqueeFragment;
import app.sos.SosBellFragment;
import app.sos.SosHomeFragment;
import app.log.LoggerFactory;
import app.api.model.DataMap2;

public class SosPage extends SharedPage {
    @Override
    public Fragment createFragment() {
        String function = this.getIntent().getStringExtra("function");
        // Only the exact value "SosBell" opens the bell fragment. A null or any other value opens
        // the home fragment.
        return function != null && function.equals("SosBell") ? new SosBellFragment() : new SosHomeFragment();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggerFactory.getLogger(this.className).d("onActivityResult");
        // Each non-null fragment gets the result, visible or not. A null list is only logged.
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    LoggerFactory.getLogger(this.className).d("Fragment: %s, visible: %b", fragment.getTag(), fragment.isVisible());
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else {
            LoggerFactory.getLogger(this.className).d("List<Fragment> IS NULL");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a fixed background image on the shared page layout.
        this.findViewById(R.id.image_bg).setBackgroundResource(R.drawable.img100001);
    }

    @Override
    public void onRowSelected(DataMap2 params) {
        // Position 2 opens the bell fragment and position 3 opens the marquee fragment, each with
        // its own toast. Other positions change no fragment, but the title check below still runs.
        int rowsPosition = params.getInt("position");


        if (rowsPosition==2){
            this.getApp().showToast("M01");
            this.showFragment(new SosBellFragment());
        }else if (rowsPosition==3){
            this.getApp().showToast("M02");
            this.showFragment(new MarqueeFragment());
        }

        // page_title is optional; when it is absent, the current title stays.
        if (params.getStringOrNull("page_title") != null) {
            this.setTitle(params.getStringOrNull("page_title"));
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
