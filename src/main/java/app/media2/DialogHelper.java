/*
 * Shows themed alert dialogs, progress dialogs and loading dialogs. Every shown alert goes into
 * one static list, so any alert button can close them all. Alerts are built on a weakly held
 * themed context and skipped once that context is gone, while progress dialogs use the caller's
 * context. An entry leaves the list through dismissAll or through the dismiss listener attached at
 * show time.
 */
package app.media2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.brarimex.leo.leo_library.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DialogHelper {

    String [] languages = new String[] { "中文", "English", "日本語" };
    /**
     * Static and shared by all instances: dismissAll on one helper closes alerts shown through any
     * other.
     */
    private static List<Dialog> openDialogs = new ArrayList<Dialog>();
    /**
     * Holds the SlothDialog-themed wrapper; showAlert returns early and showLoading returns null
     * when get() yields null.
     */
    WeakReference<Context> contextRef;

    public DialogHelper(Context context) {
        Context wrapContext = new ContextThemeWrapper(context, R.style.SlothDialog);
        contextRef = new WeakReference<Context>(wrapContext);
    }

    public void dismissAll() {
        if (openDialogs != null && openDialogs.size() != 0) {
            // Walks from the end, so removing the current entry leaves the lower indices still to
            // visit unchanged.
            for (int i = openDialogs.size() - 1; i >= 0; i--) {
                Dialog dialog = openDialogs.get(i);
                dialog.dismiss();
                openDialogs.remove(dialog);
            }
        }
    }

    public void showAlert(String title, String message, String btn1, String btn2, final DialogCallback callback) {
        if(contextRef.get() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(contextRef.get());
        if(title != null)   builder.setTitle(title);
        if(message != null) builder.setMessage(message);
        if(btn1 != null) {
            builder.setPositiveButton(btn1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dismissAll();
                }
            });
        }
        if(btn2 != null) {
            // A second button makes the alert non-cancelable, so it closes only through a button
            // or dismissAll.
            builder.setCancelable(false);
            builder.setNegativeButton(btn2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dismissAll();
                }
            });
        }
        if (openDialogs != null) {
            final AlertDialog shown = builder.show();
            shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    openDialogs.remove(shown);
                }
            });
            openDialogs.add(shown);
        }
    }
    public ProgressDialog showProgress(Context context, String title, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setProgress(0);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        try {
            progressDialog.show();
        } catch (RuntimeException e) {
            // Covers show() failing on a thread without a Looper. Looper.loop() then runs that
            // thread's message loop and does not return until it quits, so in this path the dialog
            // is returned only afterwards.
            Looper.prepare();
            progressDialog.show();
            Looper.loop();
        }
        return progressDialog;
    }

    public ProgressDialog showLoading(String message) {
        if(contextRef.get() == null) return null;
        // Empty title and an indeterminate spinner; callers must handle the null returned when the
        // context is gone.
        return ProgressDialog.show(contextRef.get(), "", message);
    }

    /**
     * Leaves contextRef null, so only dismissAll and showProgress can be called on an instance
     * built this way.
     */
    public DialogHelper() {}

    public interface DialogCallback {
    }
}
