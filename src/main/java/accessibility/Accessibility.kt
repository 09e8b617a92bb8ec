package accessibility

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

/**
 * Accessibility modifiers of the report screens (the report form, the option sheet, the notice).
 * The a11y and app.accessibility helpers hand on to these.
 */

/** Reads [description] instead of this element's own text. */
fun Modifier.accessibleDescription(description: String): Modifier =
    semantics { contentDescription = description }

/** Attaches [message] as this element's error; no message leaves the element as it is. */
fun Modifier.errorSemantics(message: String?): Modifier =
    if (message == null) this else semantics { error(message) }

/** Leaves this element (and its children) out of accessibility. */
fun Modifier.excludeFromAccessibility(): Modifier = clearAndSetSemantics { }

/**
 * The spoken form of a report field: its [label] (read before the [value] when both are set) and,
 * for a section title, the heading role.
 */
fun Modifier.reportSemantics(label: String? = null, value: String? = null, isHeading: Boolean = false): Modifier =
    semantics {
        if (label != null) contentDescription = label
        if (value != null) stateDescription = value
        if (isHeading) heading()
    }

/**
 * Labels this element for accessibility: [label] is read for it, [isHeading] marks a title,
 * [stateDescription] is read as its state and [clickLabel] names its click action.
 */
fun Modifier.accessibility(
    label: String,
    isHeading: Boolean = false,
    stateDescription: String? = null,
    clickLabel: String? = null,
): Modifier = semantics {
    contentDescription = label
    if (isHeading) heading()
    if (stateDescription != null) this.stateDescription = stateDescription
    if (clickLabel != null) onClick(label = clickLabel, action = null)
}

/**
 * [accessibility] as the decompiled Java callers call it: with Kotlin's default mask (bit 1 leaves
 * isHeading false, bits 2 and 3 leave the two texts null) and an unused marker.
 */
@JvmName("accessibility")
fun Modifier.accessibilityWithDefaults(
    label: String,
    isHeading: Boolean,
    stateDescription: String?,
    clickLabel: String?,
    mask: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
): Modifier = accessibility(
    label,
    if (mask and 2 != 0) false else isHeading,
    if (mask and 4 != 0) null else stateDescription,
    if (mask and 8 != 0) null else clickLabel,
)

/** Spells [text] out for speech, one character at a time ("789" is read "7 8 9"). */
fun spellOutForSpeech(text: String): String = text.toCharArray().joinToString(" ")
