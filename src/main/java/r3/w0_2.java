package r3;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stands for androidx.core.view.ViewCompat (R8-minified name); holds only the called members. */
public final class w0_2 {
    private w0_2() {
    }

    /** ViewCompat.setAccessibilityHeading(view, isHeading) */
    public static void Y(View view, boolean isHeading) {
        ViewCompat.setAccessibilityHeading(view, isHeading);
    }

    /** ViewCompat.setImportantForAccessibility(view, mode) */
    public static void e0(View view, int mode) {
        ViewCompat.setImportantForAccessibility(view, mode);
    }
}
