/*
 * Offers composables one shared instance, INSTANCE, for reading the PoliceColors that PoliceTheme
 * provides.
 */
package theme;

import androidx.compose.runtime.Composer;

public final class ThemeColorsHolder {
    public static final ThemeColorsHolder INSTANCE = new ThemeColorsHolder();

    private ThemeColorsHolder() {}

    public final PoliceColors getColors(Composer composer, int changed) {
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1097581127, changed, -1, "gov.alvavo.police.core.ui.theme.PoliceTheme.<get-colors> (Theme.kt:80)");
        }
        // Takes the nearest value provided above this call; when there is none, defaultColors()
        // supplies it.
        PoliceColors colors = composer.consume(PoliceTheme.getLocalColors());
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        return colors;
    }
}
