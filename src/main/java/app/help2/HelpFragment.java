/*
 * Shows a list of tip items (DataMap2 maps) in a RecyclerView, where each item's int "type" picks
 * how its row renders: a phone field (1), text with auto-linked addresses (4), a description and
 * image block read from Prefs (8), an agreement page with a disagree button (32), or, for any
 * other type, web content from "url" or, for type 16, from inline "html". The list comes in
 * through newInstance, and the header decoration also binds its titles through the adapter. The
 * adapter keeps one shared phone string, which the type-1 row and its text watcher fill. A tap on
 * confirm or disagree pops the back stack and saves that string under "help_number", and only
 * confirm passes it to the PhoneConfirmListener.
 */
package app.help2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;

import header.HeaderAdapter;
import header.HeaderDecoration;

import app.api.model.DataMap2;
import app.api.util.CryptoUtil;
import app.api.util.JsonArrayUtil;
import app.api.util.Prefs;
import app.log.LoggerFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class HelpFragment extends BaseFragment {

    /**
     * Receives the adapter's current phone string when the confirm button is tapped; that string
     * starts as "" if no type-1 row has been bound.
     */
    public interface PhoneConfirmListener{
        void onPhoneConfirmed(String phone);
    }
    public interface DisagreeListener{
    }

    /**
     * Yields a single privacy policy item of type 32, so that row gets the disagree button and the
     * fixed confirm label, and, as the last row, also shows confirm.
     */
    public static List<DataMap2> buildDefaultTips(Context ctx) {
        ArrayList<DataMap2> tips = new ArrayList<>();
        DataMap2 m2 = new DataMap2();
        m2.put("title", ctx.getString(R.string.privacy_policy));
        m2.put("type", 32);
        m2.put("url", "file:///android_asset/privacy_policy.html");

        tips.add(m2);


        return tips;
    }

    /**
     * Copies the given items in order and then appends the privacy policy as type 2, which falls
     * into the generic web branch and loads the asset URL directly. With no varargs Java passes an
     * empty array, so the result is just the policy item; an explicit null array is skipped by the
     * guard.
     */
    public static List<DataMap2> buildTips(Context ctx, DataMap2 ... start){
        ArrayList<DataMap2> tips = new ArrayList<>();
        if (start != null) Collections.addAll(tips, start);

        DataMap2 m2 = new DataMap2();
        m2.put("title", ctx.getString(R.string.privacy_policy));
        m2.put("type", 2);
        m2.put("url", "file:///android_asset/privacy_policy.html");

        tips.add(m2);

        return tips;
    }

    /**
     * The fragment keeps this same list object rather than a copy, and initViews reads element 0,
     * so the list must not be empty. A null listener is allowed because onClick checks it.
     */
    public static HelpFragment newInstance(List<DataMap2> items, PhoneConfirmListener listener) {
        HelpFragment fragement = new HelpFragment();
        fragement.tipItems = items;
        fragement.confirmListener = listener;
        return fragement;
    }

    private List<DataMap2> tipItems;
    private PhoneConfirmListener confirmListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Decided by the host activity's simple class name; initViews reads this to decide whether
        // a tap on the frame goes back.
        isHelpPage = context.getClass().getSimpleName().equals("HelpPage");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.global_tip;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter with the view; initViews builds a new one when the view is created
        // again.
        adapter = null;
        LoggerFactory.getLogger(tag).log("onDestroyView");
    }

    @Override
    protected void initViews() {
        FrameLayout frame = (FrameLayout) findViewInRoot(R.id.view_frame);
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) frame.getLayoutParams();
        // A type-8 first item pushes the frame down by the title height; every other type starts
        // it at the top.
        if(tipItems.get(0).getInt("type")==8){
            param.topMargin = (int) getResources().getDimension(R.dimen.title_height);
        }else{
            param.topMargin = 0;
        }
        // Outside the help page, a tap on the frame area acts like Back and closes the tips.
        if (!isHelpPage) {
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        requireActivity().onBackPressed();
                }
            });
        }

        RecyclerView recycler = (RecyclerView) findViewInRoot(R.id.recycler_tip);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setHasFixedSize(true);

        adapter = new TipAdapter(requireActivity().getLayoutInflater());
        // The decoration is given the adapter, which supplies header views through createHeader
        // and bindHeader.
        recycler.addItemDecoration(new HeaderDecoration(adapter));
        recycler.setAdapter(adapter);

        Window window = requireActivity().getWindow();
        // Pan mode lets the keyboard slide the window over the phone field instead of resizing it;
        // the setting is made on the activity's window and nothing here restores it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    TipAdapter adapter;

    /**
     * Serves both the header layout and the row layout, so any field whose id is missing from the
     * inflated layout is null. confirmText saves the button's label from the layout so a recycled
     * type-32 row can get it back. imageBase counts the container's static children so rebinding
     * removes only views added in code.
     */
    class TipViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout imageContainer;
        final TextView titleView, textView;
        final EditText phoneEdit;
        final WebView webView;
        final TextView confirmButton;
        final TextView disagreeButton;
        final CharSequence confirmText;
        final int imageBase;

        TipViewHolder(View v) {
            super(v);
            imageContainer = (LinearLayout)v.findViewById(R.id.container_image);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            textView = (TextView)v.findViewById(R.id.tv_text);
            phoneEdit = (EditText) v.findViewById(R.id.edit_phone);
            webView = (WebView)v.findViewById(R.id.web_help);
            confirmButton = (TextView) v.findViewById(R.id.but_done);
            disagreeButton = (TextView) v.findViewById(R.id.but_disagree);
            confirmText = confirmButton != null ? confirmButton.getText() : null;
            imageBase = imageContainer != null ? imageContainer.getChildCount() : 0;
        }
    }

    /**
     * Acts as the click listener for both buttons and as the text watcher of the phone field,
     * holding the latest phone text in phone between bind, edit and click.
     */
    private class TipAdapter extends RecyclerView.Adapter<TipViewHolder>
            implements HeaderAdapter<TipViewHolder>, View.OnClickListener, TextWatcher {

        private String phone;
        TipAdapter(LayoutInflater inflater) {
            inflater1 = inflater;
            phone = "";
        }

        @Override
        public TipViewHolder createHeader(ViewGroup parent) {
            View v = inflater1.inflate(R.layout.global_tip_header, parent, false);
            return new TipViewHolder(v);
        }

        @Override
        public void bindHeader(final TipViewHolder h, int index) {
            DataMap2 item = tipItems.get(index);
            // The header view shows only the title of the item at the given index.
            h.titleView.setText(item.getString("title"));
        }
        @Override
        public TipViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View v = inflater1.inflate(R.layout.global_tip_row, parent, false);
            return new TipViewHolder(v);
        }
        @Override
        public long getItemId(int pos) {
            return pos;
        }
        @Override
        public void onBindViewHolder(final TipViewHolder h, int index) {
            DataMap2 item = tipItems.get(index);

            // Exactly one content flag is true for any type; for example, type 16 is none of 1, 4,
            // 8 or 32, so only showWeb is set.
            int type = item.getInt("type");
            boolean showPhone =  (type==1) ? true : false;
            // any type without its own layout, 2 included, shows the web page
            boolean showWeb =  (type!=1 && type!=4 && type!=8 && type!=32) ? true : false;
            boolean showText=  (type==4) ? true : false;
            boolean showImage=  (type==8) ? true : false;
            boolean showWebView=  (type==32) ? true : false;

            h.phoneEdit.setVisibility(showPhone ? View.VISIBLE : View.GONE);
            h.webView.setVisibility(showWeb ? View.VISIBLE : View.GONE);
            h.textView.setVisibility(showText ? View.VISIBLE : View.GONE);
            h.imageContainer.setVisibility(showImage ? View.VISIBLE : View.GONE);
            // Only the last row shows confirm; with three items that is index 2.
            h.confirmButton.setVisibility(tipItems.size()-1 == index ? View.VISIBLE : View.GONE);
            h.disagreeButton.setVisibility(showWebView ? View.VISIBLE : View.GONE);
            // Holders are recycled, so a row that was type 32 (fixed label) gets the layout's
            // label back here.
            if (!showWebView) h.confirmButton.setText(h.confirmText);

            if (showPhone) {
                // An item's own "text" wins; without it the stored user_phone is decrypted and
                // shown.
                String phone=(tipItems.get(index).containsKey("text"))
                              ? tipItems.get(index).getString("text")
                              :CryptoUtil.getInstance().decrypt(Prefs.getString("user_phone"));
                this.phone = phone;
                // The watcher is removed before setText and added again afterward, so rebinding a
                // holder never registers it twice.
                h.phoneEdit.removeTextChangedListener(this);
                h.phoneEdit.setText(phone);
                h.phoneEdit.addTextChangedListener(this);
            }
            else if (showWeb) {
                // A plain WebViewClient keeps link taps loading inside this WebView instead of
                // handing them to another app.
                h.webView.setWebViewClient(new WebViewClient());

                String url=tipItems.get(index).getString("url");
                // Type 16 wraps the item's "html" in a page that links styles.css, resolved
                // against the asset base URL so the stylesheet is read from app assets.
                if(tipItems.get(index).getInt("type")==16){
                    StringBuilder html = new StringBuilder();
                    html.append("<HTML><HEAD>");
                    html.append("<LINK href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"/>");
                    html.append("</HEAD><body>");
                    html.append(tipItems.get(index).getString("html"));
                    html.append("</body></HTML>");
                    if (h.webView != null) {
                        LoggerFactory.getLogger(tag).debug("position = "+index);
                        h.webView.loadDataWithBaseURL("file:///android_asset/", html.toString(),
                                "text/html", "utf-8", null);
                    }
                }else if (tipItems.get(index).getString("url") != null) {
                    if (h.webView != null) {
                        LoggerFactory.getLogger(tag).debug("position = "+index);
                        h.webView.loadUrl(url);
                    }
                }

            }
            else if (showText) {

                String str = tipItems.get(index).getString("text");
                Pattern pattern = Pattern.compile("(http://|https://)?[a-zA-Z_0-9\\-]+(\\.\\w[a-zA-Z_0-9\\-]+)+(/[#&\\n\\-=?+%/.\\w]+)?");
                SpannableString spannedString = new SpannableString(str);

                Matcher matcher = pattern.matcher(spannedString);

                while (matcher.find()) {
                    final int start = matcher.start();
                    final int end = matcher.end();
                    spannedString.subSequence(start, end);
                    // Without a scheme, a match with no letter is a number or a date, and an
                    // address opens as http.
                    String link = spannedString.subSequence(start, end).toString();
                    if (matcher.group(1) == null && !link.matches(".*[a-zA-Z].*")) continue;
                    ClickableSpan clickable = new URLSpan(matcher.group(1) == null ? "http://" + link : link);
                    spannedString.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                h.textView.setText(spannedString);
                // Without LinkMovementMethod the URLSpans would draw but taps on them would not
                // open anything.
                h.textView.setMovementMethod(LinkMovementMethod.getInstance());

            }
            else if(showWebView){
                h.confirmButton.setText("同意");
                StringBuilder html = new StringBuilder();
                html.append("<HTML><HEAD>");
                html.append("<LINK href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"/>");
                html.append("</HEAD><body>");
                if(tipItems.get(index).getInt("type")==16){
                    html.append(tipItems.get(index).getString("html"));
                    html.append("</body></HTML>");
                    h.webView.loadDataWithBaseURL("file:///android_asset/", html.toString(),
                            "text/html", "utf-8", null);
                }else if(tipItems.get(index).getString("url")!=null){
                    String url=tipItems.get(index).getString("url");
                    h.webView.loadUrl(url);
                }
                // Every navigation from this page, including link taps, is sent out as an
                // ACTION_VIEW intent, and returning true stops the WebView from loading it itself;
                // the request-based overload serves newer API levels and the string one older
                // ones.
                h.webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                        return true;
                    }
                });
                // showWeb excludes type 32, so the web view was hidden above and must be made
                // visible here.
                h.webView.setVisibility(View.VISIBLE);
                h.disagreeButton.setVisibility(View.VISIBLE);
            }
            else {
                // Only type 8 reaches this branch. Views added by a previous bind are removed
                // first; with imageBase 1 and 7 children, the last 6 go.
                int margin = (int) getResources().getDimension(R.dimen.m10);

                h.imageContainer.removeViews(h.imageBase, h.imageContainer.getChildCount() - h.imageBase);
                // A new WebView shows the HTML description stored in Prefs under "iDesc", with the
                // same asset stylesheet.
                WebView  webView = new WebView(getContext());
                StringBuilder html = new StringBuilder();
                html.append("<HTML><HEAD>");
                html.append("<LINK href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"/>");
                html.append("</HEAD><body>");
                html.append(Prefs.getString("iDesc"));
                html.append("</body></HTML>");
                webView.loadDataWithBaseURL("file:///android_asset/", html.toString(),
                            "text/html", "utf-8", null);
                LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                param1.setMargins(margin,margin,margin,margin);
                h.imageContainer.addView(webView,param1);

                String iImages=Prefs.getString("iImages");
                // Each entry of the "iImages" JSON array adds an image loaded from its "image" URL
                // and a caption from its "description" HTML; if the string fails to parse, only
                // the description WebView stays.
                try {
                    JSONArray array = new JSONArray(iImages);
                    List<DataMap2> list = JsonArrayUtil.toList(array);
                    for(DataMap2 node: list){
                        ImageView imageView = new ImageView(getContext());
                        TextView textView=new TextView(getContext());
                        String url=node.getString("image");
                        ImageLoader.getInstance().displayImage(url,imageView);

                        CharSequence htmlSpan;
                        // The one-argument fromHtml is deprecated from Android N; legacy mode
                        // keeps the same output there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            htmlSpan = Html.fromHtml(node.getString("description"), Html.FROM_HTML_MODE_LEGACY);
                        } else {
                            htmlSpan = Html.fromHtml(node.getString("description"));
                        }
                        textView.setText(htmlSpan);
                        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.font_black));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        param2.rightMargin = margin;
                        param2.leftMargin = margin;
                        // The negative top margin pulls each image and caption up by one m10
                        // margin; both views share this one params object.
                        param2.topMargin = -margin;
                        h.imageContainer.addView(imageView,param2);
                        h.imageContainer.addView(textView,param2);
                    }
                } catch (JSONException e) {
                }
            }

            // Listeners are set again on every bind because onClick clears the listener of the
            // view that was tapped.
            h.confirmButton.setOnClickListener(this);
            h.disagreeButton.setOnClickListener(this);
        }

        @Override
        public int getItemCount() {
            return tipItems.size();
        }

        private final LayoutInflater inflater1;

        @Override
        public void afterTextChanged(Editable editable) {
            // Keeps phone in step with edits so a tap on confirm sends the current text.
            phone = editable.toString();
        }

        @Override
        public void onClick(View v) {
            // Clearing the listener makes a repeated tap on the same button do nothing further.
            v.setOnClickListener(null);

            // popBackStack only queues the pop, so the lines below run before the fragment is
            // removed.
            getFragmentManager().popBackStack();

            // Both buttons save phone; if no type-1 row was bound it is still the "" set in the
            // constructor.
            Prefs.putString("help_number", phone);

            if (v.getId() == R.id.but_done) {
                if (confirmListener != null) confirmListener.onPhoneConfirmed(phone);
            }
            else if (v.getId() == R.id.but_disagree) {

            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Set in onAttach, before initViews reads it.
     */
    private boolean isHelpPage;
}
