/*
 * Shows the detail of one report. It reads the "inform_id" extra, builds a ReportDetailViewModel
 * with a ReportDetailFetcher through an inline factory, and renders reportDetailScreen from the
 * view model's state, collected in step with the lifecycle. A RecordMissing effect or the screen's
 * back action ends the activity.
 */
package gov.alvavo.police.feature.report

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.PoliceAPP.R
import gov.alvavo.police.component.BaseComposeActivity
import mvi.collectEffect
import report.ReportDetailEffect
import report.ReportDetailFetcher
import report.ReportDetailViewModel
import report.reportDetailScreen
import theme.AppTheme

class ReportDetailPage : BaseComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleById(R.string.report_detail_title)
        // The safe call and the nullable getter leave informId null when there is no intent or no
        // extra, and that null is passed unchanged to the view model.
        val informId = intent?.getStringExtra("inform_id")

        setContent {
            AppTheme {
                // The factory runs only when no ReportDetailViewModel is stored yet, so the
                // informId captured here is used once and the instance is kept across
                // configuration changes.
                val viewModel: ReportDetailViewModel = viewModel(
                    factory = object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            ReportDetailViewModel(ReportDetailFetcher(), informId) as T
                    },
                )
                val state by viewModel.uiState.collectAsStateWithLifecycle()

                collectEffect(viewModel.effectFlow) { effect ->
                    when (effect) {
                        // A missing record closes the page instead of showing an empty detail.
                        ReportDetailEffect.RecordMissing.instance -> finish()
                    }
                }

                reportDetailScreen(state = state, onBack = ::finish)
            }
        }
    }

    companion object
}
