/*
 * Turns history actions into state changes and navigation effects. Load starts a coroutine that
 * shows cached records first and then replaces them with fetched ones. The other actions change
 * only the filter or send effects.
 */
package report.history

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import mvi.BaseViewModel
import history.HistoryNavigation
import kotlinx.coroutines.withContext

internal class ReportHistoryViewModel(
    private val repository: ReportHistoryRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel<ReportHistoryState, HistoryAction, HistoryNavigation>() {

    override fun createInitialState(): ReportHistoryState = ReportHistoryState()

    override suspend fun reduce(
        action: HistoryAction,
        state: ReportHistoryState
    ): ReportHistoryState? {
        return when (action) {
            HistoryAction.Load.INSTANCE -> {
                // loadHistory returns at once and its results reach the state later through
                // updateState, so this branch returns null.
                loadHistory()
                null
            }

            is HistoryAction.FilterSelected -> {
                // Picking the current filter again sends no announcement. The announced count is
                // taken from next, so it reflects the new filter.
                if (action.filter == state.filter) null else {
                    val next = state.copy(filter = action.filter)
                    sendEffect(HistoryNavigation.Announce(HistoryEffect.Filtered(action.filter, next.filteredRecords.size)))
                    next
                }
            }

            is HistoryAction.RecordClicked -> {
                sendEffect(HistoryNavigation.OpenDetail(action.informId))
                null
            }

            HistoryAction.GoReportClicked.INSTANCE -> {
                sendEffect(HistoryNavigation.Close)
                null
            }

            else -> null
        }
    }

    private fun loadHistory() {
        // Each Load launches a new coroutine, so repeated loads run side by side.
        viewModelScope.launch {
            // Cached records are read on ioDispatcher. An empty cache shows Loading; otherwise the
            // cached list appears right away.
            val cached = withContext(ioDispatcher) { repository.getRecords() }
            if (cached.isEmpty()) {
                updateState { it.copy(loadState = LoadState.Loading.INSTANCE) }
            } else {
                updateState { it.withLoadedHistory(cached) }
            }

            val result = repository.fetchRecords()
            // On failure, records already shown are kept and the state becomes Ready; only an
            // empty list turns into Error.
            if (result.isFailure) {
                updateState { state ->
                    if (state.records.isEmpty()) {
                        state.copy(loadState = LoadState.Error.INSTANCE)
                    } else {
                        state.copy(loadState = LoadState.Ready.INSTANCE)
                    }
                }
            } else {
                // A success that carries null is treated as an empty list.
                val records = result.getOrNull().orEmpty()
                updateState { state ->
                    state.withLoadedHistory(records)
                }
            }
        }
    }
}
