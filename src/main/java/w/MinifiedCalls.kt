@file:JvmName("MinifiedCalls")

package w

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

// Kotlin call of the $default bridge that the minified-name shim g0_2 stands for; Java calls the
// suspend function with its continuation last, after the mask. An Offset travels as its packed long.

/**
 * TapGestureDetectorKt.detectTapGestures$default(scope, onDoubleTap, onLongPress, onPress, onTap, mask):
 * bits 1, 2 and 8 leave onDoubleTap, onLongPress and onTap to their default, null. The default of onPress
 * (bit 4) is private to the library, so that bit picks the call without onPress.
 */
suspend fun detectTapGesturesDefault(scope: PointerInputScope, onDoubleTap: ((Offset) -> Unit)?, onLongPress: ((Offset) -> Unit)?,
    onPress: (suspend PressGestureScope.(Offset) -> Unit)?, onTap: ((Offset) -> Unit)?, mask: Int) {
    val doubleTap = if (mask and 1 != 0) null else onDoubleTap
    val longPress = if (mask and 2 != 0) null else onLongPress
    val tap = if (mask and 8 != 0) null else onTap
    if (mask and 4 != 0) {
        scope.detectTapGestures(onDoubleTap = doubleTap, onLongPress = longPress, onTap = tap)
    } else {
        scope.detectTapGestures(doubleTap, longPress, onPress!!, tap)
    }
}
