/*
 * Events from the UI queue in an unlimited channel, and one coroutine in viewModelScope takes them
 * in order: it passes each event with the current state to reduce and emits the result as the new
 * state. One-off effects travel through a separate buffered channel that is read as effectFlow.
 * updateState changes the state directly, outside that event loop.
 */
package mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseViewModel<S : UiState, E : UiEvent, F : UiEffect> : ViewModel() {

    private val state: MutableStateFlow<S> by lazy { MutableStateFlow(createInitialState()) }
    private val events = Channel<E>(Channel.UNLIMITED)
    private val effects = Channel<F>(Channel.BUFFERED)
    val effectFlow: Flow<F> = effects.receiveAsFlow()

    val uiState: StateFlow<S>
        get() = state

    init {
        viewModelScope.launch {
            events.receiveAsFlow().collect { event ->
                val currentState = state.value
                // A null result from reduce leaves the state as it was.
                reduce(event, currentState)?.let { newState ->
                    state.emit(newState)
                }
            }
        }
    }

    protected abstract fun createInitialState(): S
    protected abstract suspend fun reduce(event: E, state: S): S?

    fun sendEvent(event: E) {
        events.trySend(event)
    }

    protected fun sendEffect(effect: F) = viewModelScope.launch {
        effects.send(effect)
    }

    protected fun updateState(transform: (S) -> S) {
        state.update { transform(it) }
    }
}
