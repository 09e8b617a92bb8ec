package report.picker;

import ac.d0_2;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.y_2;

import oc.p_2;

/**
 * Draws the time picker dialog only while the host says it is visible.
 */
final class ReportTimePickerHostContent implements p_2 {
    final ReportTimePickerHost host;

    ReportTimePickerHostContent(ReportTimePickerHost host) {
        this.host = host;
    }

    /**
     * Hides before running the listener, so a listener that calls show again leaves the dialog
     * open.
     */
    private static final d0_2 hideAndDismiss(ReportTimePickerHost reportTimePickerHost) {
        ReportTimePickerHost.accessSetVisible(reportTimePickerHost, false);
        ReportTimePickerHost.accessOnDismiss(reportTimePickerHost).run();
        return d0_2.a;
    }

    /**
     * The hour and minute reported are those the dialog passes in, not the initial values from
     * show.
     */
    private static final d0_2 hideAndConfirm(ReportTimePickerHost reportTimePickerHost, int i, int i2) {
        ReportTimePickerHost.accessSetVisible(reportTimePickerHost, false);
        ReportTimePickerHost.accessOnConfirm(reportTimePickerHost).onTimeConfirmed(i, i2);
        return d0_2.a;
    }

    public final void content(o_2 composer, int i) {
        if ((i & 3) == 2 && composer.r()) {
            composer.y();
        } else {
            if (y_2.P()) {
                y_2.Y(-240546448, i, -1, "gov.alvavo.police.feature.report.picker.ReportTimePickerHost.<anonymous>.<anonymous> (ReportTimePickerHost.kt:29)");
            }

            // The title, hour and minute are re-read on each pass, so calling show again updates
            // an open dialog.
            if (ReportTimePickerHost.accessVisible(host)) {
                String title = ReportTimePickerHost.accessTitle(host);
                int hour = ReportTimePickerHost.accessHour(host);
                int minute = ReportTimePickerHost.accessMinute(host);
                composer.U(5004770);
                boolean invalid = composer.k(host);
                ReportTimePickerHost timeHost = host;
                Object rememberedValue = composer.f();
                if (invalid || rememberedValue == o_2.a.a()) {
                    rememberedValue = (oc.a_2<d0_2>) () -> hideAndDismiss(timeHost);
                    composer.K(rememberedValue);
                }
                oc.a_2 dismiss = (oc.a_2) rememberedValue;
                composer.J();
                composer.U(5004770);
                boolean invalid1 = composer.k(host);
                ReportTimePickerHost timeHost2 = host;
                Object rememberedValue2 = composer.f();
                if (invalid1 || rememberedValue2 == o_2.a.a()) {
                    // A lambda is rebuilt only when composer.k(host) is true or nothing is cached.
                    // It looks up onConfirm through the host when called, so the latest listener
                    // is used.
                    rememberedValue2 = (p_2<Integer, Integer, d0_2>) (h, m) -> hideAndConfirm(timeHost2, (int) h, (int) m);
                    composer.K(rememberedValue2);
                }
                p_2 onConfirm = (p_2) rememberedValue2;
                composer.J();
                ReportTimePickerDialogKt.ReportTimePickerDialog(title, hour, minute, dismiss, onConfirm, composer, 0);
            }

            if (y_2.P()) {
                y_2.X();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((o_2) composer, ((Number) changed).intValue());
        return d0_2.a;
    }
}
