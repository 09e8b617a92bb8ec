package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors

/** The app theme's colours under the name the option sheet uses: see theme.AppTheme. */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = theme.AppTheme.colors
}

/** Wraps content in the app theme (theme.AppTheme); the loading dialog's host calls it here. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = theme.AppTheme(content)
