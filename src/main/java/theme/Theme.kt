package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's one colour set. The screens name its colours under several names (the report form,
 * the history and detail pages, the dialogs and the top bar were written apart); each name is a
 * property here, so every caller reads the same palette. Java callers read each colour as a long
 * through the getter named on it.
 */
@Immutable
class AppColors(
    @get:JvmName("getPrimary") val primary: Color = Color(0xFF034199),
    @get:JvmName("getOnPrimary") val onPrimary: Color = Color.White,
    @get:JvmName("getSecondary") val secondary: Color = Color(0xFF6F7176),
    @get:JvmName("getError") val error: Color = Color(0xFFD9342B),
    @get:JvmName("getWarning") val warning: Color = Color(0xFFAD6100),
    @get:JvmName("getSuccess") val success: Color = Color(0xFF008500),
    @get:JvmName("getOnSurface") val onSurface: Color = Color(0xFF303236),
    @get:JvmName("getOnSurfaceVariant") val onSurfaceVariant: Color = Color(0xFF686E75),
    @get:JvmName("getOutline") val outline: Color = Color(0xFF919190),
    @get:JvmName("getBackground") val background: Color = Color(0xFFE9E9E9),
    @get:JvmName("getSurface") val surface: Color = Color.White,
    @get:JvmName("getScrim") val scrim: Color = Color(0xA0000000),
    @get:JvmName("getLink") val link: Color = Color(0xFF2164B1),
    @get:JvmName("getTitleBarBackground") val titleBarBackground: Color = Color(0xFFFBE368),
    @get:JvmName("getTitleBarContent") val titleBarContent: Color = Color(0xFF5E4803),
    @get:JvmName("getTitleBarBorder") val titleBarBorder: Color = Color(0xFF806A00),
) {
    // Text
    @get:JvmName("getTextPrimary") val textPrimary: Color get() = onSurface
    @get:JvmName("getTextSecondary") val textSecondary: Color get() = onSurfaceVariant
    @get:JvmName("getText") val text: Color get() = onSurface
    @get:JvmName("getBodyText") val bodyText: Color get() = onSurface
    @get:JvmName("getBodyColor") val bodyColor: Color get() = onSurface
    @get:JvmName("getContent") val content: Color get() = onSurface
    @get:JvmName("getHeadingText") val headingText: Color get() = titleBarContent
    @get:JvmName("getSectionHeading") val sectionHeading: Color get() = titleBarContent
    @get:JvmName("getEmphasisText") val emphasisText: Color get() = error
    @get:JvmName("getWarningColor") val warningColor: Color get() = warning
    @get:JvmName("getIconTint") val iconTint: Color get() = titleBarContent

    // Lines and surfaces
    @get:JvmName("getBorder") val border: Color get() = outline
    @get:JvmName("getBorderColor") val borderColor: Color get() = outline
    @get:JvmName("getDividerColor") val dividerColor: Color get() = outline
    @get:JvmName("getDialogBorder") val dialogBorder: Color get() = titleBarBorder
    @get:JvmName("getSectionBackground") val sectionBackground: Color get() = primary
    @get:JvmName("getFieldBackground") val fieldBackground: Color get() = surface
    @get:JvmName("getHeaderBackground") val headerBackground: Color get() = titleBarBackground
    @get:JvmName("getHeaderBorder") val headerBorder: Color get() = titleBarBorder
    @get:JvmName("getTopBarBackground") val topBarBackground: Color get() = titleBarBackground
    @get:JvmName("getTopBarContent") val topBarContent: Color get() = titleBarContent

    // Controls
    @get:JvmName("getAccent") val accent: Color get() = primary
    @get:JvmName("getButtonBackground") val buttonBackground: Color get() = primary
    @get:JvmName("getSelectedControl") val selectedControl: Color get() = primary
    @get:JvmName("getUnselectedControl") val unselectedControl: Color get() = outline
    @get:JvmName("getDisabled") val disabled: Color get() = outline
}

private val DefaultColors = AppColors()

val LocalAppColors = staticCompositionLocalOf { DefaultColors }

/** The theme's entry: `AppTheme { ... }` wraps content, `AppTheme.colors` reads the colours. */
object AppTheme {
    /** Java callers reach the object under this name too. */
    @JvmField
    val instance: AppTheme = this

    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    /** The history screen reads the colours under this name. */
    val current: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    /** Some Java callers read the colours through this call. */
    @Composable
    @ReadOnlyComposable
    fun colors(): AppColors = LocalAppColors.current
}

/**
 * Wraps content in the app theme: the Home page's PoliceTheme (its Material colour scheme,
 * typography and PoliceColors) with the colour names above provided on top, so every screen
 * runs under the one theme.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    PoliceTheme {
        CompositionLocalProvider(LocalAppColors provides DefaultColors, content = content)
    }
}
