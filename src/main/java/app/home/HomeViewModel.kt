/*
 * Turns home-screen events into UI state and one-shot effects through the reduce method that
 * BaseViewModel requires. Repository reads and writes run in viewModelScope coroutines on
 * ioDispatcher, and their results come back through updateState. Each resume starts three
 * independent jobs: the logout check, the badge refresh and the store-version check. Branches that
 * only start work or send an effect return null. Dialog and privacy branches return a copied
 * state.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mvi.BaseViewModel

class HomeViewModel(
    private val repository: HomeCallbacks,
    private val currentVersionName: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel<HomeUiState, HomeEvent, HomeAction>() {
    /**
     * privacyRequired starts true until the repository reports agreement; the exit prompt is off,
     * all three badge counts are 0, and no dialog is shown.
     */
    override fun createInitialState(): HomeUiState =
        HomeUiState(!repository.isPrivacyAgreed(), false, 0, 0, 0, null)

    override suspend fun reduce(event: HomeEvent, state: HomeUiState): HomeUiState? =
        when (event) {
            is HomeEvent.Resumed -> {
                // Each of these calls launches its own coroutine and returns at once, so the three
                // run concurrently and may finish in any order.
                checkLogout()
                refreshBadges()
                checkStoreVersion()
                null
            }
            is HomeEvent.Paused ->
                run { viewModelScope.launch { withContext(ioDispatcher) { repository.recordLogout() } }; null }
            is HomeEvent.BadgesChanged ->
                run { refreshBadges(); null }
            is HomeEvent.MenuClicked -> {
                // Usage is recorded only when the item has a non-null code, but navigation happens
                // either way.
                event.item.code?.let { recordUsage(it) }
                sendEffect(HomeAction.Navigate(event.item.destination))
                null
            }
            is HomeEvent.SettingClicked -> {
                sendEffect(HomeAction.Navigate(HomeDestination.SETTING))
                null
            }
            is HomeEvent.RefugeConfirmed -> {
                sendEffect(HomeAction.Navigate(HomeDestination.REFUGE))
                // The three badge counts are passed back in their own positions, so only the final
                // dialog argument changes, to null; the same copy closes the version dialog below.
                state.copy(state.privacyRequired, state.privacyExitConfirm, state.badgeCount(HomeMenuItem.GUIDE), state.badgeCount(HomeMenuItem.LEGAL), state.badgeCount(HomeMenuItem.EXPLAIN), null)
            }
            is HomeEvent.VersionUpdateConfirmed -> {
                sendEffect(HomeAction.OpenPlayStore.INSTANCE)
                state.copy(state.privacyRequired, state.privacyExitConfirm, state.badgeCount(HomeMenuItem.GUIDE), state.badgeCount(HomeMenuItem.LEGAL), state.badgeCount(HomeMenuItem.EXPLAIN), null)
            }
            is HomeEvent.DialogDismissed ->
                state.copy(state.privacyRequired, state.privacyExitConfirm, state.badgeCount(HomeMenuItem.GUIDE), state.badgeCount(HomeMenuItem.LEGAL), state.badgeCount(HomeMenuItem.EXPLAIN), null)
            is HomeEvent.PrivacyAgreed -> {
                // The agreement write is not awaited, so privacyRequired drops to false right
                // away, whether or not the write has finished.
                viewModelScope.launch { withContext(ioDispatcher) { repository.markPrivacyAgreed() } }
                sendEffect(HomeAction.PrivacyAccepted.INSTANCE)
                state.copy(false, state.privacyExitConfirm, state.badgeCount(HomeMenuItem.GUIDE), state.badgeCount(HomeMenuItem.LEGAL), state.badgeCount(HomeMenuItem.EXPLAIN), state.dialog)
            }
            is HomeEvent.PrivacyDisagreed ->
                state.copy(state.privacyRequired, true, state.badgeCount(HomeMenuItem.GUIDE), state.badgeCount(HomeMenuItem.LEGAL), state.badgeCount(HomeMenuItem.EXPLAIN), state.dialog)
            is HomeEvent.PrivacyExitConfirmed -> {
                sendEffect(HomeAction.ExitApp.INSTANCE)
                null
            }
            is HomeEvent.PrivacyExitCancelled ->
                state.copy(state.privacyRequired, false, state.badgeCount(HomeMenuItem.GUIDE), state.badgeCount(HomeMenuItem.LEGAL), state.badgeCount(HomeMenuItem.EXPLAIN), state.dialog)
            else -> null
        }

    private fun checkLogout() {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                // With the 30-minute timeout, a resume at 10,000,000 ms gives a threshold of
                // 8,200,000, so a stored logout time of 8,000,000 clears the user id.
                if (repository.getLogoutTime() <= System.currentTimeMillis() - LOGOUT_TIMEOUT_MILLIS) {
                    repository.clearUserId()
                }
                // The new timestamp is written after the comparison, so the check always reads the
                // value left by the previous pause or resume.
                repository.recordLogout()
            }
        }
    }

    private fun refreshBadges() {
        viewModelScope.launch {
            // The three counts are read one after another, then written in a single updateState so
            // the badges never show a partial refresh.
            val pending = withContext(ioDispatcher) { repository.getPendingCount() }
            val legal = withContext(ioDispatcher) { repository.getLegalCount() }
            val notice = withContext(ioDispatcher) { repository.getNoticeCount() }
            updateState { it.copy(it.privacyRequired, it.privacyExitConfirm, pending, legal, notice, it.dialog) }
        }
    }

    private fun checkStoreVersion() {
        viewModelScope.launch {
            // A null latest version ends the coroutine without touching state.
            val latest = withContext(ioDispatcher) { repository.getLatestVersion() } ?: return@launch
            if (!isUpToDate(latest, currentVersionName)) {
                updateState {
                    // While privacy agreement is still required, the state is returned unchanged,
                    // so the version dialog never opens over the privacy prompt.
                    if (!it.privacyRequired) it.copy(it.privacyRequired, it.privacyExitConfirm, it.badgeCount(HomeMenuItem.GUIDE), it.badgeCount(HomeMenuItem.LEGAL), it.badgeCount(HomeMenuItem.EXPLAIN), LoadStatus.NewVersion(latest)) else it
                }
            }
        }
    }

    /**
     * The returned Job is ignored by both callers.
     */
    private fun recordUsage(code: String): Job =
        viewModelScope.launch { withContext(ioDispatcher) { repository.recordUsage(code) } }

    /**
     * Reacts to a secondary-menu action: refuge opens its dialog, every other action
     * navigates to its destination.
     */
    fun handleAction(action: SecondaryMenuItem) {
        action.code?.let { recordUsage(it) }
        // Refuge only opens a dialog here; navigation to REFUGE waits for the RefugeConfirmed
        // event.
        if (action == SecondaryMenuItem.REFUGE) {
            updateState { it.copy(it.privacyRequired, it.privacyExitConfirm, it.badgeCount(HomeMenuItem.GUIDE), it.badgeCount(HomeMenuItem.LEGAL), it.badgeCount(HomeMenuItem.EXPLAIN), LoadStatus.Refuge) }
        } else {
            sendEffect(HomeAction.Navigate(action.destination))
        }
    }

    companion object {
        private const val LOGOUT_TIMEOUT_MILLIS = 30 * 60 * 1000L

        /** Returns true if [nowVersion] is up-to-date (>= [latestVersion]). */
        fun isUpToDate(latestVersion: String, nowVersion: String): Boolean {
            // Example: now "1.2.10" against latest "1.3.0" ties at index 0, then 3 > 2 at index 1
            // returns false.
            val parsedNow = nowVersion.split(".")
            val parsedServer = latestVersion.split(".")
            if (parsedNow.size == 3 && parsedServer.size == 3) {
                for (i in 0..2) {
                    val server = parsedServer[i].toIntOrNull() ?: return true
                    val now = parsedNow[i].toIntOrNull() ?: return true
                    if (server > now) return false
                    if (server < now) return true
                }
            }
            // Reached when all three parts are equal or either string lacks exactly three parts,
            // so a malformed version never triggers the update dialog.
            return true
        }
    }
}
