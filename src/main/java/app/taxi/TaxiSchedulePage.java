/*
 * Shows a taxi schedule as an image when no record was given, or otherwise as a PDF for the
 * record. For a record, the local PDF path is either taken as is or derived from id and type. If
 * that file has content it is opened at once. Otherwise it is downloaded from the record's url on
 * a background thread while a progress indicator shows, then loaded on the UI thread through
 * pdfView.post.
 */
package app.taxi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.model.DataMap2;
import app.api.net.MultipartUploader;
import app.file2.FileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.PoliceAPP.R;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.view.pdf.PDFView;

import java.io.File;
import java.io.IOException;

public class TaxiSchedulePage extends BaseFragment {

    private DataMap2 record;
    private String imagePath;

    /**
     * Passing null selects the image display in initViews.
     */
    public static TaxiSchedulePage newInstance(DataMap2 record) {
        TaxiSchedulePage page = new TaxiSchedulePage();
        page.record = record;
        return page;
    }

    @Override
    protected void initViews() {
        TextView titleView = (TextView)findViewInRoot(R.id.tv_title);
        final PDFView pdfView = (PDFView)findViewInRoot(R.id.pdfview);

        if(record == null)
        {
            pdfView.setVisibility(View.GONE);
            titleView.setText(R.string.taxi_schedule);
            ImageView imgView = (ImageView)findViewInRoot(R.id.iv_img);
            imgView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(imagePath, imgView);
        }
        else {
            pdfView.setVisibility(View.VISIBLE);
            titleView.setText(record.getStringOrDefault("name"));
            record.toString();
            String finalPath;
            //id 為 "0" 時直接使用 path，否則依 id 與 type 取得本地 PDF 路徑
            if(record.getStringOrNull("id").equals("0"))
                finalPath = record.getStringOrNull("path");
            else
                finalPath = FileUtils.getTaxiPdfPath(record.getStringOrNull("id"), record.getStringOrNull("type"));
            // File.length returns 0 for a missing file as well as an empty one, so both cases lead
            // to a download.
            File file = new File(finalPath);
            if(file.length() > 0) {
                pdfView.fromFile(file).defaultPage(0).enableSwipe(true)
                        .swipeHorizontal(false).enableDoubletap(true).enableAntialiasing(true).load();
            } else {
                // Without a page there is no progress indicator to show, so neither the download
                // nor the viewer starts.
                if(getAppPage() == null) {
                    return;
                }
                getAppPage().showProgress(getString(R.string.loading));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String filePath;
                        // Inside the thread, the target path is rebuilt by the same rule used
                        // before the length check.
                        if(record.getStringOrNull("id").equals("0"))
                            filePath = record.getStringOrNull("path");
                        else
                            filePath = FileUtils.getTaxiPdfPath(record.getStringOrNull("id"), record.getStringOrNull("type"));
                        record.getStringOrNull("url");
                        try {

                            String url = record.getStringOrNull("url");
                            getContext();
                            // The download target is the path the length check read, so a
                            // completed download is found and opened directly on a later visit.
                            MultipartUploader.download(getContext(), url, filePath);
                            final String finalPath1 = filePath;
                            // Posting to pdfView moves the viewer load back to the UI thread; the
                            // page check covers a fragment closed during the download.
                            pdfView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(getAppPage() == null) {
                                        return;
                                    }
                                    getAppPage().dismissProgress();
                                    pdfView.fromFile(new File(finalPath1)).defaultPage(0).enableSwipe(true)
                                            .swipeHorizontal(false).enableDoubletap(true).enableAntialiasing(true).load();
                                }
                            });
                        } catch (IOException e) {
                            // On an IOException only the progress indicator is dismissed, and the
                            // viewer is left empty.
                            pdfView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(getAppPage() == null) {
                                        return;
                                    }
                                    getAppPage().dismissProgress();
                                }
                            });

                        }

                    }
                }).start();
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.taxi_schedule;
    }
}
