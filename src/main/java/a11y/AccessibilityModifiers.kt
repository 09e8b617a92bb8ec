package a11y

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics

/** Accessibility modifiers of the app's Compose screens. */

/** Reads [description] for this element and its children, as one. */
fun Modifier.a11yDescription(description: String): Modifier =
    semantics(mergeDescendants = true) { contentDescription = description }

/** Announces changes of this element politely (a status line). */
fun Modifier.a11yStatus(): Modifier = semantics { liveRegion = LiveRegionMode.Polite }

/** Announces changes of this element; [assertive] interrupts what is being read. */
fun Modifier.a11yAlert(assertive: Boolean): Modifier =
    semantics { liveRegion = if (assertive) LiveRegionMode.Assertive else LiveRegionMode.Polite }

/** A decorative badge, left out of accessibility (its meaning is read elsewhere). */
fun Modifier.a11yBadge(): Modifier = clearAndSetSemantics { }

/** Marks this element as a heading. */
fun Modifier.a11yTitle(): Modifier = semantics { heading() }

/**
 * Reads [label] for this element in place of its content, as a heading when [isHeading]. Java
 * callers (the privacy dialog) reach it under the JVM name of Kotlin's default-argument entry, with
 * the two trailing options unused.
 */
@JvmName("accessibilityLabel\$default")
fun accessibilityLabelEntry(
    modifier: Modifier,
    label: String,
    isHeading: Boolean,
    unusedOption1: Any?,
    unusedOption2: Any?,
    defaults: Int,
    marker: Any?,
): Modifier = modifier.clearAndSetSemantics {
    contentDescription = label
    if (isHeading && (defaults and 2) == 0) heading()
}
