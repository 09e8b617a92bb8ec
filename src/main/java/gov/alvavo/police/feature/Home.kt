/*
 * Hosts the home screen, where a Compose tree drives a HomeViewModel that takes user and lifecycle
 * events and publishes a UI state plus one-shot actions. The state decides what is drawn, and the
 * privacy dialogs take precedence over the refuge and new-version dialogs. Actions become activity
 * starts, the store page, the launch dialog chain or process exit. After privacy is accepted, a
 * launch dialog and then a teaching dialog are shown in turn, each able to fire an external
 * intent. While resumed, the activity listens on three Analytics channels and turns any delivered
 * data into a badge refresh.
 */
package gov.alvavo.police.feature

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.PoliceAPP.R
import app.ui.PoliceDialog
import gov.alvavo.police.component.BaseComposeActivity
import mvi.CollectEffect
import gov.alvavo.police.feature.advance.SpecialPage
import gov.alvavo.police.feature.apply.ApplyPage
import gov.alvavo.police.feature.easy.EasyPage
import gov.alvavo.police.feature.explain.ExplainPage
import gov.alvavo.police.feature.fb.FbPage
import gov.alvavo.police.feature.guide.GuidePage
import gov.alvavo.police.feature.help.HelpPage
import app.home.HomeAction
import app.home.HomeDestination
import app.home.HomeEvent
import app.home.HomePrefs
import app.home.HomeScreen
import app.home.HomeViewModel
import app.home.LoadStatus
import gov.alvavo.police.feature.law.LawPage
import gov.alvavo.police.feature.office.OfficePage
import gov.alvavo.police.feature.office.RefugePage
import gov.alvavo.police.feature.report.ReportTraffic
import gov.alvavo.police.feature.setting.SettingPage
import gov.alvavo.police.feature.sos.SosPage
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import app.media2.IntentFactory
import kotlin.system.exitProcess
import androidx.compose.runtime.currentComposer
import policy.PrivacyExitConfirmDialog
import policy.PrivacyPolicyDialogKt.PrivacyPolicyDialog
import theme.PoliceTheme
import app.api.util.Analytics
import app.api.util.DataListener

class Home : BaseComposeActivity() {

    private companion object

    private var viewModel: HomeViewModel? = null
    /**
     * Built on first access, which happens when the view model factory calls getRepository, so
     * each activity instance holds at most one HomePrefs and every search it forwards goes to
     * recordUsage.
     */
    private val searchHandlerLazy = lazy { createSearchHandler() }
    /**
     * One shared listener instance is kept so that removeListener in onPause matches the exact
     * object that onResume added. The payload is ignored, and each delivery only asks the model to
     * refresh badges.
     */
    private val dataListener = DataListener { onEvent(it) }

