/*
 * Draws the option sheet from a ReportPickerSheetHost's state each time it composes. While the
 * host is visible it reads the title, options, selection and cancelable flag, builds two
 * remembered callbacks and passes everything to ReportPickerSheet; when the host is hidden it adds
 * nothing. Both callbacks hide the sheet first and then call the host's current listener.
 */
package report.picker;


import androidx.compose.runtime.o_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ReportPickerSheetHostContent implements Function2 {
    final ReportPickerSheetHost host;

    ReportPickerSheetHostContent(ReportPickerSheetHost host) {
        this.host = host;
    }

    /**
     * Visibility is cleared before the listener runs, so a dismiss listener that calls a show
     * method again leaves the sheet visible with the new data.
     */
    private static final Unit hideAndDismiss(ReportPickerSheetHost reportPickerSheetHost) {
        ReportPickerSheetHost.accessSetVisible(reportPickerSheetHost, false);
        ReportPickerSheetHost.accessOnDismiss(reportPickerSheetHost).run();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The index reported by the sheet is handed on to the listener unchanged, once the sheet is
     * hidden.
     */
    private static final Unit hideAndSelect(ReportPickerSheetHost reportPickerSheetHost, int i) {
        ReportPickerSheetHost.accessSetVisible(reportPickerSheetHost, false);
        ReportPickerSheetHost.accessOnSelect(reportPickerSheetHost).onOptionSelected(i);
        return kotlin.Unit.INSTANCE;
    }

    public final void content(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-300917618, i, -1, "gov.alvavo.police.feature.report.picker.ReportPickerSheetHost.<anonymous>.<anonymous> (ReportPickerSheetHost.kt:44)");
            }

            // The state is read inside this branch, so while visible is false nothing below runs
            // and the sheet drops out of the composition.
            if (ReportPickerSheetHost.accessVisible(host)) {
                String title = ReportPickerSheetHost.accessTitle(host);
                List options = ReportPickerSheetHost.accessOptions(host);
                int selectedIndex = ReportPickerSheetHost.accessSelectedIndex(host);
                boolean cancelable = ReportPickerSheetHost.accessCancelable(host);
                composer.startReplaceGroup(5004770);
                boolean invalid = composer.changedInstance(host);
                ReportPickerSheetHost sheetHost = host;
                Object rememberedValue = composer.rememberedValue();
                // A new lambda is stored only when composer.changedInstance(host) is true or no value is cached
                // yet. Otherwise the earlier one is reused.
                if (invalid || rememberedValue == o_2.a.a()) {
                    rememberedValue = (Function0<Unit>) () -> hideAndDismiss(sheetHost);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 dismiss = (Function0) rememberedValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                boolean invalid1 = composer.changedInstance(host);
                ReportPickerSheetHost selectHost = host;
                Object rememberedValue2 = composer.rememberedValue();
                // Rebuilt under the same condition as the dismiss lambda above. Because
                // hideAndSelect looks up onSelect through the host only when it is called, a
                // reused lambda still reaches the listener from the most recent show call.
                if (invalid1 || rememberedValue2 == o_2.a.a()) {
                    rememberedValue2 = (Function1<Integer, Unit>) index -> hideAndSelect(selectHost, (int) index);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function1 onSelect = (Function1) rememberedValue2;
                composer.endReplaceGroup();
                // The cancelable flag comes after the two callbacks in this argument list.
                ReportPickerSheetKt.ReportPickerSheet(title, options, selectedIndex, dismiss, onSelect, cancelable, composer, 0, 0);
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
