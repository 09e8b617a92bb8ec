/*
 * Plays one guide video from the link in its "video_data" extra inside a VideoEnabledWebView.
 * VideoFullscreenHelper acts as the web chrome client so the player can go fullscreen. A mask view
 * stays over the page until the page finishes loading with a network available. The "more" button
 * opens the same link outside the app, either in the YouTube player app when one can take it or
 * through a plain ACTION_VIEW intent.
 */
package gov.alvavo.police.feature.guide;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.PoliceAPP.R;
import com.google.android.youtube.player.YouTubeIntents;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.feature.guide.webview.VideoEnabledWebView;

import java.util.HashMap;

import app.api.net.MultipartUploader;

import app.api.util.ErrorLogger;

import video.VideoFullscreenHelper;

public class GuideVideoDetail extends AppPage implements View.OnClickListener {
  private VideoEnabledWebView webView;
  private VideoFullscreenHelper videoHelper;
  private HashMap<String, String> videoData;

  /**
   * Triggered by the "more" button registered in onCreate.
   */
  @Override public void onClick (View v) {
    String youtubeUrl = videoData.get ("link");
    
    if (YouTubeIntents.canResolvePlayVideoIntent (getBaseContext ())) {
      // the video id is the last 11 characters of the link
      String videoId = youtubeUrl.substring (youtubeUrl.length () - 11);
      startActivity (YouTubeIntents.createPlayVideoIntent (getBaseContext (), videoId));
    }
    else {
      // Without a YouTube handler the full link goes to any viewer. If nothing can open it, the
      // error is only logged and the page stays as it is.
      try {
        Intent intent = new Intent (Intent.ACTION_VIEW, Uri.parse (youtubeUrl));
        startActivity (intent);
      }
      catch (Exception ex) {
        ErrorLogger.log (ex);
      }
    }
  }
  
  @SuppressWarnings ("unchecked")
  @Override protected void onCreate (Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    
    // Registers this activity as the button's click listener, which makes onClick the
    // external-open path.
    setMoreButton (R.drawable.but_fb_extenal, this);

    Bundle bl = getIntent ().getExtras ();

    if (bl != null) {
      bl.toString ();
      videoData = (HashMap<String, String>) bl.getSerializable ("video_data");
      setTitle (bl.getString ("title"));
    }
    else {
      finish ();
    }
    
    View nonVideoLayout = findViewById (R.id.nonVideoLayout);
    ViewGroup videoLayout = (ViewGroup) findViewById (R.id.videoLayout);
    View videoMask = findViewById (R.id.video_mask);
    webView = (VideoEnabledWebView) findViewById (R.id.web_video);
    
    // The helper gets both the normal layout and the fullscreen container, so it can move the
    // video between them. It is then installed as the WebChromeClient.
    videoHelper = new VideoFullscreenHelper (nonVideoLayout, videoLayout, webView);
    videoHelper.setListener (new VideoFullscreenHelper.VideoFullscreenListener () {
      @Override public void onHideCustomView () {
      }
    });
    webView.setWebChromeClient (videoHelper);
    webView.setWebViewClient (new WebViewClient () {
      // On every finished page, a lost network replaces the content by loading the empty address.
      // The mask is hidden only when the network check passes.
      @Override public void onPageFinished (WebView arg0, String arg1) {
        super.onPageFinished (arg0, arg1);

        if (! MultipartUploader.isNetworkAvailable (getBaseContext ())) {
          arg0.loadUrl ("");
        }
        else {
          if (videoMask != null) {
            videoMask.setVisibility (View.GONE);
          }
        }
      }
    });
    webView.loadUrl (videoData.get ("link"));
  }
  
  /**
   * The field is cleared after the final load, so the activity keeps no reference to the view.
   */
  @Override protected void onDestroy () {
    super.onDestroy ();
    
    webView.loadUrl ("");
    webView = null;
  }
  
  @Override public void onResume () {
    super.onResume();
  }

  @Override protected int getLayoutResId () {
    return R.layout.guide_video;
  }
}
