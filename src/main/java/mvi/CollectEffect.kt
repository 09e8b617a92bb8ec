/*
 * Collects a flow of one-off effects in Compose only while the lifecycle owner is at least
 * STARTED; the lowercase wrapper just forwards to it.
 */
package mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Composable
fun <F : UiEffect> CollectEffect(
    effectFlow: Flow<F>,
    onEffect: suspend (F) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keying on both the flow and the owner restarts collection when either one changes.
    LaunchedEffect(effectFlow, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            effectFlow.collect { effect ->
                onEffect(effect)
            }
        }
    }
}

/** The report pages call [CollectEffect] under this name. */
@Composable
fun <F : UiEffect> collectEffect(
    effectFlow: Flow<F>,
    onEffect: suspend (F) -> Unit
) = CollectEffect(effectFlow, onEffect)
