package n0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

/**
 * Stands for the object androidx.compose.material3.MaterialTheme (R8-minified name). The static
 * field a stands for MaterialTheme.INSTANCE and answers the members the code calls on it, each
 * handed on to the real one; b is MaterialTheme.$stable.
 */
public final class w_2 {
    /** MaterialTheme.INSTANCE */
    public static final w_2 a = new w_2();
    /** MaterialTheme.$stable */
    public static final int b = MaterialTheme.$stable;

    private w_2() {
    }

    /** MaterialTheme.getColorScheme(composer, changed) */
    public ColorScheme a(Composer composer, int changed) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, changed);
    }

    /** MaterialTheme.getTypography(composer, changed) */
    public Typography c(Composer composer, int changed) {
        return MaterialTheme.INSTANCE.getTypography(composer, changed);
    }
}
