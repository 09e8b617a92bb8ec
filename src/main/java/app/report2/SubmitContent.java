package app.report2;

import androidx.compose.runtime.o_2;
import androidx.compose.ui.d_2;

import oc.p_2;

import x2.i_2;

final class SubmitContent implements p_2 {
    final ReportFormHost host;

    SubmitContent(ReportFormHost host) {
        this.host = host;
    }

    /**
     * The listener is looked up at tap time, so a later setOnSubmit takes effect without
     * rebuilding the stored lambda.
     */
    private static final ac.d0_2 submit(ReportFormHost host) {
        ReportFormHost.getOnSubmitStatic(host).run();
        return ac.d0_2.a;
    }

    public final void renderContent(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.r()) {
            composer.y();
        } else {
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(1264760163, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:364)");
            }
            composer.U(5004770);
            boolean submitInvalid = composer.k(host);
            ReportFormHost submitHost = host;
            Object submitCached = composer.f();
            if (submitInvalid || submitCached == o_2.a.a()) {
                submitCached = (oc.a_2<ac.d0_2>) () -> submit(submitHost);
                composer.K(submitCached);
            }
            oc.a_2 onSubmit = (oc.a_2) submitCached;
            composer.J();
            // Enabled only while agreed and not submitting. For example, agreed true with
            // submitting true gives false. setSubmitting(false) enables it again if the agreement
            // still holds.
            SubmitSectionKt.SubmitSection(onSubmit, host.isAgreed() && !host.isSubmitting(),
                    androidx.compose.foundation.layout.z_2.m(d_2.c, 0.0F, 0.0F, 0.0F, i_2.h(8), 7, null), composer, 384, 0);
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderContent((o_2) p1, ((Number) p2).intValue());
        return ac.d0_2.a;
    }
}
