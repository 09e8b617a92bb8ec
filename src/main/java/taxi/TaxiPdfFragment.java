package taxi;

import android.view.View;
import android.widget.TextView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.view.pdf.PDFView;

import java.io.File;
import java.io.IOException;

import app.api.model.DataMap2;
import app.api.net.MultipartUploader;

public class TaxiPdfFragment extends BaseFragment {

    private DataMap2 data;

    /**
     * data goes straight into a field, not into arguments. A fragment the system recreates
     * therefore has data null.
     */
    public static TaxiPdfFragment newInstance(DataMap2 data) {
        TaxiPdfFragment fragment = new TaxiPdfFragment();
        fragment.data = data;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.taxi_schedule;
    }

    @Override
    protected void initViews() {
        TextView tvTitle = (TextView) findViewInRoot(R.id.tv_title);
        PDFView pdfView = (PDFView) findViewInRoot(R.id.pdfview);
        tvTitle.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);

        tvTitle.setText( data.getStringOrDefault("name") );
        data.toString();
        data.getStringOrNull("id");
        String path = data.getStringOrNull("path");
        // path must not be null; new File(null) throws NullPointerException.
        File taxiPdf = new File(path);

        // length() is 0 for both a missing file and an empty one, so either case leads to a
        // download.
        if (taxiPdf.length() > 0) {
            pdfView.fromFile(taxiPdf)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .enableAnnotationRendering(true)
                    .load();

        }else {
            if (getAppPage()==null) {
                return;
            }
            getAppPage().showLoading( getString(R.string.loading) );
            // The download runs off the main thread. Rendering is posted back to pdfView, because
            // views may only be touched on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    data.getStringOrNull("id");
                    String path = data.getStringOrNull("path");
                    data.getStringOrNull("url");

                    try {
                        String url = data.getStringOrNull("url");
                        getContext();
                        // The download is written into path, the same file that is loaded
                        // afterwards.
                        MultipartUploader.downloadWithClient(getContext(), MultipartUploader.createClient(), url, path);

                        pdfView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The page may be gone by the time the download ends; rendering is
                                // skipped then.
                                if (getAppPage()==null) {
                                    return;
                                }
                                getAppPage().hideLoading();
                                pdfView.fromFile( new File(path) )
                                        .defaultPage(0)
                                        .enableSwipe(true)
                                        .swipeHorizontal(false)
                                        .enableDoubletap(true)
                                        .enableAnnotationRendering(true)
                                        .load();
                            }
                        });
                    } catch (IOException e) {
                        getAppPage().hideLoading();
                    }

                }
            }).start();

        }

    }
}
