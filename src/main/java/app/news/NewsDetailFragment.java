/*
 * Shows one news entry held in a DataMap2: its content text with tags stripped and addresses
 * turned into tappable links, plus a thumbnail when the entry has an image. If onResume finds no
 * content, it fetches the entry with NewsDetailTask, copies every returned field into the same
 * map, saves the map through NewsTable and then binds it. Tapping the thumbnail sends a preview
 * intent limited to this app's package.
 */
package app.news;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;

import com.PoliceAPP.R;

import app.api.NewsDetailTask;
import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.data.NewsTable;
import app.file2.DateUtils;
import app.file2.FileUtils;
import app.help2.DetailFragment;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 消息的詳細内容
 */
public class NewsDetailFragment extends DetailFragment implements View.OnClickListener {

    /**
     * 取得訊息的詳細内容
     *
     * @param item 消息資料
     * @return 顯示該消息的 Fragment
     */
    public static NewsDetailFragment newInstance(DataMap2 item) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        // The entry is stored directly on the instance, and every other method reads and updates
        // this same map.
        fragment.item = item;
        return fragment;
    }

    @Override
    public String formatDate(DataMap2 item) {
        // The start_datetime value is converted through DateUtils.toRocDate.
        return DateUtils.toRocDate(item.getStringOrNull("start_datetime"));
    }

    @Override
    public String getUnit() {
        // These getters return the map keys of the fields, not their text.
        return "unit";
    }

    @Override
    public String getTitle() {
        return "title";
    }

    @Override
    public String getContent() {
        return "content";
    }

    private void bindContent() {
        // This strips opening and closing tags that start with a lowercase letter. "<a
        // href=x>go</a>" becomes "go", and closing tags such as "</p>" are removed too.
        String s2 = item.getStringOrNull("content").replaceAll("</?([a-z][A-Z0-9]*)[^>]*>", "")
                .replaceAll("</a>", "");/*去除HTML標籤*/
        SpannableString s = new SpannableString(s2);
        /*?：可有可無 +：一個以上*/
        Pattern url = Pattern.compile("(http://|https://)?[a-zA-Z_0-9\\-]+(\\.\\w[a-zA-Z_0-9\\-]+)+(/[#&\\n\\-=?\\+\\%/\\.\\w]+)?");
        // The matcher scans the text after tag stripping, so span offsets line up with the text
        // that is shown.
        Matcher matcherUrl = url.matcher(s);/*比對內容中的網址*/
        while (matcherUrl.find()) {/*找到符合網址*/
            int start = matcherUrl.start();/*從比對器中來取符合內容序號*/
            int end = matcherUrl.end();/*比對器中來取符合內容序號*/
            // Without a scheme, a match with no letter is a number or a date, and an address opens
            // as http.
            String link = s.subSequence(start, end).toString();
            // For example, "3.14" matches the pattern but has no scheme and no letter, so it stays
            // plain text.
            if (matcherUrl.group(1) == null && !link.matches(".*[a-zA-Z].*")) continue;
            s.setSpan(new URLSpan(matcherUrl.group(1) == null ? "http://" + link : link), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentView.setText(s);/*更改字串內容*/
        // Without this movement method, the URLSpans are drawn but do not respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        /*新聞有圖片時顯示縮圖，點選可啟動瀏覽大圖*/
        if (!item.getStringOrDefault("img").isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(this);/*啟動瀏覽大圖*/
            // The thumbnail address is built from newsid. The img value only decides whether the
            // image view is shown.
            String thumbUrl = FileUtils.getNewsThumbUri(item.getStringOrDefault("newsid"));
            ImageLoader.getInstance().displayImage(thumbUrl, imageView);
        }
    }

    @Override
    public void onClick(View v) {
        /*啟動瀏覽大圖*/
        String url = item.getStringOrDefault("img_original");
        String filepath = FileUtils.getNewsFilePath(item.getStringOrDefault("newsid"));
        /*自定義呼叫瀏覽大圖*/
        Intent intent = new Intent("gov.alvavo.police.preview");
        // setPackage limits delivery of this action to a component inside this app.
        intent.setPackage(getAppPage().getPackageName());
        // The "URI" extra carries img_original, and the "URL" extra carries the local file path
        // built from newsid.
        intent.putExtra("URI", url);
        intent.putExtra("URL", filepath);
        startActivity(intent);
    }

    /*從網路更新最新新聞内容*/
    @Override
    public void onResume() {
        super.onResume();
        try {
            // 若無內容,顯示讀取中並從網路取得。
            if (!item.getStringOrDefault("content").isEmpty()) {
                // Content that is already present is bound with no network call.
                bindContent();
                return;
            }
            getAppPage().showLoading(getString(R.string.loading));
            // The task is given reloadTask, whose run hides the loading indicator if the page
            // still exists.
            new NewsDetailTask(getActivity(), reloadTask) {
                @Override
                protected void onPostExecute(ApiResponse result) {
                    super.onPostExecute(result);/*execute方法運行以后的行為*/
                    if (getAppPage() == null) {
                        /*view已被銷毀*/
                        return;
                    }
                    if(result.hasNoData()){/*沒有資料*/
                        if (result.message != null) {
                            getAppPage().showMessage(result.message);
                        }
                    }else {
                        // Each returned key overwrites the same key in item, so fields missing
                        // from the response keep their old values.
                        Set<String> keys = result.getData().keySet();
                        for (String key : keys) {
                            item.put(key, result.getString(key));
                        }
                        /*新增到資料庫*/
                        NewsTable newsTable = new NewsTable();
                        newsTable.saveItem(item);
                        bindContent();
                    }
                }
            }.execute(item.getStringOrNull("newsid"));
        } catch (Exception e) {
            // This catch covers only exceptions thrown while onResume runs. onPostExecute runs
            // later, outside it.
            if (getAppPage() != null) {
                getAppPage().hideLoading();
                getAppPage().showMessage(e.toString());
            }
        }
    }

    private final Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            if (getAppPage() != null) {
                getAppPage().hideLoading();
            }
        }
    };
}
