/*
 * Lists past reports and opens their details. A DefaultReportHistoryRepository is built lazily
 * from the application context and handed to ReportHistoryViewModel through an inline factory.
 * Screen events go to sendEvent, and a Load action is sent on every resume, so the list is
 * reloaded after returning from a detail page. The view model's navigation effects open
 * ReportDetailPage with the chosen id, close this page, or speak a filter summary through
 * accessibility.
 */
package gov.alvavo.police.feature.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.PoliceAPP.R
import gov.alvavo.police.component.BaseComposeActivity
import report.history.DefaultReportHistoryRepository
import report.history.HistoryAction
import report.history.HistoryEffect
import history.HistoryNavigation
import report.history.ReportHistoryScreen
import report.history.ReportHistoryViewModel
import mvi.collectEffect
import theme.AppTheme

class ReportHistoryPage : BaseComposeActivity() {
    /**
     * applicationContext is read only on first use, inside the factory after onCreate has started.
     * The application context does not belong to this activity, so the repository held by the view
     * model does not keep the activity itself.
     */
    private val repository by lazy {
        val applicationContext = applicationContext
        DefaultReportHistoryRepository(applicationContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleById(R.string.report_record)
        setContent {
            AppTheme {
                val viewModel: ReportHistoryViewModel = viewModel(
                    factory = object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            ReportHistoryViewModel(
                                repository = getRepository()
                            ) as T
                    },
                )
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                val view = LocalView.current
                val context = LocalContext.current

                // The block runs on each ON_RESUME, including the first. It restarts if the
                // viewModel key changes. The pause and dispose callback is empty because there is
                // nothing to undo.
                LifecycleResumeEffect(viewModel) {
                    viewModel.sendEvent(HistoryAction.Load.INSTANCE)
                    onPauseOrDispose { }
                }

                // The when covers OpenDetail, Close and Announce, and Announce carries a
                // HistoryEffect that announceFilter turns into text.
                collectEffect(viewModel.effectFlow) { effect ->
                    when (effect) {
                        is HistoryNavigation.OpenDetail -> launchDetail(effect.id)
                        HistoryNavigation.Close -> finish()
                        is HistoryNavigation.Announce -> view.announceForAccessibility(
                            announceFilter(context, effect.filter)
                        )
                    }
                }

                ReportHistoryScreen(
                    state = state,
                    onEvent = viewModel::sendEvent,
                    onBack = ::finish,
                )
            }
        }
    }

    /**
     * For Filtered, the label resource is resolved first and then placed with the count into the
     * announcement template. For example, a filter labelled "Closed" with count 3 fills both
     * placeholders. Any other effect yields an empty string.
     */
    private fun announceFilter(context: Context, effect: HistoryEffect): String {
        return when (effect) {
            is HistoryEffect.Filtered -> {
                context.getString(
                    R.string.report_history_filtered_announce,
                    context.getString(effect.filter.labelRes),
                    effect.count,
                )
            }

            else -> ""
        }
    }

    /**
     * The factory calls this under the JVM name repositoryInstance, and the first call creates the
     * lazy repository.
     */
    @JvmName("repositoryInstance")
    private fun getRepository(): DefaultReportHistoryRepository = repository

    private fun launchDetail(id: String) {
        // The "inform_id" key must match the one ReportDetailPage reads, or the detail page gets a
        // null id.
        startActivity(Intent(baseContext, ReportDetailPage::class.java).putExtra("inform_id", id))
    }
}
