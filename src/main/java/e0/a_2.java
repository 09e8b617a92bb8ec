package e0;

import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.ui.Modifier;

/** Stands for androidx.compose.foundation.selection.SelectableGroupKt (R8-minified name); holds only the called member. */
public final class a_2 {
    private a_2() {
    }

    /** SelectableGroupKt.selectableGroup(modifier) */
    public static Modifier a(Modifier modifier) {
        return SelectableGroupKt.selectableGroup(modifier);
    }
}
