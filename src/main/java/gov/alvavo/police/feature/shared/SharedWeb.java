/*
 * Fragment that shows a URL in a WebView. initViews wipes web storage, cookies, cache and history
 * before loading. The back key and the page's back button step through web history before leaving,
 * and the more button opens the URL in an outside app. Links to PDF files open in a
 * TaxiPdfFragment instead of the WebView. For uploads, the WebChromeClient stores the page's
 * pending file callback and shows a picker for gallery, camera or video capture; onActivityResult
 * then answers that callback with the chosen Uri, or with null.
 */
package gov.alvavo.police.feature.shared;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.api.model.DataMap2;
import app.api.net.MultipartUploader;
import app.api.util.ErrorLogger;
import app.debug.DebugLog;
import app.file2.FileUtils;
import app.picker.StringPicker;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import taxi.TaxiPdfFragment;

public class SharedWeb extends BaseFragment implements View.OnKeyListener, View.OnClickListener {

  private static final String[] CAMERA_PERMISSIONS = { Manifest.permission.CAMERA };

  /**
   * Set by both factories and read back from the arguments in onCreate, so it survives recreation
   * of the fragment.
   */
  private String url;

  private WebView webView;

  /**
   * Set only by newPostInstance and not put into the arguments, so it is null after the fragment
   * is recreated.
   */
  private byte[] data = null;

  private String pageName;

  public static SharedWeb newInstance(String url) {
    SharedWeb fragment = new SharedWeb();
    fragment.url = url;
    Bundle args = new Bundle();
    args.putString("url", url);
    fragment.setArguments(args);
    return fragment;
  }

  public static SharedWeb newPostInstance(String url, byte[] data) {

    SharedWeb fragment = new SharedWeb();
    fragment.url = url;
    fragment.data = data;
    Bundle args = new Bundle();
    args.putString("url", url);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      url = args.getString("url");
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 2 is the camera photo with a preset output Uri; 2048 is the gallery chooser or
    // a video capture.
    switch (requestCode) {
      case 2:
      case 2048:
        // On a cancel, the pending callback is still answered with null, so the page's file
        // request does not stay open.
        if (resultCode != Activity.RESULT_OK) {
          clearFileCallbacks();
          break;
        }

        // The camera Uri takes precedence, because a capture with EXTRA_OUTPUT writes to that Uri
        // and may return no data. Otherwise the result intent's data is used, or null.
        Uri uri = cameraImageUri == null ? data == null ? null : data.getData() : cameraImageUri;

        // Each callback is nulled after it receives a value, so the clearFileCallbacks call after
        // this one does not send it a second null. With no Uri, that call answers null.
        if (filePathCallback != null && uri != null) {
          filePathCallback.onReceiveValue(uri);
          filePathCallback = null;
        } else if (filePathsCallback != null && uri != null) {
          filePathsCallback.onReceiveValue(new Uri[] { uri });
          filePathsCallback = null;
        }

        clearFileCallbacks();
        break;
    }
  }

  /**
   * Answers at most one pending callback per call, checking the one-Uri callback before the array
   * one.
   */
  private void clearFileCallbacks() {
    if (filePathCallback != null) {
      filePathCallback.onReceiveValue(null);
      filePathCallback = null;
    } else if (filePathsCallback != null) {
      filePathsCallback.onReceiveValue(null);
      filePathsCallback = null;
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.shared_web;
  }

  /**
   * The more button hands the current URL to an outside app; if no app can handle it, the
   * exception is reported.
   */
  @Override public void onClick(View v) {
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } catch (Exception e) {
      ErrorLogger.report(e);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // The header's more button is reset with a null listener, so it stops calling this fragment.
    getAppPage().setMoreButton(R.drawable.but_fb_extenal, null);

    webView.destroy();
  }

  @Override public boolean onKey(View view, int i, KeyEvent keyEvent) {
    // Acts only on the release of the back key, and consumes it so the activity does not also
    // handle it.
    if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
      backClickListener.onClick(view);
      return true;
    }

    return false;
  }

