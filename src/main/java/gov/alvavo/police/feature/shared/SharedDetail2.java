/*
 * Base fragment for a detail screen that shows a date, a unit and a title above a WebView.
 * Subclasses supply the three texts through the abstract getters. The record dm must be set before
 * initViews runs; if it is still null, the fragment pops itself off the back stack once the
 * WebView is configured. A mask view covers the page until a load finishes while the network is
 * available.
 */
package gov.alvavo.police.feature.shared;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;

import app.api.model.DataMap2;
import app.api.net.MultipartUploader;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;

public abstract class SharedDetail2 extends BaseFragment {

  /**
   * getTitleText returns a key into this record, not the title text itself.
   */
  protected DataMap2 dm;

  protected WebView webView;

  @Override public void onDestroy() {
    super.onDestroy();
    // webView is assigned in initViews, so this relies on initViews having run before the fragment
    // is destroyed.
    webView.destroy();
  }

  @Override protected int getLayoutId() {
    return R.layout.shared_detail2;
  }

  @Override protected void initViews() {
    TextView tvDate = (TextView) findViewInRoot(R.id.tv_date);
    TextView tvUnit = (TextView) findViewInRoot(R.id.tv_unit);
    TextView tvTitle = (TextView) findViewInRoot(R.id.tv_title);

    webView = (WebView) findViewInRoot(R.id.global_webview);

    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAllowFileAccessFromFileURLs(true);
    settings.setAllowUniversalAccessFromFileURLs(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);

    webView.setWebChromeClient(getWebChromeClient());
    webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // When a load finishes while offline, another load is started and the mask stays visible,
        // so the page content is not revealed.
        if (!MultipartUploader.isNetworkAvailable(getContext())) {
          view.loadUrl("");
          return;
        }

        findViewInRoot(R.id.view_mask).setVisibility(View.GONE);
      }

      // If the fragment is detached, nothing is shown. Otherwise a dialog that cannot be dismissed
      // appears, and its only button cancels the pending load.
      @Override public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        if (isDetached()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.certificate_error);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.done, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            handler.cancel();
          }
        });
        builder.show();
      }
    });
    webView.setFocusableInTouchMode(true);
    webView.requestFocus();

    // This check comes after the WebView setup, so the WebView is already configured even when the
    // fragment leaves at once.
    if (dm == null) {
      getFragmentManager().popBackStack();
      return;
    }

    tvDate.setVisibility(View.VISIBLE);

    tvDate.setText(getDateText(dm));
    tvUnit.setText(getUnitText());
    // The header title is the value stored under the key from getTitleText, with surrounding
    // whitespace trimmed.
    tvTitle.setText(dm.getStringOrDefault(getTitleText()).trim());
  }

  protected abstract String getDateText(DataMap2 dataMap);

  protected abstract String getTitleText();

  protected abstract String getUnitText();

  @Keep private WebChromeClient getWebChromeClient() {
    return new WebChromeClient() {
    };
  }
}
