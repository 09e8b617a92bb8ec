package a11y

import accessibility.accessibilityWithDefaults
import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex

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

/*
 * The forms below are the ones the decompiled Java dialogs call: each takes the values a Kotlin
 * call with default arguments passes (the default mask, bit n standing for the n-th value after
 * the modifier, and an unused marker), so Java calls them as they were written.
 */

/**
 * Reads [description] for this element; [focusable] lets it take focus, [stateDescription] is
 * read as its state and [traversalIndex] orders it among its siblings.
 */
fun Modifier.accessibleDescription(
    description: String,
    focusable: Boolean,
    stateDescription: String?,
    traversalIndex: Float?,
    mask: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
): Modifier {
    val isFocusable = if (mask and 2 != 0) false else focusable
    val state = if (mask and 4 != 0) null else stateDescription
    val index = if (mask and 8 != 0) null else traversalIndex
    return (if (isFocusable) focusable() else this).semantics {
        contentDescription = description
        if (state != null) this.stateDescription = state
        if (index != null) this.traversalIndex = index
    }
}

/**
 * Marks this element as a heading; [description] and [stateDescription] are read for it,
 * [traversalIndex] orders it, [focusable] lets it take focus and [mergeDescendants] reads its
 * children as one.
 */
fun Modifier.accessibleHeading(
    description: String?,
    stateDescription: String?,
    traversalIndex: Float?,
    focusable: Boolean,
    mergeDescendants: Boolean,
    mask: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
): Modifier {
    val text = if (mask and 1 != 0) null else description
    val state = if (mask and 2 != 0) null else stateDescription
    val index = if (mask and 4 != 0) null else traversalIndex
    val isFocusable = if (mask and 8 != 0) false else focusable
    val merge = if (mask and 16 != 0) false else mergeDescendants
    return (if (isFocusable) focusable() else this).semantics(mergeDescendants = merge) {
        heading()
        if (text != null) contentDescription = text
        if (state != null) this.stateDescription = state
        if (index != null) this.traversalIndex = index
    }
}

/** Leaves this element (and its children) out of accessibility. */
fun Modifier.hideFromAccessibility(): Modifier = clearAndSetSemantics { }

/**
 * Labels this element: [label] is read for it (its children merged into it), [isHeading] marks a
 * title, [stateDescription] is read as its state and [clickLabel] names its click action.
 */
@JvmName("accessibilityLabel\$default")
fun Modifier.accessibilityLabel(
    label: String,
    isHeading: Boolean,
    stateDescription: String?,
    clickLabel: String?,
    mask: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
): Modifier = accessibilityWithDefaults(label, isHeading, stateDescription, clickLabel, mask, null)
