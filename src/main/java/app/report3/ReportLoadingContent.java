/*
 * Composable body placed inside the app theme by ReportLoadingHost. On each composition it reads
 * the host's visibility and, only when it is true, draws ReportLoadingDialog with the host's
 * current message.
 */
package app.report3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders the report loading dialog only while the host reports visible state.
 */
final class ReportLoadingContent implements Function2 {
	final ReportLoadingHost host;

	ReportLoadingContent(ReportLoadingHost reportloadinghost) {host = reportloadinghost;}

	public final void renderContent(Composer composer, int changed) {
		// When Compose reports that skipping is allowed, the previous output is reused and nothing
		// below is evaluated.
		if ((changed & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			// Trace start and end are both guarded by the same check, so they stay paired.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1362542322, changed, -1, "gov.alvavo.police.feature.report.loading.ReportLoadingHost.<anonymous>.<anonymous> (ReportLoadingHost.kt:36)");
			}
			if (ReportLoadingHost.visibleOf(host)) {
				ReportLoadingDialogKt.ReportLoadingDialog(ReportLoadingHost.messageOf(host), composer, 0);
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		// Adapts the untyped Function2 call by unboxing the change flags and returning Unit.
		renderContent((Composer) composer, ((Number) changed).intValue());
		return Unit.INSTANCE;
	}
}
