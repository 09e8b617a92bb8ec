package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors

/** The app theme's colours under the name the report form fields use: see theme.AppTheme. */
object ReportTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = theme.AppTheme.colors
}