    /**
     * Runs on the PrivacyAccepted action. Both of its buttons lead on to the teaching dialog, so
     * the user sees the two dialogs in order whichever button is chosen.
     */
    private fun showLaunchDialog() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        showAlertDialog(
            getString(R.string.launch_a_msg),
            getString(R.string.launch_a_ok),
            DialogInterface.OnClickListener { dialog, which ->
                onLaunchConfirm(dialog, which)
            },
            getString(R.string.launch_a_cancel),
            DialogInterface.OnClickListener { dialog, which ->
                onLaunchCancel(dialog, which)
            },
        )
    }

    private fun onLaunchConfirm(dialog: DialogInterface, which: Int) {
        // The dialog is dismissed and the teaching dialog queued before the store intent fires. If
        // no app handles the market scheme, the exception is swallowed and only the teaching
        // dialog remains.
        dialog.dismiss()
        showTeachDialog()
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=tw.gov.npa.videocall"),
        )
        try {
            startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    private fun onLaunchCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        showTeachDialog()
    }

    private fun onEvent(data: Any?) {
        viewModel?.sendEvent(HomeEvent.BadgesChanged.INSTANCE)
    }

    /**
     * Any Throwable from setting up the image loader is swallowed, so onCreate goes on to build
     * the UI even if this step fails.
     */
    private fun initServices() {
        try {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this))
        } catch (ignored: Throwable) {
        }
    }

    /**
     * The privacy dialog calls this. ACTION_DIAL opens the dialer with the number filled in and
     * does not place the call, and a failure to start it is ignored.
     */
    private fun dial(phoneNum: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum))
            startActivity(intent)
        } catch (ignored: Throwable) {
        }
    }

    private fun getRepository(): HomePrefs {
        return searchHandlerLazy.value
    }

    private fun navigateTo(destination: HomeDestination) {
        // The when is used as an expression, so it must cover every HomeDestination value, and a
        // new destination will not compile until it gets a branch here.
        val targetClass = when (destination) {
            HomeDestination.GUIDE -> GuidePage::class.java
            HomeDestination.APPLY -> ApplyPage::class.java
            HomeDestination.SPECIAL -> SpecialPage::class.java
            HomeDestination.LAW -> LawPage::class.java
            HomeDestination.REPORT_TRAFFIC -> ReportTraffic::class.java
            HomeDestination.EASY -> EasyPage::class.java
            HomeDestination.FACEBOOK -> FbPage::class.java
            HomeDestination.OFFICE -> OfficePage::class.java
            HomeDestination.EXPLAIN -> ExplainPage::class.java
            HomeDestination.HELP -> HelpPage::class.java
            HomeDestination.REFUGE -> RefugePage::class.java
            HomeDestination.SOS -> SosPage::class.java
            HomeDestination.SETTING -> SettingPage::class.java
        }
        startActivity(Intent(baseContext, targetClass))
    }

    private fun createSearchHandler(): HomePrefs {
        return HomePrefs { s -> search(s) }
    }

    private fun search(query: String) {
        taipeiApp.recordUsage(query)
    }

    private fun showTeachDialog() {
        showAlertDialog(
            getString(R.string.launch_a_teachmsg),
            getString(R.string.launch_a_teachok),
            DialogInterface.OnClickListener { dialog, which ->
                onTeachConfirm(dialog, which)
            },
            getString(R.string.launch_a_teachcancel),
            DialogInterface.OnClickListener { dialog, which ->
                onTeachCancel(dialog, which)
            },
        )
    }

    private fun onTeachConfirm(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://app.example/PDF/AppOperationManual.pdf"),
        )
        startActivity(intent)
    }

    private fun onTeachCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun getLocalizedString(stringId: Int): String {
        return getString(stringId)
    }

    /**
     * The title and services are set up before setContent, so the image loader is initialised
     * before any composable can load images.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleById(R.string.home_a11y_pane)
        initServices()
        setContent {
            PoliceTheme {
                // viewModel() keeps the instance in the activity's ViewModelStore, so the factory
                // runs only when no model is stored yet and later recompositions reuse the same
                // one.
                val viewModel: HomeViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
                    factory = object : androidx.lifecycle.ViewModelProvider.Factory {
                        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                            return HomeViewModel(
                                repository = getRepository(),
                                currentVersionName = "5.0.83",
                            ) as T
                        }
                    },
                )
                // The field is assigned during composition so that onPause, onResume and onEvent
                // can reach the model. It stays null until the first composition, which comes
                // after the first onResume: that first Resumed is sent here instead.
                this@Home.viewModel = viewModel
                // Keyed on the model, this effect sends Resumed once when the model enters
                // composition rather than on every recomposition. Later resumes are reported by
                // onResume.
                LaunchedEffect(viewModel) { viewModel.sendEvent(HomeEvent.Resumed.INSTANCE) }

                val state by viewModel.uiState.collectAsStateWithLifecycle()
                // Each action is handled once as it arrives from effectFlow. ExitApp ends the
                // whole process with status 0 rather than just finishing the activity.
                CollectEffect(viewModel.effectFlow) { action ->
                    when (action) {
                        is HomeAction.Navigate -> navigateTo(action.destination)
                        is HomeAction.OpenPlayStore -> IntentFactory.getInstance().openMarket(this@Home, "com.PoliceAPP")
                        is HomeAction.PrivacyAccepted -> showLaunchDialog()
                        is HomeAction.ExitApp -> exitProcess(0)
                    }
                }

                HomeScreen(
                    state = state,
                    onEvent = viewModel::sendEvent,
                    onQuickAction = viewModel::handleAction,
                )

                // While privacy consent is required, state.dialog is not drawn at all, so a
                // pending refuge or version dialog waits until consent is resolved.
                when {
                    state.privacyRequired -> {
                        PrivacyPolicyDialog(
                            { viewModel.sendEvent(HomeEvent.PrivacyAgreed.INSTANCE) },
                            { viewModel.sendEvent(HomeEvent.PrivacyDisagreed.INSTANCE) },
                            ::dial, currentComposer, 0,
                        )
                        // The exit confirmation is drawn on top of the still-open privacy dialog
                        // rather than replacing it.
                        if (state.privacyExitConfirm) {
                            PrivacyExitConfirmDialog.showExitConfirmDialog(
                                { viewModel.sendEvent(HomeEvent.PrivacyExitConfirmed.INSTANCE) },
                                { viewModel.sendEvent(HomeEvent.PrivacyExitCancelled.INSTANCE) },
                            currentComposer, 0)
                        }
                    }
                    else -> {
                        when (val dialog = state.dialog) {
                            is LoadStatus.Refuge -> {
                                // The refuge prompt passes only a confirm label and leaves the
                                // cancel label and title null.
                                PoliceDialog.showDialog(
                                    getLocalizedString(R.string.home_a_refugemsg),
                                    { viewModel.sendEvent(HomeEvent.RefugeConfirmed.INSTANCE) },
                                    { viewModel.sendEvent(HomeEvent.DialogDismissed.INSTANCE) },
                                    getLocalizedString(R.string.home_a_refugeok),
                                null, null, currentComposer, 0, 48)
                            }
                            is LoadStatus.NewVersion -> {
                                PoliceDialog.showDialog(
                                    getLocalizedString(R.string.new_version_tip).replace("{version}", dialog.version),
                                    { viewModel.sendEvent(HomeEvent.VersionUpdateConfirmed.INSTANCE) },
                                    { viewModel.sendEvent(HomeEvent.DialogDismissed.INSTANCE) },
                                    getLocalizedString(R.string.version_yes),
                                    getLocalizedString(R.string.version_no),
                                    getLocalizedString(R.string.version_title),
                                currentComposer, 0, 0)
                            }
                            // When there is no dialog, or the status is any other kind, nothing is
                            // drawn over the home screen.
                            null -> {}
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Before the first composition the field is still null, so this Paused is dropped. The
        // model only sees pauses after it exists.
        viewModel?.sendEvent(HomeEvent.Paused.INSTANCE)
        // The removals mirror the three adds in onResume, so badge refreshes arrive only while the
        // activity is in the foreground.
        Analytics.getInstance().removeListener("2", dataListener)
        Analytics.getInstance().removeListener("3", dataListener)
        Analytics.getInstance().removeListener("5", dataListener)
    }

    override fun onResume() {
        super.onResume()
        // This reaches the model only from the second resume on. The first Resumed comes from the
        // LaunchedEffect in onCreate.
        viewModel?.sendEvent(HomeEvent.Resumed.INSTANCE)
        Analytics.getInstance().addListener("2", dataListener)
        Analytics.getInstance().addListener("3", dataListener)
        Analytics.getInstance().addListener("5", dataListener)
    }
}
