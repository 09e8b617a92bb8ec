/*
 * Draws the time dialog from a ReportTimePickerHost's state each time it composes. While the host
 * is visible it reads the title, hour and minute, builds two remembered callbacks and passes them
 * to ReportTimePickerDialog; when the host is hidden it adds nothing. Both callbacks hide the
 * dialog first and then call the host's current listener.
 */
package report.picker;


import androidx.compose.runtime.o_2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ReportTimePickerHostContent implements Function2 {
    final ReportTimePickerHost host;

    ReportTimePickerHostContent(ReportTimePickerHost host) {
        this.host = host;
    }

    /**
     * Visibility is cleared before the listener runs, so a dismiss listener that calls show again
     * leaves the dialog visible.
     */
    private static final Unit hideAndDismiss(ReportTimePickerHost reportTimePickerHost) {
        ReportTimePickerHost.accessSetVisible(reportTimePickerHost, false);
        ReportTimePickerHost.accessOnDismiss(reportTimePickerHost).run();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Clears visible and then hands the chosen hour and minute to the listener in that order,
     * unchanged.
     */
    private static final Unit hideAndConfirm(ReportTimePickerHost reportTimePickerHost, int i, int i2) {
        ReportTimePickerHost.accessSetVisible(reportTimePickerHost, false);
        ReportTimePickerHost.accessOnConfirm(reportTimePickerHost).onTimeConfirmed(i, i2);
        return kotlin.Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-240546448, i, -1, "gov.alvavo.police.feature.report.picker.ReportTimePickerHost.<anonymous>.<anonymous> (ReportTimePickerHost.kt:29)");
            }

            // While visible is false none of the reads below happen and the dialog drops out of
            // the composition.
            if (ReportTimePickerHost.accessVisible(host)) {
                String title = ReportTimePickerHost.accessTitle(host);
                int hour = ReportTimePickerHost.accessHour(host);
                int minute = ReportTimePickerHost.accessMinute(host);
                composer.startReplaceGroup(5004770);
                boolean invalid = composer.changedInstance(host);
                ReportTimePickerHost timeHost = host;
                Object rememberedValue = composer.rememberedValue();
                // The dismiss lambda is cached under the same rule as the confirm lambda below,
                // and it reaches the current onDismiss through the host.
                if (invalid || rememberedValue == o_2.a.a()) {
                    rememberedValue = (Function0<Unit>) () -> hideAndDismiss(timeHost);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 dismiss = (Function0) rememberedValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                boolean invalid1 = composer.changedInstance(host);
                ReportTimePickerHost timeHost2 = host;
                Object rememberedValue2 = composer.rememberedValue();
                if (invalid1 || rememberedValue2 == o_2.a.a()) {
                    // A lambda is rebuilt only when composer.changedInstance(host) is true or nothing is cached.
                    // It looks up onConfirm through the host when called, so the latest listener
                    // is used.
                    rememberedValue2 = (Function2<Integer, Integer, Unit>) (h, m) -> hideAndConfirm(timeHost2, (int) h, (int) m);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function2 onConfirm = (Function2) rememberedValue2;
                composer.endReplaceGroup();
                // The dialog receives the hour and minute that show stored, along with the two
                // remembered callbacks.
                ReportTimePickerDialogKt.ReportTimePickerDialog(title, hour, minute, dismiss, onConfirm, composer, 0);
            }

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Adapts the untyped Function2 call to content and returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
