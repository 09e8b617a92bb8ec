/*
 * Builds the declaration part of the form. renderContent reads the agreed flag, the AGREEMENT
 * error, the focused field and the file-uploading flag from ReportFormHost. It hands them, with
 * cached handlers, to ServiceDeclarationSectionKt.ServiceDeclarationSection. Toggling the
 * agreement stores it, tells the host's listener and drops the AGREEMENT error. SubmitContent
 * reads the same agreed value, so the submit button's enabled state follows the toggle.
 */
package app.report2;

import androidx.compose.runtime.o_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class ServiceDeclarationContent implements Function2 {
    final ReportFormHost host;

    ServiceDeclarationContent(ReportFormHost host) {
        this.host = host;
    }

    /**
     * Three steps, in this order: setAgreed, onToggle, then clearing AGREEMENT. Because clearing
     * comes last, an AGREEMENT error stored through setFieldErrors during onToggle is removed by
     * that last step.
     */
    private static final Unit onAgreementChanged(ReportFormHost host, boolean agreed) {
        host.setAgreed(agreed);
        ReportFormHost.getOnAgreementChangedStatic(host).onToggle(agreed);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.AGREEMENT);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Runs the declaration link listener, fetched when it fires; setAgreementListeners can replace
     * it at any time.
     */
    private static final Unit openDeclarationLink(ReportFormHost host) {
        ReportFormHost.getOnOpenDeclarationLinkStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit clearFocusedField(ReportFormHost host) {
        ReportFormHost.setFocusedFieldStatic(host, null);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Sets fileUploading back to false after markFileUploading has set it true.
     */
    private static final Unit clearFileUploading(ReportFormHost host) {
        ReportFormHost.setFileUploadingStatic(host, false);
        return kotlin.Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // If the low two bits of changed are 2 and the composer is skipping, the earlier output is
        // kept; otherwise every value is read again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-589585374, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:344)");
            }
            boolean agreed = host.isAgreed();
            composer.startReplaceGroup(5004770);
            boolean agreementInvalid = composer.changedInstance(host);
            ReportFormHost agreementHost = host;
            Object agreementCached = composer.rememberedValue();
            if (agreementInvalid || agreementCached == o_2.a.a()) {
                // The cast unboxes the Boolean the section passes in; a null would throw at this
                // point.
                agreementCached = (Function1<Boolean, Unit>) value -> onAgreementChanged(agreementHost, (boolean) value);
                composer.updateRememberedValue(agreementCached);
            }
            Function1 agreementCallback = (Function1) agreementCached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean linkInvalid = composer.changedInstance(host);
            ReportFormHost linkHost = host;
            Object linkCached = composer.rememberedValue();
            if (linkInvalid || linkCached == o_2.a.a()) {
                linkCached = (Function0<Unit>) () -> openDeclarationLink(linkHost);
                composer.updateRememberedValue(linkCached);
            }
            Function0 declarationLinkCallback = (Function0) linkCached;
            composer.endReplaceGroup();
            // Map.get gives null when AGREEMENT has no entry, which the section receives as no
            // error.
            String agreementError = (String) ReportFormHost.getFieldErrorsStatic(host).get(ReportField.AGREEMENT);
            ReportField focusedField = ReportFormHost.getFocusedFieldStatic(host);
            composer.startReplaceGroup(5004770);
            boolean focusInvalid = composer.changedInstance(host);
            ReportFormHost focusHost = host;
            Object focusCached = composer.rememberedValue();
            if (focusInvalid || focusCached == o_2.a.a()) {
                focusCached = (Function0<Unit>) () -> clearFocusedField(focusHost);
                composer.updateRememberedValue(focusCached);
            }
            Function0 onClearFocusedField = (Function0) focusCached;
            composer.endReplaceGroup();
            boolean fileUploading = ReportFormHost.isFileUploadingStatic(host);
            composer.startReplaceGroup(5004770);
            boolean uploadingInvalid = composer.changedInstance(host);
            ReportFormHost uploadingHost = host;
            Object uploadingCached = composer.rememberedValue();
            if (uploadingInvalid || uploadingCached == o_2.a.a()) {
                uploadingCached = (Function0<Unit>) () -> clearFileUploading(uploadingHost);
                composer.updateRememberedValue(uploadingCached);
            }
            Function0 onClearFileUploading = (Function0) uploadingCached;
            composer.endReplaceGroup();
            // Passes eight values, then the modifier, the composer and trailing ints as they
            // stand.
            ServiceDeclarationSectionKt.ServiceDeclarationSection(agreed, agreementCallback, declarationLinkCallback, agreementError,
                    focusedField, onClearFocusedField, fileUploading, onClearFileUploading,
                    androidx.compose.foundation.layout.z_2.m(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 0.0F, x2.MinifiedCalls.dp(8), 7, null), composer, 100663296,
                    0);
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
