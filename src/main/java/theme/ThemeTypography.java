package theme;

import androidx.compose.material3.Typography;

/**
 * The app's Material typography: the Material 3 defaults.
 */
public final class ThemeTypography {
    private static final Typography typography = new Typography();

    private ThemeTypography() {}

    public static Typography getTypography() {
        return typography;
    }
}
