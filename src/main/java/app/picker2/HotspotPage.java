/*
 * Shows a hotspot map in a WebView for one of three page types and lets the user choose a month
 * range and a category. onActivityCreated builds the month list, either as twelve calendar months
 * or, for type 1, from stored year-month strings, then sets both date labels and loads the first
 * range. Every later range change also goes through loadHotspotUrl, which loads the type's base
 * URL with encrypted dates. The category picker sends a JavaScript initialize call at once and
 * stores hotspotType so that onPageFinished can repeat the call after each reload. fromIndex and
 * toIndex are shared by both date pickers and index into months; in the twelve-month list, a
 * higher index is an older month.
 */
package app.picker2;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import app.log.LoggerFactory;
import app.api.model.DataMap2;
import app.api.net.MultipartUploader;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class HotspotPage extends BaseFragment implements View.OnKeyListener {

    private WebView hotspotWebView;
    private TextView fromDateView;
    private TextView toDateView;

    /**
     * One base URL per page type, filled in onActivityCreated in the order traffic, police,
     * parking, so pageType indexes it directly.
     */
    private final String[] schemaUrls = new String[3];
    /**
     * Holds 0, 1 or 2, and chooses the base URL, the month source, the date views and the range
     * rules of the pickers.
     */
    private int pageType;
    /**
     * Each entry holds text, request, spinner, year and month keys, and position i matches
     * position i of getMonthTexts.
     */
    private List<DataMap2> months;
    /**
     * Positions in months of the chosen start and end; the initial setup and both date pickers
     * read and change them.
     */
    private int fromIndex;
    private int toIndex;
    private final int monthCount = 12;
    private long lastLoadTime;
    /**
     * Category chosen in the type picker, with 0 for the first option; onPageFinished reads it to
     * re-apply the filter after each page load.
     */
    private int hotspotType = 0;

    /**
     * Sets pageType on the new instance, since both onActivityCreated and initViews branch on it.
     */
    public static HotspotPage newInstance(int pageType) {
        HotspotPage page = new HotspotPage();
        page.pageType = pageType;
        return page;
    }

    /**
     * Shows the mask view, which onPageFinished hides once a page loads with network available.
     * The base string is used as it stands, with no '?' or '&' added before dateFrom.
     */
    private void loadHotspotUrl(String start, String end) {
        findViewInRoot(R.id.view_mask).setVisibility(View.VISIBLE);

        StringBuilder builder = new StringBuilder(schemaUrls[pageType]);

        // Each encrypted value is URL-encoded as UTF-8, so any reserved characters it contains are
        // escaped in the query.
        try {
            builder.append("dateFrom=")
                    .append(URLEncoder.encode(CryptoUtil.getInstance().encrypt(start), "utf-8"))
                    .append("&dateTo=")
                    .append(URLEncoder.encode(CryptoUtil.getInstance().encrypt(end), "utf-8"));

        } catch (UnsupportedEncodingException e) {
            // If the encoding name is rejected, the builder is restarted from the base URL and the
            // encrypted values are appended without encoding.
            builder = new StringBuilder(schemaUrls[pageType]);

            builder.append("dateFrom=")
                    .append(CryptoUtil.getInstance().encrypt(start))
                    .append("&dateTo=")
                    .append(CryptoUtil.getInstance().encrypt(end));
        }

        hotspotWebView.loadUrl(builder.toString());
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * Collects the text label of each month in list order, so a picker position maps straight back
     * to a months index.
     */
    private String[] getMonthTexts() {
        String[] texts = new String[months.size()];

        for (int i = 0; i < months.size(); ++i) {
            texts[i] = months.get(i).getStringOrNull("text");
        }

        return texts;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order must match the pageType values: index 0 traffic, 1 police, 2 parking.
        int[] schemaResIds = {R.string.traffic_hotspot_schema, R.string.police_hotspot_schema, R.string.parking_hotspot_schema};

        for (int i = 0; i < schemaResIds.length; ++i) {
            schemaUrls[i] = getString(schemaResIds[i]);
        }

        Calendar calendar = Calendar.getInstance();

        // Type 0 starts its list two months back; for example, in May the first entry is March.
        if (pageType == 0) {
            calendar.add(Calendar.MONTH, -2);
        }

        months = new ArrayList<>();
        // Default month for type 1, kept when the stored array is empty and restored when its last
        // entry cannot be parsed.
        int month = calendar.get(Calendar.MONTH) + 1;
        if (pageType == 1) {
            try {
                // The stored value is a JSON array of strings split on '-', with the year first
                // and the month second; for example, "2024-03" gives 2024 and 3.
                JSONArray array = new JSONArray(Prefs.getString("security_hotspot"));

                try {
                    // 取最後一筆的月份
                    if (array.length() > 0) {
                        month = Integer.parseInt(array.getString(array.length() - 1).split("-")[1]);
                    }
                } catch (Exception e) {
                    month = calendar.get(Calendar.MONTH) + 1;
                }

                // 反向讀取日期
                for (int i = array.length() - 1; i > -1; --i) {

                    String dateString = array.getString(i);
                    DataMap2 item = new DataMap2();
                    int year = Integer.parseInt(dateString.split("-")[0]);
                    int itemMonth = Integer.parseInt(dateString.split("-")[1]);
                    // text and spinner show the year minus 1911, so 2024-03 gives "113年03月" and
                    // "113/03". request keeps the full year as "2024-03". In this branch, year
                    // stores the full year, unlike the twelve-month branch.
                    item.put("text", String.format(Locale.US, "%03d年%02d月", year - 1911, itemMonth));
                    item.put("request", String.format(Locale.US, "%03d-%02d", year, itemMonth));
                    item.put("spinner", String.format(Locale.US, "%03d/%02d", year - 1911, itemMonth));
                    item.put("year", year);
                    item.put("month", itemMonth);
                    months.add(item);
                }

            } catch (JSONException e) {
                // 資料無法解析時 months 保持為空
            }

            // With no months the method stops here, so no URL is loaded and the date labels are
            // never set; both date pickers then return early on the empty list.
            if (months.size() == 0) {
                getAppPage().showAlert("功能建置中...");
                return;
            }

        } else {
            // Builds monthCount entries and steps the calendar back one month each time, so index
            // 0 is the newest month and index 11 is eleven months earlier.
            for (int i = 0; i < monthCount; ++i) {
                DataMap2 item = new DataMap2();
                item.put("text", String.format(Locale.US, "%03d年%02d月", (calendar.get(Calendar.YEAR) - 1911), (calendar.get(Calendar.MONTH) + 1)));
                item.put("request", String.format(Locale.US, "%03d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
                item.put("spinner", String.format(Locale.US, "%03d/%02d", (calendar.get(Calendar.YEAR) - 1911), (calendar.get(Calendar.MONTH) + 1)));
                item.put("year", calendar.get(Calendar.YEAR) - 1911);
                item.put("month", calendar.get(Calendar.MONTH) + 1);
                months.add(item);
                calendar.add(Calendar.MONTH, -1);
            }
        }

        // 警示據點,跟其他兩個不一樣的
        if (pageType == 1) {
            // Type 1 always starts one month before today, so in July the start is June, while the
            // end is the first entry of months.
            calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -1);

            String start = String.format(Locale.US, "%03d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
            String end = months.get(0).getStringOrNull("request");
            loadHotspotUrl(start, end);

            fromDateView.setText(String.format(Locale.US, "%03d/%02d", calendar.get(Calendar.YEAR) - 1911, calendar.get(Calendar.MONTH) + 1));
            fromDateView.setTag(start);
            toDateView.setText(months.get(0).getStringOrNull("spinner"));
            toDateView.setTag(end);

            // Subtracts the one-based number of the start month from the last stored month. For
            // example, a last stored month of 8 and a June start give 8 - 5 - 1 = 2.
            fromIndex = month - calendar.get(Calendar.MONTH) - 1;
            toIndex = 0;
        } else {
            // The default range spans indexes 2 to 0, three entries; for type 0 in May that is
            // January to March.
            fromIndex = 2;
            toIndex = 0;
            fromDateView.setText(months.get(fromIndex).getStringOrNull("spinner"));
            fromDateView.setTag(months.get(fromIndex).getStringOrNull("request"));
            toDateView.setText(months.get(toIndex).getStringOrNull("spinner"));
            toDateView.setTag(months.get(toIndex).getStringOrNull("request"));

            loadHotspotUrl(months.get(fromIndex).getStringOrNull("request"), months.get(toIndex).getStringOrNull("request"));

        }
    }

    /**
     * Shared by both key listeners, so the hardware back key does the same as the page's back
     * action.
     */
    private final AppPage.ClickHandler backAction = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            getAppPage().onBackPressed();
        }
    };
    // 選擇種類
    private final AppPage.ClickHandler typePickerAction = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            // Opens an option list as a child fragment; type 0 uses the traffic titles, while
            // types 1 and 2 share the police titles.
            final TextView textView = (TextView) v;
            final String[] titles = getResources().getStringArray(pageType == 0
                    ? R.array.hotspot_traffic : R.array.hotspot_police);
            AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Closes the picker before relabelling the clicked view. Type 1 shows the
                    // first two characters of the chosen title, and types 0 and 2 map positions 1
                    // to 3 to fixed labels and any other position to 全部.
                    getFragmentManager().popBackStack();
                    if (pageType == 1) {
                        textView.setText(titles[position].substring(0, 2));
                    } else if (pageType == 0) {
                        if (position == 1) {
                            textView.setText("A1");
                        } else if (position == 2) {
                            textView.setText("A2");
                        } else if (position == 3) {
                            textView.setText("A3");
                        } else {
                            textView.setText("全部");
                        }
                    } else {
                        if (position == 1) {
                            textView.setText("自行車");
                        } else if (position == 2) {
                            textView.setText("住宅");
                        } else if (position == 3) {
                            textView.setText("汽車");
                        } else {
                            textView.setText("全部");
                        }
                    }

                    // Saved so that onPageFinished can re-apply the same filter after the next
                    // reload caused by a date change.
                    hotspotType = position;
                    // 載入網址
                    StringBuilder builder = new StringBuilder("javascript:initialize");

                    // Builds a javascript: URL that calls initialize with three flags, one per
                    // category. Position 0 turns all three on, and 1 to 3 turn on only the
                    // matching flag; for example, position 2 gives javascript:initialize(0,1,0);.
                    if (position == 0) {
                        builder.append("(1,1,1)");
                    } else if (position == 1) {
                        builder.append("(1,0,0)");
                    } else if (position == 2) {
                        builder.append("(0,1,0)");
                    } else {
                        builder.append("(0,0,1)");
                    }
                    builder.append(";");
                    LoggerFactory.getLogger("Js").d(builder.toString());
                    hotspotWebView.loadUrl(builder.toString());

                }
            };

            addChildFragment(OptionPickerFragment.editMobile(titles, listener));
        }
    };

    private final AppPage.ClickHandler startPickerAction = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            // months is empty only when type 1 found no stored data, and then the picker does not
            // open.
            if (months.size() == 0) return;

            final TextView textView = (TextView) v;

            DisablePickerFragment fragment = DisablePickerFragment.newInstance(
                    getString(R.string.start_title), getMonthTexts(), pageType);

            // 非警示據點時，開始日不可晚於結束日
            if (pageType != 1) {
                // Passing toIndex as the minimum keeps the start at or before the end, because
                // lower indexes are newer months; type 1 relies on the span check in onSelect
                // instead.
                fragment.setMinIndex(toIndex);
            }
            addChildFragment(fragment.setListener(new DisablePickerFragment.SelectionListener() {
                @Override
                public void onSelect(int index) {
                    final int LIMIT_MONTH = 5;
                    fromIndex = index;

                    // These values are read before the end can change, so the span check below
                    // compares the new start with the current end.
                    int fromYear = months.get(fromIndex).getInt("year");
                    int fromMonth = months.get(fromIndex).getInt("month");
                    int toYear = months.get(toIndex).getInt("year");
                    int toMonth = months.get(toIndex).getInt("month");
                    textView.setText(months.get(fromIndex).getStringOrNull("spinner"));
                    textView.setTag(months.get(fromIndex).getStringOrNull("request"));

                    String start = months.get(fromIndex).getStringOrNull("request");
                    // The end is read from the end label's tag rather than from months.
                    String end = (String) toDateView.getTag();
                    // 警示據點,跟其他兩個不一樣的
                    if (pageType == 1) {
                        // Span in months between start and end. When the end's year is later and
                        // its month number lower, the gap wraps: start November and end February
                        // of the next year give (12 - 11) + 2 = 3. In the same year, a negative
                        // gap is made positive: months 8 and 2 give 6.
                        int calDiff = toMonth - fromMonth;

                        // 跨年時加上 12 個月
                        if (calDiff < 0 && toYear > fromYear) {
                            calDiff = (12 - fromMonth) + toMonth;
                            // 同一年 開始日比結束日大
                        } else if (calDiff < 0) {
                            calDiff = calDiff * -1;
                        }
                        // 區間超過 5 個月時，結束日改為開始日
                        if (calDiff > LIMIT_MONTH) {
                            // For a span of 6 as in the example above, the end jumps to the chosen
                            // start, so the range becomes a single month.
                            toIndex = index;
                            toDateView.setText(months.get(toIndex).getStringOrNull("spinner"));
                            toDateView.setTag(months.get(toIndex).getStringOrNull("request"));
                            end = months.get(toIndex).getStringOrNull("request");
                        }
                    }
                    loadHotspotUrl(start, end);
                }
            }));
        }
    };

    private final AppPage.ClickHandler endPickerAction = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            if (months.size() == 0) return;

            final TextView textView = (TextView) v;

            DisablePickerFragment fragment = DisablePickerFragment.newInstance(
                    getString(R.string.end_title), getMonthTexts(), pageType);

            // For type 1, scans months from index 0 for the first entry whose month is at most 5
            // months after the start month, wrapping past December; for example, start 10 and
            // entry month 2 give 12 - 10 + 2 = 4. If index 0 qualifies, the minimum is -1, and if
            // no entry qualifies, the minimum is months.size().
            if (pageType == 1) {
                final int fromMonth = months.get(fromIndex).getInt("month");
                int i;
                for (i = 0; i < months.size(); i++) {
                    int index = months.get(i).getInt("month");
                    int calDiff = index - fromMonth;

                    if (calDiff < 0) {
                        calDiff = 12 - fromMonth + index;
                    }
                    // 第一筆與開始月份相差 5 個月以內的前一筆即為最小索引
                    if (calDiff <= 5) {
                        i--;
                        break;
                    }
                }
                fragment.setMinIndex(i);
            }
            // The end may not go past fromIndex, which is the index of the start month.
            fragment.setMaxIndex(fromIndex);
            addChildFragment(fragment.setListener(new DisablePickerFragment.SelectionListener() {
                @Override
                public void onSelect(int index) {
                    final int LIMIT_MONTH = 5;
                    toIndex = index;

                    int fromMonth = months.get(fromIndex).getInt("month");
                    int toMonth = months.get(toIndex).getInt("month");
                    textView.setText(months.get(toIndex).getStringOrNull("spinner"));
                    textView.setTag(months.get(toIndex).getStringOrNull("request"));

                    String start = (String) fromDateView.getTag();
                    String end = months.get(toIndex).getStringOrNull("request");

                    // 警示據點,跟其他兩個不一樣的
                    if (pageType == 1) {
                        // A negative gap wraps through December without checking the year: start
                        // 10 and end 3 give (12 - 10) + 3 = 5, which stays within the limit, while
                        // a gap of 6 or more moves the start to the chosen end.
                        int calDiff = toMonth - fromMonth;
                        if (calDiff < 0) {
                            calDiff = (12 - fromMonth) + toMonth;
                        }
                        // 區間超過 5 個月時，開始日改為結束日
                        if (calDiff > LIMIT_MONTH) {
                            fromIndex = index;
                            fromDateView.setText(months.get(fromIndex).getStringOrNull("spinner"));
                            fromDateView.setTag(months.get(fromIndex).getStringOrNull("request"));
                            start = months.get(fromIndex).getStringOrNull("request");
                        }
                    }
                    loadHotspotUrl(start, end);
                }
            }));
        }
    };

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-up of back, so the back action runs once per press; every other
        // event returns false and is left to other handlers.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            backAction.onClick(v);
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The root view is made focusable and focused so that its key listener can receive the
        // back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    backAction.onClick(v);
                    return true;
                }
                return false;
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        TextView typeView = (TextView) findViewInRoot(R.id.sp_spot_type);
        // Type 2 takes its date labels from sp_stop_from and sp_stop_to and shows view_stop
        // instead of view_hotspot.
        fromDateView = (TextView)
                findViewInRoot(pageType == 2 ? R.id.sp_stop_from : R.id.sp_from);
        toDateView = (TextView) findViewInRoot(pageType == 2 ? R.id.sp_stop_to : R.id.sp_to);
        hotspotWebView = (WebView) findViewInRoot(R.id.web_hotspot);

        if (pageType == 2) {
            findViewInRoot(R.id.view_hotspot).setVisibility(View.GONE);
            findViewInRoot(R.id.view_stop).setVisibility(View.VISIBLE);
        } else {
            findViewInRoot(R.id.view_hotspot).setVisibility(View.VISIBLE);
            findViewInRoot(R.id.view_stop).setVisibility(View.GONE);
        }
        // 警示據點
        if (pageType == 1) {
            findViewInRoot(R.id.hotspot_line).setVisibility(View.GONE);
            findViewInRoot(R.id.hotspot_tip).setVisibility(View.VISIBLE);
        } else {
            findViewInRoot(R.id.hotspot_line).setVisibility(View.VISIBLE);
            findViewInRoot(R.id.hotspot_tip).setVisibility(View.GONE);
        }

        typeView.setOnClickListener(typePickerAction);
        fromDateView.setOnClickListener(startPickerAction);
        toDateView.setOnClickListener(endPickerAction);

        WebSettings webSettings = hotspotWebView.getSettings();
        // JavaScript must be on for the initialize calls sent as javascript: URLs, and DOM storage
        // is enabled for the loaded page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        hotspotWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                long now = System.currentTimeMillis();
                LoggerFactory.getLogger("URL").d(url);
                // The do-while(false) runs the body once and lets each break skip the remaining
                // steps.
                do {
                    // Returns when the fragment has no context, because both the network check and
                    // the view lookup below need it.
                    if (getContext() == null) return;
                    // When offline, it loads an empty URL and leaves the mask visible.
                    if (!MultipartUploader.isNetworkAvailable(getContext())) {
                        view.loadUrl("");
                        break;
                    }
                    StringBuilder builder = new StringBuilder("javascript:initialize");

                    findViewInRoot(R.id.view_mask).setVisibility(View.GONE);

                    // For hotspotType 0 no initialize call is sent; for 1 to 3 it sends the same
                    // flags as the type picker.
                    if (hotspotType == 0) {
                        break;
                    } else if (hotspotType == 1) {
                        builder.append("(1,0,0)");
                    } else if (hotspotType == 2) {
                        builder.append("(0,1,0)");
                    } else {
                        builder.append("(0,0,1)");
                    }
                    builder.append(";");
                    view.loadUrl(builder.toString());
                    LoggerFactory.getLogger("Js").d(builder.toString());


                } while (false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On a certificate error it shows a dialog that cannot be dismissed by cancelling,
                // and its only button cancels the load.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.certificate_error);
                builder.setCancelable(false);
                builder.setNegativeButton(R.string.done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        handler.cancel();
                    }
                });
                builder.show();

            }
        });

        hotspotWebView.setFocusableInTouchMode(true);
        hotspotWebView.requestFocus();
        hotspotWebView.setOnKeyListener(this);
        // Third-party cookies are accepted for this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(hotspotWebView, true);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotspot;
    }
}
