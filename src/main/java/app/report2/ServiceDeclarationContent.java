package app.report2;

import androidx.compose.runtime.o_2;
import androidx.compose.ui.d_2;

import oc.p_2;

import x2.i_2;

/**
 * Builds the service-declaration section: the agreement checkbox, its link, and the upload flag
 * this section resets.
 */
final class ServiceDeclarationContent implements p_2 {
    final ReportFormHost host;

    ServiceDeclarationContent(ReportFormHost host) {
        this.host = host;
    }

    private static final ac.d0_2 onAgreementChanged(ReportFormHost host, boolean agreed) {
        // The host is updated first, so the listener sees isAgreed() already changed. The
        // AGREEMENT error is then removed, also when the box is being unticked.
        host.setAgreed(agreed);
        ReportFormHost.getOnAgreementChangedStatic(host).onToggle(agreed);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.AGREEMENT);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 openDeclarationLink(ReportFormHost host) {
        ReportFormHost.getOnOpenDeclarationLinkStatic(host).run();
        return ac.d0_2.a;
    }

    private static final ac.d0_2 clearFocusedField(ReportFormHost host) {
        ReportFormHost.setFocusedFieldStatic(host, null);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 clearFileUploading(ReportFormHost host) {
        // Resets the flag that markFileUploading sets. In these files no other code sets it to
        // false.
        ReportFormHost.setFileUploadingStatic(host, false);
        return ac.d0_2.a;
    }

    public final void renderContent(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.r()) {
            composer.y();
        } else {
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(-589585374, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:344)");
            }
            boolean agreed = host.isAgreed();
            composer.U(5004770);
            boolean agreementInvalid = composer.k(host);
            ReportFormHost agreementHost = host;
            Object agreementCached = composer.f();
            if (agreementInvalid || agreementCached == o_2.a.a()) {
                agreementCached = (oc.l_2<Boolean, ac.d0_2>) value -> onAgreementChanged(agreementHost, (boolean) value);
                composer.K(agreementCached);
            }
            oc.l_2 agreementCallback = (oc.l_2) agreementCached;
            composer.J();
            composer.U(5004770);
            boolean linkInvalid = composer.k(host);
            ReportFormHost linkHost = host;
            Object linkCached = composer.f();
            if (linkInvalid || linkCached == o_2.a.a()) {
                linkCached = (oc.a_2<ac.d0_2>) () -> openDeclarationLink(linkHost);
                composer.K(linkCached);
            }
            oc.a_2 declarationLinkCallback = (oc.a_2) linkCached;
            composer.J();
            // null when the map has no AGREEMENT entry.
            String agreementError = (String) ReportFormHost.getFieldErrorsStatic(host).get(ReportField.AGREEMENT);
            ReportField focusedField = ReportFormHost.getFocusedFieldStatic(host);
            composer.U(5004770);
            boolean focusInvalid = composer.k(host);
            ReportFormHost focusHost = host;
            Object focusCached = composer.f();
            if (focusInvalid || focusCached == o_2.a.a()) {
                focusCached = (oc.a_2<ac.d0_2>) () -> clearFocusedField(focusHost);
                composer.K(focusCached);
            }
            oc.a_2 onClearFocusedField = (oc.a_2) focusCached;
            composer.J();
            boolean fileUploading = ReportFormHost.isFileUploadingStatic(host);
            composer.U(5004770);
            boolean uploadingInvalid = composer.k(host);
            ReportFormHost uploadingHost = host;
            Object uploadingCached = composer.f();
            if (uploadingInvalid || uploadingCached == o_2.a.a()) {
                uploadingCached = (oc.a_2<ac.d0_2>) () -> clearFileUploading(uploadingHost);
                composer.K(uploadingCached);
            }
            oc.a_2 onClearFileUploading = (oc.a_2) uploadingCached;
            composer.J();
            ServiceDeclarationSectionKt.ServiceDeclarationSection(agreed, agreementCallback, declarationLinkCallback, agreementError,
                    focusedField, onClearFocusedField, fileUploading, onClearFileUploading,
                    androidx.compose.foundation.layout.z_2.m(d_2.c, 0.0F, 0.0F, 0.0F, i_2.h(8), 7, null), composer, 100663296,
                    0);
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
