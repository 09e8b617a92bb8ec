package history

import mvi.UiEffect
import report.history.HistoryEffect

/** Effects the report history view model sends to ReportHistoryPage. */
sealed interface HistoryNavigation : UiEffect {
    /** Open the detail page of the report with this inform id. */
    data class OpenDetail(val id: String) : HistoryNavigation

    /** Leave the history page, back to the report form. */
    data object Close : HistoryNavigation

    /** Announce the result of a filter change to accessibility services. */
    data class Announce(val filter: HistoryEffect) : HistoryNavigation
}
