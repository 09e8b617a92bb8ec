/*
 * Home screen with two buttons that ask the host activity to open the SOS bell or the marquee
 * page. Each tap builds a DataMap2 with a page title and a position (2 for the bell, 3 for the
 * marquee) and hands it to the activity through OnRowSelectListener.
 */
package app.sos;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.help2.OnRowSelectListener;
import gov.alvavo.police.component.BaseFragment;

public class SosHomeFragment extends BaseFragment implements OnClickListener {
    private OnRowSelectListener navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnRowSelectListener; otherwise this cast throws
        // ClassCastException on attach.
        navigator = (OnRowSelectListener) context;
    }

    @Override
    public void onClick(View view) {
        DataMap2 data = new DataMap2();

        // A view id that matches neither case still forwards an empty map.
        switch (view.getId()) {
            case R.id.btn_sos:
                data.put("page_title", getString(R.string.sos_bell));
                data.put("position", 2);
                break;

            case R.id.btn_marquee:
                data.put("page_title", getString(R.string.marquee));
                data.put("position", 3);
                break;
        }

        if (navigator != null) {
            navigator.onRowSelected(data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume so the title comes back after returning from a child page.
        getAppPage().setTitle(getString(R.string.sos_page));
    }

    @Override
    protected void initViews() {
        findViewInRoot(R.id.btn_sos).setOnClickListener(this);
        findViewInRoot(R.id.btn_marquee).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sos_home;
    }
}
