/*
 * Full-screen preview of an image or video named by intent extras. For type 1, the default, it
 * shows the local file at "URL" if that file exists and is not empty. Otherwise it needs a network
 * connection and either shows the remote "URI" directly, or downloads it to the "URL" path with a
 * progress bar and then shows the saved file. Any other type hides the photo view and plays "URL"
 * in a VideoView with media controls.
 */
package gov.alvavo.police.feature.single;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.PoliceAPP.R;
import com.github.chrisbanes.photoview.PhotoView;

import gov.alvavo.police.component.AppPage;

import java.io.File;
import java.io.IOException;

import com.nostra13.universalimageloader.core.ImageLoader;
import app.api.net.MultipartUploader;

public class Preview extends AppPage implements View.OnClickListener {
    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.preview;
    }

    /**
     * Only the photo view is given this listener, so tapping the image closes the page.
     */
    @Override
    public void onClick(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PhotoView photoView = (PhotoView)this.findViewById(R.id.iv_image);
        final VideoView videoView = (VideoView)this.findViewById(R.id.view_video);
        if (photoView != null) {
            photoView.setOnClickListener(this);
        }

        // "URL" is the local file path, which is also the video source, and "URI" is the remote
        // image source. isDownload defaults to true, which means save the file before showing it.
        int type = this.getIntent().getIntExtra("type", 1);
        String uri = this.getIntent().getStringExtra("URI");
        final String url = this.getIntent().getStringExtra("URL");
        final boolean isDownload = this.getIntent().getBooleanExtra("isDownload", true);
        final File file;
        // Without a URL the File has an empty path and does not exist, so the flow falls through
        // to the network branches.
        if (url != null) {
            file = new File(url);
        } else {
            file = new File("");
        }

        file.exists();
        if (type == 1) {
            // A zero-length file counts as absent and is fetched again, for example one left by an
            // interrupted download.
            if (file.exists() && file.length() != 0L) {
                if (photoView != null) {
                    ImageLoader.getInstance().displayImage("file://" + url, photoView);
                }
            } else if (!MultipartUploader.isNetworkAvailable(this)) {
                this.showToastMessage(this.getString(R.string.unavailable_network));
            } else if (!isDownload && uri != null) {
                if (photoView != null) {
                    ImageLoader.getInstance().displayImage(uri, photoView);
                }
            } else if (uri != null) {
                (new AsyncTask<String, Void, Boolean>() {
                    ProgressBar progressBar;

                    @Override
                    protected Boolean doInBackground(String... params) {
                        try {
                            MultipartUploader.downloadFile(Preview.this.getBaseContext(), uri, url);
                            return false;
                        } catch (IOException e) {
                            return true;
                        }
                    }

                    @Override
                    protected void onPostExecute(Boolean failed) {
                        super.onPostExecute(failed);
                        if (this.progressBar != null) {
                            this.progressBar.setVisibility(View.GONE);
                        }

                        // On success the saved file is shown through a file URI built from the
                        // same path the download wrote to.
                        if (failed) {
                            Preview.this.showAlert("下載檔案失敗");
                        } else if (photoView != null) {
                            Uri.fromFile(file).toString();
                            file.exists();
                            ImageLoader.getInstance().displayImage(Uri.fromFile(file).toString(), photoView);
                        }
                    }

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        this.progressBar = (ProgressBar)Preview.this.findViewById(R.id.progress_bar);
                        if (this.progressBar != null) {
                            this.progressBar.setVisibility(View.VISIBLE);
                        }

                    }
                }).execute(new String[0]);
            } else {
                // Reached when the network is up but there is no local file and no URI to fetch.
                this.showMessage(R.string.report_traffic_file_path_invalid);
            }
        } else {
            if (photoView != null) {
                photoView.setVisibility(View.GONE);
            }

            if (videoView == null) {
                return;
            }

            // The video source is the "URL" extra parsed as a Uri; "URI" is not used for videos.
            videoView.setVideoURI(Uri.parse(url));
            MediaController mediaController = new MediaController(this);
            videoView.setMediaController(mediaController);
            videoView.start();
        }

    }
}
