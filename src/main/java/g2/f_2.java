package g2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Stands for androidx.compose.ui.res.StringResources_androidKt (R8-minified name); holds only the called members. */
public final class f_2 {
    private f_2() {
    }

    /** StringResources_androidKt.stringResource(id, composer, changed) */
    public static String a(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }

    /** StringResources_androidKt.stringResource(id, formatArgs, composer, changed) */
    public static String b(int id, Object[] formatArgs, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, changed);
    }
}