  @Override public void onStart() {
    super.onStart();

    // The same handler serves the page's back button and the focused root view, so either kind of
    // back goes through web history first.
    getAppPage().setBackListener(backClickListener);
    rootView.setFocusableInTouchMode(true);
    rootView.requestFocus();
    rootView.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
          backClickListener.onClick(v);
          return true;
        }
        return false;
      }
    });
  }

  private final AppPage.ClickHandler backClickListener = new AppPage.ClickHandler() {
    @Override public void onViewClick(View v) {
      String result = "result: " + webView.canGoBack();
      // Goes back one page in web history if there is one; otherwise the activity handles back.
      if (webView.canGoBack()) {
        webView.goBack();
      } else {
        getAppPage().onBackPressed();
      }
    }
  };

  @SuppressLint("SetJavaScriptEnabled") @Override protected void initViews() {
    getAppPage().setMoreButton(R.drawable.but_fb_extenal, this);

    webView = (WebView) findViewInRoot(R.id.global_webview);

    // Global storage, cookies, cache and form data are cleared each time the views are built, so
    // each opening starts with no earlier session data.
    WebStorage.getInstance().deleteAllData();
    CookieManager.getInstance().removeAllCookies(null);
    CookieManager.getInstance().flush();
    webView.clearHistory();
    webView.clearFormData();
    webView.clearCache(true);
    webView.clearSslPreferences();

    WebSettings settings = webView.getSettings();
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setSaveFormData(false);
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAllowFileAccessFromFileURLs(true);
    settings.setAllowUniversalAccessFromFileURLs(true);
    settings.setAllowFileAccess(true);
    settings.setAllowContentAccess(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

    webView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Same offline handling as in SharedDetail2: the mask stays and the content is not
        // revealed.
        if (!MultipartUploader.isNetworkAvailable(getContext())) {
          view.loadUrl("");
          return;
        }

        findViewInRoot(R.id.view_mask).setVisibility(View.GONE);
      }

      @Override public void onReceivedSslError(WebView view, final SslErrorHandler handler,
          SslError error) {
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

      @Override public boolean shouldOverrideUrlLoading(WebView view, String storeUrl) {
        try {
          DebugLog.logWarning(storeUrl);

          String storePath = Uri.parse(storeUrl).getPath();
          if (storePath != null && storePath.toLowerCase(Locale.ROOT).endsWith(".pdf")) {
            DataMap2 bm = new DataMap2();
            bm.put("name", "操作使用手冊");

            String[] sp = storeUrl.split("/");
            String pdfName = sp[sp.length - 1];
            bm.put("path", FileUtils.getBikeDir() + "/" + pdfName);
            bm.put("url", storeUrl);

            getAppPage().replaceFragmentToBackStack(R.id.fl_webview,
                TaxiPdfFragment.newInstance(bm));

            return true;
          }
        } catch (Exception e) {
          DebugLog.logException(e);
        }
        return false;
      }
    });

    webView.setWebChromeClient(getWebChromeClient());
    // Loads only the URL; the data field is not used in this call.
    webView.loadUrl(url);

    webView.setFocusableInTouchMode(true);
    webView.requestFocus();
    webView.setOnKeyListener(this);
  }

  /**
   * Only the hosts are compared, ignoring case. A null origin, a null url or a url with no host
   * all give false.
   */
  private boolean isPageOrigin(Uri origin) {
    if (origin == null || url == null) return false;
    String pageHost = Uri.parse(url).getHost();
    return pageHost != null && pageHost.equalsIgnoreCase(origin.getHost());
  }

  /**
   * The one-Uri callback from the older openFileChooser methods.
   */
  private ValueCallback<Uri> filePathCallback;

  /**
   * The array callback from onShowFileChooser.
   */
  private ValueCallback<Uri[]> filePathsCallback;

  /**
   * Set only for a camera capture; the other picker choices null it so that onActivityResult reads
   * the result intent instead.
   */
  private Uri cameraImageUri;

  @Keep private WebChromeClient getWebChromeClient() {
    return new WebChromeClient() {
      private void showFileChooserDialog() {
        StringPicker picker = StringPicker.newInstance(getString(R.string.report_traffic_picker_file),
            getResources().getStringArray(R.array.file_type));
        picker.useFileTypeMode(new StringPicker.SelectionListener() {
          @Override public void onSelected(DataMap2 item) {
            int type = item.getInt("file_type");
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.INTERNAL_CONTENT_URI);

            // file_type 0 opens the image gallery, 1 the video gallery and 2 the camera; any other
            // value starts a video capture.
            switch (type) {
              case 0:
                intent.setType("image/*");
                String title = getString(R.string.select_picture);
                cameraImageUri = null;
                startActivityForResult(Intent.createChooser(intent, title), 2048);
                break;
              case 1:
                intent.setType("video/*");
                title = getString(R.string.select_video);
                cameraImageUri = null;
                startActivityForResult(Intent.createChooser(intent, title), 2048);
                break;
              case 2:
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_FULL_SCREEN, true);

                try {
                  File photoFile = FileUtils.createImageFile(getContext());
                  // The photo file is exposed through the package's ".fileprovider" authority, and
                  // the grant flags let the camera app write to it.
                  Uri photoURI = FileProvider.getUriForFile(getContext(),
                      getContext().getPackageName() + ".fileprovider", photoFile);
                  cameraImageUri = photoURI;
                  intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                  intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                      | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                  startActivityForResult(intent, 2);
                } catch (IOException ex) {
                  ErrorLogger.report(ex);
                  getAppPage().showMessage(R.string.report_traffic_file_store_error);
                } catch (Exception e) {
                  ErrorLogger.report(e);
                  getAppPage().showMessageText("請先確認檔案權限或相機權限皆開啟，若無法正常使用請重新開機");
                }
                break;
              default:
                cameraImageUri = null;
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), 2048);
                break;
            }
          }
        });

        // 當 dialog 關閉時重置 callback
        addChildFragment(picker.setDismissListener(new StringPicker.DismissListener() {
          @Override public void onDismiss() {
            clearFileCallbacks();
          }
        }));
      }

      @Override public void onPermissionRequest(final PermissionRequest request) {
        String name = SharedWeb.this.pageName;
        Activity activity = SharedWeb.this.getActivity();
        // Runs on the UI thread. The page gets all the resources it asked for only when its origin
        // host matches the loaded URL, and the element with id "video" is then played through
        // JavaScript.
        activity.runOnUiThread(new Runnable() {
          @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override public void run() {
            if (!isPageOrigin(request.getOrigin())) {
              request.deny();
              return;
            }
            request.grant(request.getResources());
            webView.loadUrl("javascript:document.getElementById('video').play();");
          }
        });
      }

      @Override public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
          WebChromeClient.FileChooserParams fileChooserParams) {
        filePathsCallback = filePathCallback; // 記錄 Android 5.0+ callback

        showFileChooserDialog();

        // Returning true tells the WebView that the app will answer the callback itself.
        return true;
      }

      public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        // Stores the one-Uri callback, which onActivityResult answers before the array one.
        filePathCallback = uploadMsg; // Android 4.4 以下
        showFileChooserDialog();
      }

      public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        filePathCallback = uploadMsg; // Android 4.4 以下 (帶 capture)
        showFileChooserDialog();
      }
    };
  }
}
