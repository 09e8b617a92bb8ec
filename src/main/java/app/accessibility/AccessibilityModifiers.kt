package app.accessibility

import accessibility.accessibleDescription as describe
import accessibility.errorSemantics
import accessibility.excludeFromAccessibility
import androidx.compose.ui.Modifier

/** Accessibility modifiers under the names the photo and declaration sections use (see accessibility). */

fun Modifier.accessibleDescription(description: String): Modifier = describe(description)

fun Modifier.accessibleError(message: String?): Modifier = errorSemantics(message)

fun Modifier.accessibilityError(message: String?): Modifier = errorSemantics(message)

fun Modifier.hiddenFromAccessibility(): Modifier = excludeFromAccessibility()
