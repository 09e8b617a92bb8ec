package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors

/** The app theme's colours under the name some report sections and dialogs use: see theme.AppTheme. */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = theme.AppTheme.colors
}
