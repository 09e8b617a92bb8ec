/*
 * Member landing screen with sign-up and login buttons. Each tap puts the target page name under
 * page_title in a DataMap2 and hands it to the hosting context. onAttach casts that context to
 * OnRowSelectListener, so the host must implement it or attaching throws ClassCastException.
 */
package app.member;

import android.content.Context;
import android.view.View;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.member.MemberPage;

import app.api.model.DataMap2;
import app.help2.OnRowSelectListener;

public class MemberHomeFragment extends BaseFragment<MemberPage> {

    private OnRowSelectListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnRowSelectListener) context;
    }

    @Override
    protected void initViews() {
        findViewInRoot(R.id.but_SignUp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo("SignUp");
            }
        });
        findViewInRoot(R.id.but_Login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo("Login");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.member_home;
    }

    public void navigateTo(String target) {
        DataMap2 data = DataMap2.create();
        data.put("page_title", target);
        // Before onAttach the listener is still null, so a tap at that point does nothing.
        if(listener != null)
            listener.onRowSelected(data);
    }
}
