package mvi

/** Marker of a screen's state held by a [BaseViewModel]. */
interface UiState

/** Marker of an event a screen sends to its view model. */
interface UiEvent

/** Marker of a one-off effect a view model sends back to its screen. */
interface UiEffect

/** An effect that is an action for the screen to carry out (navigate, open the store ...). */
interface UiAction : UiEffect

/** An event that is the user's intent. */
interface UiIntent : UiEvent

/** An event that is the user's action on a list screen. */
interface Action : UiEvent
