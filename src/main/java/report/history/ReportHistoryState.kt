package report.history

import mvi.UiState

/**
 * State of the report history screen: the load state, the selected filter and every loaded record.
 */
data class ReportHistoryState(
    val loadState: LoadState = LoadState.Loading.INSTANCE,
    val filter: ReportFilter = ReportFilter.ALL,
    val records: List<ReportHistoryRecord> = emptyList(),
) : UiState {
    /** The records the selected filter lets through. */
    val filteredRecords: List<ReportHistoryRecord>
        get() = records.filter { filter.matches(it) }

    /** No record was loaded at all. */
    val isEmpty: Boolean
        get() = records.isEmpty()

    /** Records exist, but none passes the selected filter. */
    val isFilterEmpty: Boolean
        get() = records.isNotEmpty() && filteredRecords.isEmpty()

    fun withLoadedHistory(history: List<ReportHistoryRecord>): ReportHistoryState =
        copy(loadState = LoadState.Ready.INSTANCE, records = history)
}

/** The history screen names the report status under this name. */
typealias ReportHistoryStatus = Status
