/*
 * Shows a notice's title and body, making web addresses and phone numbers in the body tappable.
 * newInstance stores both strings in fields and in the arguments Bundle, and onCreate reads them
 * back from that Bundle. On attach, a background thread runs an UpdateDataTask and then posts
 * initViews to the page's UI thread. There the body is scanned for addresses first and phone
 * numbers second.
 */
package app.apply.order;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import app.api.UpdateDataTask;
import app.api.util.Prefs;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoticeFragment extends BaseFragment {
    private String title;
    private String content;

    /**
     * The values are kept in the arguments Bundle too, so a fragment the system recreates has
     * them.
     */
    public static NoticeFragment newInstance(String title, String content) {
        NoticeFragment f = new NoticeFragment();
        f.title = title;
        f.content = content;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            content = args.getString("content");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The views are touched only inside the runOnUiThread callback, never on this thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                UpdateDataTask updateDataTask = new UpdateDataTask(getContext());
                updateDataTask.execute();

                final AppPage page = getAppPage();
                // With no page, nothing is posted, so the title and body views stay unfilled.
                if (page == null) {
                    return;
                }

                page.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initViews();
                    }
                });
            }
        });
        thread.start();
    }

    @Override
    protected void initViews() {
        TextView titleTv = (TextView) findViewInRoot(R.id.tv_title);
        TextView contentTv = (TextView) findViewInRoot(R.id.tv_content);

        titleTv.setText(title);

        //設定 http 解構
        Pattern HTTP_URL_PATTERN = Pattern.compile("(http://|https://)?[a-zA-Z_0-9\\-]+(\\.\\w[a-zA-Z_0-9\\-]+)+(/[#&\\n\\-=?\\+\\%/\\.\\w]+)?");
        SpannableString spannableString = new SpannableString(Prefs.formatText(content));
        Matcher matcher = HTTP_URL_PATTERN.matcher(spannableString);
        while (matcher.find()) {
            int s = matcher.start();
            int e = matcher.end();
            spannableString.subSequence(s, e);
            // Without a scheme, a match with no letter is a number or a date, and an address opens
            // as http.
            String url = spannableString.subSequence(s, e).toString();
            if (matcher.group(1) == null && !url.matches(".*[a-zA-Z].*")) continue;
            spannableString.setSpan(new URLSpan(matcher.group(1) == null ? "http://" + url : url), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //設定 tel 解構
        Pattern PHONE_NUMBER_PATTERN = Pattern.compile("[(]?([0][0-9])?[-)]?[ ]?[0-9]{8,10}");
        // Accepts an optional "(", an optional two digits starting with 0, an optional "-" or ")",
        // an optional space, then 8 to 10 digits; "(02)12345678" links to "tel:(02)12345678".
        Matcher matcher2 = PHONE_NUMBER_PATTERN.matcher(spannableString);
        while (matcher2.find()) {
            int s = matcher2.start();
            int e = matcher2.end();
            spannableString.setSpan(new URLSpan("tel:" + spannableString.subSequence(s, e).toString()), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentTv.setText(spannableString);
        // Without LinkMovementMethod the spans are drawn but taps on them do nothing.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold tv_title and tv_content, since initViews casts both to TextView.
        return R.layout.apply_workflow;
    }
}
