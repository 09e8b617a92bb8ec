/*
 * Lets the user check whether a vehicle plate has been towed and shows the outcome. The page shows
 * a description stored in preferences under "tDesc" in a WebView and reloads it after starting a
 * DescriptionTask on a background thread. On the query click, a plate typed through the uppercase
 * and PlateInputFilter chain is validated and rate-limited. TowingQuery then runs on a worker
 * thread, its XML body is flattened into a tag-to-text map, and ResultRunnable renders that map on
 * the UI thread. A second button passes a row-selection request to the hosting activity, which
 * onAttach requires to implement OnRowSelectListener.
 */
package towing;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import app.api.DescriptionTask;
import app.api.model.DataMap2;
import app.api.net.MultipartUploader;
import app.api.net.UploadService;
import app.api.util.Prefs;
import app.help2.OnRowSelectListener;
import query.TowingQuery;

import java.io.StringReader;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class TowingPage extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // The cast throws ClassCastException if the hosting activity does not implement
        // OnRowSelectListener, so every host of this page must.
        host = (OnRowSelectListener) context;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Any other checked id leaves vehicleType as it was, so the value starts as "1" (car)
        // until the bicycle radio is chosen.
        if (checkedId == R.id.radio_car)
            vehicleType = "1";
        else if (checkedId == R.id.radio_bicycle)
            vehicleType = "2";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The description fetch runs off the main thread, and only the WebView update is posted
        // back to the UI thread.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        new DescriptionTask(getContext()).execute();

                        // If the page is already gone when the task returns, nothing is posted.
                        final AppPage page = getAppPage();
                        if (page == null)
                            return;
                        page.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The task can finish before initViews has created the
                                        // WebView, in which case this refresh is skipped and
                                        // initViews shows whatever description is stored at that
                                        // moment.
                                        if (descWebView == null)
                                            return;
                                        String desc =
                                                Prefs.getString(
                                                        "tDesc");
                                        descWebView.loadDataWithBaseURL(
                                                "file:///android_asset/",
                                                "<HTML><HEAD><LINK href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>"
                                                        + desc
                                                        + "</body></HTML>",
                                                "text/html",
                                                "utf-8",
                                                null);
                                    }
                                });
                    }
                })
                .start();

        // 鍵盤出現時平移畫面
        getAppPage().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onResume() {

        super.onResume();
        // The title is set on every resume so it is restored when returning from another page.
        getAppPage().setTitle(R.string.towing);
    }

    @Override
    protected void initViews() {

        findViewInRoot(R.id.view_inquiry_car).setOnClickListener(getAppPage().emptyClickListener);
        RadioGroup radioGro = (RadioGroup) findViewInRoot(R.id.radio_car_kind);

        findViewInRoot(R.id.but_query).setOnClickListener(queryListener);
        descWebView = (WebView) findViewInRoot(R.id.web_desc);
        plateEdit = (EditText) findViewInRoot(R.id.edit_car_number);

        resultView = findViewInRoot(R.id.view_result);
        findViewInRoot(R.id.but_towed_field).setOnClickListener(towedFieldListener);

        // Filters run in array order, so AllCaps uppercases the text before PlateInputFilter
        // strips what is left; in the reverse order, lowercase letters would be dropped instead of
        // converted.
        plateEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new PlateInputFilter()}); // new InputFilter.AllCaps() 英文自動轉大寫
        radioGro.setOnCheckedChangeListener(this);

        // Shows the description already stored in preferences straight away; the refresh in
        // onCreate replaces it once the background task has run.
        String desc = Prefs.getString("tDesc");
        descWebView.loadDataWithBaseURL("file:///android_asset/",
                "<HTML><HEAD><LINK href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + desc + "</body></HTML>",
                "text/html",
                "utf-8",
                null);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.easy_car;
    }

    /**
     * Runs on the UI thread through runIfVisible. The towed flag carries whether the query body
     * parsed, not whether the vehicle was towed.
     */
    private class ResultRunnable implements Runnable {

        private boolean towed;
        private DataMap2 data;

        ResultRunnable(boolean towed, DataMap2 data) {

            this.towed = towed;
            this.data = data;
        }

        @Override
        public void run() {

            // The progress dialog opened by queryListener is closed here in both the success and
            // the alert path.
            getAppPage().dismissProgress();
            // A parse failure shows the same timeout alert as a failed request.
            if (!towed) {
                getAppPage().showAlert(UploadService.timeoutMessage);
                return;
            }
            resultView.setVisibility(View.VISIBLE);

            TextView view = (TextView) findViewInRoot(R.id.txt_towed_status);
            // Status "F" means no towing record; any other value is treated as a towing record and
            // the detail fields are filled in.
            String str = data.getStringOrDefault("Status");
            //Status=F就是沒有，其他就是拖吊資料
            if (str.equals("F")) {
                view.setText(R.string.towing_none);
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));

                // Rows are hidden as INVISIBLE, which keeps their space in the layout, while the
                // fact row and the towed-field button use GONE and collapse.
                findViewInRoot(R.id.violation_car).setVisibility(View.INVISIBLE);
                findViewInRoot(R.id.violation_time).setVisibility(View.INVISIBLE);
                findViewInRoot(R.id.violation_place).setVisibility(View.INVISIBLE);
                findViewInRoot(R.id.towing_name).setVisibility(View.INVISIBLE);
                findViewInRoot(R.id.towing_phone).setVisibility(View.INVISIBLE);
                findViewInRoot(R.id.towing_adress).setVisibility(View.INVISIBLE);
                findViewInRoot(R.id.violation_fact).setVisibility(View.GONE);
                findViewInRoot(R.id.but_towed_field).setVisibility(View.GONE);
            } else {
                view.setText(R.string.towing_bad);
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.red));

                findViewInRoot(R.id.violation_car).setVisibility(View.VISIBLE);
                findViewInRoot(R.id.violation_time).setVisibility(View.VISIBLE);
                findViewInRoot(R.id.violation_place).setVisibility(View.VISIBLE);
                findViewInRoot(R.id.towing_name).setVisibility(View.VISIBLE);
                findViewInRoot(R.id.towing_phone).setVisibility(View.VISIBLE);
                findViewInRoot(R.id.towing_adress).setVisibility(View.VISIBLE);
                findViewInRoot(R.id.violation_fact).setVisibility(View.VISIBLE);
                findViewInRoot(R.id.but_towed_field).setVisibility(View.VISIBLE);

                // Field_1 to Field_6 map in order to car, date, time, towing yard name, phone and
                // address.
                view = (TextView) findViewInRoot(R.id.txt_towed_car);
                view.setText(data.getStringOrDefault("Field_1"));
                view = (TextView) findViewInRoot(R.id.txt_towed_date);
                view.setText(data.getStringOrDefault("Field_2"));
                view = (TextView) findViewInRoot(R.id.txt_towed_time);
                view.setText(data.getStringOrDefault("Field_3"));
                view = (TextView) findViewInRoot(R.id.txt_towed_place);
                // Place and fact have no field in the response and always show a placeholder.
                view.setText("--");

                view = (TextView) findViewInRoot(R.id.txt_towed_field);
                view.setText(data.getStringOrDefault("Field_4"));
                view = (TextView) findViewInRoot(R.id.txt_towed_phone);
                view.setText(data.getStringOrDefault("Field_5"));
                view = (TextView) findViewInRoot(R.id.txt_towed_address);
                // All spaces are removed from the address text before it is shown.
                view.setText(data.getStringOrDefault("Field_6").replaceAll(" ", ""));
                view = (TextView) findViewInRoot(R.id.txt_towed_fact);
                view.setText("--");
            }
        }
    }

    private final AppPage.ClickHandler queryListener =
            new AppPage.ClickHandler() {
                @Override
                public void onViewClick(View view) {

                    // The plate must be non-empty and contain a hyphen; the input filter allows
                    // hyphens but does not require one.
                    final String plate = plateEdit.getText().toString();
                    if (plate.isEmpty() || !plate.contains("-")) {
                        getAppPage().showMessage(R.string.towing_car_hint);
                        return;
                    }
                    // 限制短時間內重複查詢
                    if (lastQueryTime == 0)
                        lastQueryTime = System.currentTimeMillis();

                    // Window of 10 seconds from the first counted click. Trace: click at 0 s opens
                    // the window and counts 1, click at 4 s counts 2, and click at 7 s counts 3
                    // and shows the retry message. Blocked clicks still count. A click at 10 s or
                    // later clears the counter and the window, and that click's query goes ahead.
                    if (System.currentTimeMillis() - lastQueryTime >= 10000) {
                        queryCount = 0;
                        lastQueryTime = 0;
                    } else {
                        ++queryCount;
                        if (queryCount >= 3) {
                            getAppPage().showMessage(R.string.retry);
                            return;
                        }
                    }
                    // The network check comes before showProgress, so no progress dialog is left
                    // open when the network is down.
                    if (!MultipartUploader.isNetworkAvailable(getContext())) {
                        getAppPage().showMessage(R.string.unavailable_network);
                        return;
                    }
                    getAppPage().showProgress(getString(R.string.loading));

                    new Thread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Runs the blocking network query on this worker thread, using
                                    // whichever vehicle type is selected when the thread runs.
                                    TowingQuery.Result result = TowingQuery.query(vehicleType, plate);
                                    XmlPullParserFactory factory = null;
                                    XmlPullParser xpp = null;
                                    // The map is flat, keyed by tag name, so a tag name that
                                    // appears twice keeps only its last text.
                                    HashMap<String, String> map = new HashMap<>();
                                    // Starts from the request outcome and is cleared below if
                                    // parsing throws.
                                    boolean parsed = result.isSuccess();
                                    if (result.isSuccess()) {
                                        try {
                                            factory = XmlPullParserFactory.newInstance();
                                            xpp = factory.newPullParser();
                                            xpp.setInput(new StringReader(result.getBody()));
                                            // Walks parser events. A START_TAG records the current
                                            // tag name, and the next TEXT event stores its text
                                            // under that name.
                                            int state = xpp.getEventType();
                                            String tagName = null;
                                            while (state != XmlPullParser.END_DOCUMENT) {
                                                if (state == XmlPullParser.START_TAG) {
                                                    tagName = xpp.getName();
                                                    System.out.print("" + xpp.getName());
                                                } else if (state == XmlPullParser.TEXT) {
                                                    // Whitespace between tags is also a TEXT event.
                                                    // After an END_TAG it is stored under a null key,
                                                    // which HashMap accepts; after a parent's start tag
                                                    // it is stored under the parent's name.
                                                    map.put(tagName, xpp.getText());
                                                    System.out.print("= " + xpp.getText());
                                                } else if (state == XmlPullParser.END_TAG) {
                                                    System.out.println(",");
                                                    // Clearing the name stops text after a closing tag
                                                    // from overwriting the value of the tag just closed.
                                                    tagName = null;
                                                }
                                                state = xpp.next();
                                            }
                                        } catch (Exception e) {
                                            parsed = false;
                                        }
                                    } else
                                        runIfVisible(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        getAppPage().dismissProgress();
                                                        getAppPage().showAlert(UploadService.timeoutMessage);
                                                    }
                                                });
                                    // On a parse error the map may be empty or partial, and
                                    // ResultRunnable then shows the timeout alert. On failure
                                    // the alert above is the only one shown.
                                    DataMap2 data = new DataMap2();
                                    data.putAll(map);
                                    data.toString();
                                    // Only a successful request posts a result; the failure branch
                                    // above has already closed the progress dialog and shown the
                                    // alert.
                                    if (result.isSuccess())
                                        runIfVisible(new ResultRunnable(parsed, data));
                                }
                            })
                            .start();
                }
            };

    /**
     * Opens the towing-law page through the host. It passes a fixed position of 99 and the same
     * "page_title" key that EasyPage2 uses for row titles.
     */
    private final AppPage.ClickHandler towedFieldListener =
            new AppPage.ClickHandler() {
                @Override
                public void onViewClick(View view) {
                    DataMap2 dataMap = new DataMap2();
                    dataMap.put("position", 99);
                    dataMap.put("page_title", getString(R.string.law_towing));
                    // The host is only set in onAttach, so the request is dropped when the
                    // fragment is not attached.
                    if (host != null)
                        host.onRowSelected(dataMap);
                }
            };

    /**
     * Set in onAttach and used only by towedFieldListener.
     */
    private OnRowSelectListener host;

    private WebView descWebView;
    private EditText plateEdit;
    private View resultView;

    /**
     * "1" is car and "2" is bicycle, sent to TowingQuery as given.
     */
    private String vehicleType = "1";
    /**
     * Zero means no rate-limit window is open; otherwise it holds the start time of the current
     * window in milliseconds.
     */
    private long lastQueryTime = 0;
    /**
     * Counts query clicks inside the current window; the third click in the window and every click
     * after it are refused.
     */
    private int queryCount = 0;
}
