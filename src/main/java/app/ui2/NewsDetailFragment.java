/*
 * Shows one news item held in a DataMap2: its title, unit, formatted date and HTML content, plus
 * an optional thumbnail that opens a full image preview. On resume, if the content is missing, it
 * downloads the details by id and merges them into the item. It then saves the item to the
 * bulletin table and displays it; otherwise it displays the item straight away.
 */
package app.ui2;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.PoliceAPP.R;

import app.api.ImageDownloadTask;
import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.data.BulletinTable;
import app.file2.DateUtils;
import app.file2.FileUtils;
import app.help2.DetailFragment;
import app.log.LoggerFactory;

import com.nostra13.universalimageloader.core.ImageLoader;

public class NewsDetailFragment extends DetailFragment implements View.OnClickListener {

    /**
     * Stores the map in the inherited item field, which the other methods read.
     */
    public static NewsDetailFragment newInstance(DataMap2 news) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.item = news;
        return fragment;
    }

    /**
     * Returns the map key for the title, not the title text; getUnit and getContent also return
     * keys.
     */
    @Override    public String getTitle() {
        return "title";
    }

    @Override    public String getUnit() {
        return "unit_name";
    }

    @Override    public String formatDate(DataMap2 item) {
        return DateUtils.toRocDate(item.getStringOrNull("time_start"));
    }

    @Override    public String getContent() {
        return "content";
    }

    @Override    public void onResume() {
        super.onResume();
        if (item.getStringOrDefault("content").isEmpty()) {  // 尚無內容時先下載詳細資料
            getAppPage().showLoading(getString(R.string.loading));
            // The download runs with the item's id, and its result is handled in onPostExecute.
            new ImageDownloadTask(getAppPage()) {
                @Override
                protected void onPostExecute(ApiResponse response) {
                    // The page may be gone by the time the download ends, so the loading indicator
                    // and the message are guarded by a null check.
                    if (getAppPage() != null) {
                        getAppPage().hideLoading();
                    }
                    if (response.isSuccess()) {
                        item.putAll(response.getData());
                        showContent();
                    } else if (getAppPage() != null)
                        getAppPage().showMessage(response.message);
                    // The item is upserted whether the download succeeded or failed.
                    BulletinTable table = new BulletinTable();
                    table.upsertAll(item);
                }
            }.execute(item.getStringOrNull("id"));
        } else {
            showContent();
        }
    }

    private void showContent() {
        // An empty img value leaves the thumbnail untouched. Otherwise the image is loaded from a
        // URI built from the item's id, not from the img value itself.
        contentView.setText(Html.fromHtml(item.getStringOrNull("content")));
        String imgId = item.getStringOrDefault("img");
        if (!imgId.isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(this);
            String uri = FileUtils.getBulletinThumbUri(item.getStringOrDefault("id"));
            LoggerFactory.withTag(logTag).debug("img: %s\npath:%s", imgId, uri);
            ImageLoader.getInstance().displayImage(uri, imageView);
        }
    }

    @Override    public void onClick(View v) {  // 開啟原圖預覽
        // Sends an implicit intent limited to this app's package. It carries the original image
        // address as URI and a file path derived from the id as URL.
        String bulletinId = item.getStringOrDefault("id");
        String file = FileUtils.getBulletinFile(bulletinId);
        String uri = item.getStringOrDefault("img_original");
        Intent intent = new Intent("gov.alvavo.police.preview");
        intent.setPackage(getAppPage().getPackageName());
        intent.putExtra("URI", uri);
        intent.putExtra("URL", file);
        startActivity(intent);
    }

}
