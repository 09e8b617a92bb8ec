/*
 * Shows AlertDialogs: one with a title, a message and a done button, and one listing choices that
 * passes the tapped row's index to a Kotlin callback. Its cancel button closes the dialog without
 * invoking the callback.
 */
package app.ext;

import kotlin.Unit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.PoliceAPP.R;

import kotlin.jvm.functions.Function1;

public final class DialogUtilsKt {
   public static final void showMessageDialog(Context context, int title, int message) {
      (new AlertDialog.Builder(context)).setTitle(title).setMessage(message).setPositiveButton(R.string.done, null).show();
   }

   public static final void showChoiceDialog(Context context, int title, String[] items, Function1<? super Integer, Unit> completed) {
      (new AlertDialog.Builder(context)).setTitle(title)
              .setItems(items, (dialog, index) -> onItemChosen(completed, dialog, index))
              .setNegativeButton(R.string.cancel, null).show();
   }

   private static final void onItemChosen(Function1<? super Integer, Unit> completed, DialogInterface dialog, int index) {
      new StringBuilder().append("index=").append(index);
      // The index is the zero-based position of the tapped entry in items.
      completed.invoke(index);
   }
}
