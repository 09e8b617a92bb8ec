/*
 * Builds the submit button. renderContent passes SubmitSectionKt.SubmitSection a cached handler
 * that runs the host's submit listener, plus an enabled flag computed from the host's agreed and
 * submitting state.
 */
package app.report2;

import androidx.compose.runtime.o_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SubmitContent implements Function2 {
    final ReportFormHost host;

    SubmitContent(ReportFormHost host) {
        this.host = host;
    }

    /**
     * Fetches onSubmit when the button fires, so setOnSubmit can replace it after the view is
     * built.
     */
    private static final Unit submit(ReportFormHost host) {
        ReportFormHost.getOnSubmitStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1264760163, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:364)");
            }
            // Cached per host instance like the other sections' handlers, so the button keeps the
            // same lambda across runs.
            composer.startReplaceGroup(5004770);
            boolean submitInvalid = composer.changedInstance(host);
            ReportFormHost submitHost = host;
            Object submitCached = composer.rememberedValue();
            if (submitInvalid || submitCached == o_2.a.a()) {
                submitCached = (Function0<Unit>) () -> submit(submitHost);
                composer.updateRememberedValue(submitCached);
            }
            Function0 onSubmit = (Function0) submitCached;
            composer.endReplaceGroup();
            // Enabled is isAgreed() && !isSubmitting(): agreed true with submitting false gives
            // true, and setSubmitting(true) turns it false on the next composition. The &&
            // short-circuits, so while agreed is false, submitting is not read in that run.
            SubmitSectionKt.SubmitSection(onSubmit, host.isAgreed() && !host.isSubmitting(),
                    androidx.compose.foundation.layout.z_2.m(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 0.0F, x2.MinifiedCalls.dp(8), 7, null), composer, 384, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderContent((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
