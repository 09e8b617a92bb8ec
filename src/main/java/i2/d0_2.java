package i2;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** Stands for androidx.compose.ui.semantics.SemanticsPropertiesKt (R8-minified name); holds only the called members. */
public final class d0_2 {
    private d0_2() {
    }

    /** SemanticsPropertiesKt.setPaneTitle(receiver, title) */
    public static void Y(SemanticsPropertyReceiver receiver, String title) {
        SemanticsPropertiesKt.setPaneTitle(receiver, title);
    }

    /** SemanticsPropertiesKt.invisibleToUser(receiver) */
    @SuppressWarnings("deprecation")
    public static void o(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.invisibleToUser(receiver);
    }

    /** SemanticsPropertiesKt.setTraversalGroup(receiver, value) */
    public static void o0(SemanticsPropertyReceiver receiver, boolean value) {
        SemanticsPropertiesKt.setTraversalGroup(receiver, value);
    }
}
