/*
 * Shows the report-area home page with six entry buttons. A click builds a DataMap2 that describes
 * the chosen entry and passes it to the host activity through OnRowSelectListener. Five entries
 * carry a page title and a position number, while the 113 entry carries a tel value and its
 * position but no title.
 */
package app.help;

import android.content.Context;
import android.view.View;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.help2.OnRowSelectListener;
import gov.alvavo.police.component.BaseFragment;

public class HelpHomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * This is the host activity, cast in onAttach, so it is null before the fragment is attached.
     */
    private OnRowSelectListener listener;

    public HelpHomeFragment() {
    }

    @Override
    public void onClick(View v) {
        DataMap2 data = new DataMap2();
        // Position numbers do not follow the button order; for example, the 165 button maps to 4
        // and the SMS button to 2. A click from any other view id still sends an empty map.
        switch (v.getId()) {
            case R.id.but_110: {
                data.put("page_title", getString(R.string.help_locate));
                data.put("position", 0);
                break;
            }
            case R.id.but_113: {
                // The number is stored as an int under tel, with no page title.
                data.put("tel", 113);
                data.put("position", 1);
                break;
            }
            case R.id.but_165: {
                data.put("page_title", getString(R.string.help_165));
                data.put("position", 4);
                break;
            }
            case R.id.but_network: {
                data.put("page_title", getString(R.string.help_network));
                data.put("position", 3);
                break;
            }
            case R.id.but_sms: {
                data.put("page_title", getString(R.string.sms));
                data.put("position", 2);
                break;
            }
            case R.id.but_video: {
                data.put("page_title", "視訊報案");
                data.put("position", 5);
                break;
            }
        }
        if (listener != null) {
            listener.onRowSelected(data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host activity does not implement OnRowSelectListener, so only
        // such hosts can attach this fragment.
        listener = (OnRowSelectListener) context;
    }

    @Override
    protected void initViews() {
        findViewInRoot(R.id.but_110).setOnClickListener(this);
        findViewInRoot(R.id.but_165).setOnClickListener(this);
        findViewInRoot(R.id.but_113).setOnClickListener(this);
        findViewInRoot(R.id.but_network).setOnClickListener(this);
        findViewInRoot(R.id.but_sms).setOnClickListener(this);
        findViewInRoot(R.id.but_video).setOnClickListener(this);

        // The page title is set every time the views are built.
        getAppPage().setTitle("報案專區");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.help_home;
    }
}
