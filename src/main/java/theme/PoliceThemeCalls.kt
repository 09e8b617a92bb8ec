@file:JvmName("PoliceThemeCalls")

package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import theme.PoliceTheme.PoliceThemeContent

/**
 * Kotlin entry of the decompiled PoliceTheme.PoliceThemeContent (Java): `PoliceTheme { ... }`.
 * A composable lambda is a (Composer, Int) -> Unit once compiled, which is what the Java side takes.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PoliceTheme(content: @Composable () -> Unit) {
    PoliceThemeContent(content as (Composer, Int) -> Unit, currentComposer, 0)
}
