@file:JvmName("MinifiedCalls")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// Kotlin calls of members whose JVM names Java cannot write, for the minified-name shims beside
// this file.

/** BackgroundKt.background-bw27NRU(modifier, color, shape) */
fun backgroundColor(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
