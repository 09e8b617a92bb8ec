@file:JvmName("AccessibilityModifiers")

package a11y

import accessibility.accessibilityWithDefaults
import androidx.compose.ui.Modifier

/**
 * The label modifier as the report detail screen (Java) calls it, with Kotlin's default mask:
 * [label] is read for this element, its children merged into it; see accessibilityLabel.
 */
fun Modifier.a11yLabel(
    label: String,
    isHeading: Boolean,
    stateDescription: String?,
    clickLabel: String?,
    mask: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
): Modifier = accessibilityWithDefaults(label, isHeading, stateDescription, clickLabel, mask, null)
