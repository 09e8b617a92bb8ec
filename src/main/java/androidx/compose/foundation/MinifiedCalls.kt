@file:JvmName("MinifiedCalls")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

// Kotlin calls of members whose JVM names Java cannot write, for the minified-name shims beside
// this file.

/** BackgroundKt.background-bw27NRU(modifier, color, shape) */
fun backgroundColor(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/** BackgroundKt.background-bw27NRU$default(modifier, color, shape, mask): bit 2 leaves shape to its default. */
fun backgroundColorDefault(modifier: Modifier, color: Long, shape: Shape?, mask: Int): Modifier =
    if (mask and 2 != 0) modifier.background(Color(color.toULong())) else modifier.background(Color(color.toULong()), shape!!)

/**
 * ClickableKt.clickable-XHw0xAI$default(modifier, enabled, onClickLabel, role, onClick, mask): bits 1, 2
 * and 4 leave enabled, onClickLabel and role to their defaults (true, null, null).
 */
@JvmName("clickableDefault")
fun clickableDefault(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role,
        onClick = onClick
    )
