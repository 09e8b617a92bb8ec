/*
 * Shows the success layout for the supervise flow inside the success page. newInstance stores the
 * given bundle as the fragment's arguments. onAttach keeps the hosting context as an
 * OnRowSelectListener, so that context must implement the interface.
 */
package app.renletro.signature;

import android.content.Context;
import android.os.Bundle;

import app.help2.OnRowSelectListener;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.advance.renletroSupervise.RenleTroSuperviseSuccessPage;

public class SignatureSuccessFragment extends BaseFragment<RenleTroSuperviseSuccessPage> {
    private OnRowSelectListener host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (OnRowSelectListener) context;
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pat_box_supervise_success;
    }

    public static SignatureSuccessFragment newInstance(Bundle bundle){
        SignatureSuccessFragment fragment = new SignatureSuccessFragment();
        // The bundle is stored as it is; nothing in this class reads it back.
        fragment.setArguments(bundle);
        return fragment;
    }
}
