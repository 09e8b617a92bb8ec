package video;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that shows a web page's fullscreen video: the page's custom view goes into
 * videoLayout and nonVideoLayout is hidden until the page leaves fullscreen.
 */
public class VideoFullscreenHelper extends WebChromeClient {

    /** Told when the fullscreen video view has been taken down. */
    public interface VideoFullscreenListener {
        void onHideCustomView();
    }

    private final View nonVideoLayout;
    private final ViewGroup videoLayout;
    private final WebView webView;

    private VideoFullscreenListener listener;
    private View customView;
    private CustomViewCallback customViewCallback;

    public VideoFullscreenHelper(View nonVideoLayout, ViewGroup videoLayout, WebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.webView = webView;
    }

    public void setListener(VideoFullscreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (customView != null) {
            // Only one fullscreen view at a time; the new one is refused.
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        if (nonVideoLayout != null) {
            nonVideoLayout.setVisibility(View.INVISIBLE);
        }
        if (videoLayout != null) {
            videoLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        if (videoLayout != null) {
            videoLayout.removeView(customView);
            videoLayout.setVisibility(View.INVISIBLE);
        }
        if (nonVideoLayout != null) {
            nonVideoLayout.setVisibility(View.VISIBLE);
        }
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        customView = null;
        customViewCallback = null;
        if (listener != null) {
            listener.onHideCustomView();
        }
    }
}
