package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors

/** The app theme's colours under the name the service declaration section uses: see theme.AppTheme. */
object ReportColors {
    val current: AppColors
        @Composable
        @ReadOnlyComposable
        get() = theme.AppTheme.colors
}
