/*
 * Builds a light material3 ColorScheme from 36 colours passed as packed longs and two bit masks,
 * for Java callers that reach it through MaterialColorsFactory. The file-level JvmName gives those
 * callers a static lightColorSchemeDefault on a class named MinifiedCalls. Each colour is either
 * unpacked with Color(long.toULong()), which keeps the 64 bits as they are, or taken from a scheme
 * built with every default. Because surfaceTint's default depends on the chosen primary, primary
 * is settled before the final call.
 */
@file:JvmName("MinifiedCalls")

package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

// Kotlin call of the $default bridge that MaterialColorsFactory stands for. Colours travel as their
// packed longs.

/**
 * ColorSchemeKt.lightColorScheme-C-Xl9yA$default(36 colours, mask, mask1): a set bit leaves that colour
 * to its default (bit n of mask for colour n < 32, bit n - 32 of mask1 for the rest). The defaults are
 * those of lightColorScheme(), except surfaceTint, whose default is the primary colour chosen.
 */
fun lightColorSchemeDefault(
    c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long,
    c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long,
    c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long,
    c27: Long, c28: Long, c29: Long, c30: Long, c31: Long, c32: Long, c33: Long, c34: Long, c35: Long,
    mask: Int,
    mask1: Int
): ColorScheme {
    // The all-defaults scheme is built on every call, even with both masks zero, so that any
    // masked colour can read its default value from it.
    val defaults = lightColorScheme()
    // Resolved first because surfaceTint below falls back to this value rather than to
    // defaults.surfaceTint. For example, with mask = 0x80000 only, primary is Color(c0) and
    // surfaceTint is also Color(c0). With mask = 0x80001, both are the library's default primary.
    val primary = if (mask and 0x1 != 0) defaults.primary else Color(c0.toULong())
    // Colour n < 32 checks bit n of mask, so colour 31 tests Int.MIN_VALUE, which is the sign bit
    // 0x80000000. Colours 32 to 35 check bits 0 to 3 of mask1, and higher bits of mask1 are never
    // read. For example, mask1 = 0x5 keeps the defaults for surfaceContainerHighest and
    // surfaceContainerLowest, while surfaceContainerLow and surfaceDim come from c33 and c35.
    return lightColorScheme(
        primary = primary,
        onPrimary = if (mask and 0x2 != 0) defaults.onPrimary else Color(c1.toULong()),
        primaryContainer = if (mask and 0x4 != 0) defaults.primaryContainer else Color(c2.toULong()),
        onPrimaryContainer = if (mask and 0x8 != 0) defaults.onPrimaryContainer else Color(c3.toULong()),
        inversePrimary = if (mask and 0x10 != 0) defaults.inversePrimary else Color(c4.toULong()),
        secondary = if (mask and 0x20 != 0) defaults.secondary else Color(c5.toULong()),
        onSecondary = if (mask and 0x40 != 0) defaults.onSecondary else Color(c6.toULong()),
        secondaryContainer = if (mask and 0x80 != 0) defaults.secondaryContainer else Color(c7.toULong()),
        onSecondaryContainer = if (mask and 0x100 != 0) defaults.onSecondaryContainer else Color(c8.toULong()),
        tertiary = if (mask and 0x200 != 0) defaults.tertiary else Color(c9.toULong()),
        onTertiary = if (mask and 0x400 != 0) defaults.onTertiary else Color(c10.toULong()),
        tertiaryContainer = if (mask and 0x800 != 0) defaults.tertiaryContainer else Color(c11.toULong()),
        onTertiaryContainer = if (mask and 0x1000 != 0) defaults.onTertiaryContainer else Color(c12.toULong()),
        background = if (mask and 0x2000 != 0) defaults.background else Color(c13.toULong()),
        onBackground = if (mask and 0x4000 != 0) defaults.onBackground else Color(c14.toULong()),
        surface = if (mask and 0x8000 != 0) defaults.surface else Color(c15.toULong()),
        onSurface = if (mask and 0x10000 != 0) defaults.onSurface else Color(c16.toULong()),
        surfaceVariant = if (mask and 0x20000 != 0) defaults.surfaceVariant else Color(c17.toULong()),
        onSurfaceVariant = if (mask and 0x40000 != 0) defaults.onSurfaceVariant else Color(c18.toULong()),
        surfaceTint = if (mask and 0x80000 != 0) primary else Color(c19.toULong()),
        inverseSurface = if (mask and 0x100000 != 0) defaults.inverseSurface else Color(c20.toULong()),
        inverseOnSurface = if (mask and 0x200000 != 0) defaults.inverseOnSurface else Color(c21.toULong()),
        error = if (mask and 0x400000 != 0) defaults.error else Color(c22.toULong()),
        onError = if (mask and 0x800000 != 0) defaults.onError else Color(c23.toULong()),
        errorContainer = if (mask and 0x1000000 != 0) defaults.errorContainer else Color(c24.toULong()),
        onErrorContainer = if (mask and 0x2000000 != 0) defaults.onErrorContainer else Color(c25.toULong()),
        outline = if (mask and 0x4000000 != 0) defaults.outline else Color(c26.toULong()),
        outlineVariant = if (mask and 0x8000000 != 0) defaults.outlineVariant else Color(c27.toULong()),
        scrim = if (mask and 0x10000000 != 0) defaults.scrim else Color(c28.toULong()),
        surfaceBright = if (mask and 0x20000000 != 0) defaults.surfaceBright else Color(c29.toULong()),
        surfaceContainer = if (mask and 0x40000000 != 0) defaults.surfaceContainer else Color(c30.toULong()),
        surfaceContainerHigh = if (mask and Int.MIN_VALUE != 0) defaults.surfaceContainerHigh else Color(c31.toULong()),
        surfaceContainerHighest = if (mask1 and 0x1 != 0) defaults.surfaceContainerHighest else Color(c32.toULong()),
        surfaceContainerLow = if (mask1 and 0x2 != 0) defaults.surfaceContainerLow else Color(c33.toULong()),
        surfaceContainerLowest = if (mask1 and 0x4 != 0) defaults.surfaceContainerLowest else Color(c34.toULong()),
        surfaceDim = if (mask1 and 0x8 != 0) defaults.surfaceDim else Color(c35.toULong())
    )
}
