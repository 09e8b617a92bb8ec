package app.report2;

import androidx.compose.runtime.o_2;
import androidx.compose.ui.d_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oc.p_2;

import x2.i_2;

/**
 * Builds the violation-content section. The fact, date and time fields open pickers through the
 * host's listeners instead of taking typed text. Only the place is typed and stored here.
 */
final class ViolationContent implements p_2 {
    final ReportFormHost host;

    ViolationContent(ReportFormHost host) {
        this.host = host;
    }

    private static final ac.d0_2 openFactPicker(ReportFormHost host) {
        ReportFormHost.getOnOpenFactPickerStatic(host).run();
        return ac.d0_2.a;
    }

    private static final ac.d0_2 openDatePicker(ReportFormHost host) {
        ReportFormHost.getOnOpenDatePickerStatic(host).run();
        return ac.d0_2.a;
    }

    private static final ac.d0_2 openTimePicker(ReportFormHost host) {
        ReportFormHost.getOnOpenTimePickerStatic(host).run();
        return ac.d0_2.a;
    }

    private static final ac.d0_2 openSystemLink(ReportFormHost host) {
        ReportFormHost.getOnOpenSystemLinkStatic(host).run();
        return ac.d0_2.a;
    }

    private static final ac.d0_2 clearTarget(ReportFormHost host) {
        ReportFormHost.setTargetStatic(host, null);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 clearFocusedField(ReportFormHost host) {
        ReportFormHost.setFocusedFieldStatic(host, null);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onViolationPlaceChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        // Stores the place without clearing any field error.
        host.setViolationPlace(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 uploadEvidence(ReportFormHost host) {
        ReportFormHost.getOnUploadEvidenceStatic(host).run();
        return ac.d0_2.a;
    }

    // Looks up the photo's position by key and reports it to the delete listener.
    private static final ac.d0_2 deleteEvidence(ReportFormHost host, ReportPhotoItem photo) {
        pc.p_2.f(photo, "photo");
        // Same lookup as for resident files: the first item whose key matches wins. -1 means no
        // match, so nothing is reported.
        Iterator iterator = ReportFormHost.getEvidenceFilesStatic(host).iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (pc.p_2.a(((ReportPhotoItem) iterator.next()).getKey(), photo.getKey())) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            ReportFormHost.getOnDeleteEvidence(host).onIndex(index);
        }
        return ac.d0_2.a;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderContent((o_2) p1, ((Number) p2).intValue());
        return ac.d0_2.a;
    }

    public final void renderContent(o_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.r()) {
            composer.y();
        } else {
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(-1857654689, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:237)");
            }
            String violationFact = host.getViolationFact();
            // Handlers are kept and rebuilt on the same condition as in ReporterInfoContent. Each
            // captures only the host.
            composer.U(5004770);
            boolean factInvalid = composer.k(host);
            ReportFormHost factHost = host;
            Object factCached = composer.f();
            if (factInvalid || factCached == o_2.a.a()) {
                factCached = (oc.a_2<ac.d0_2>) () -> openFactPicker(factHost);
                composer.K(factCached);
            }
            oc.a_2 onOpenFactPicker = (oc.a_2) factCached;
            composer.J();
            String violationPlace = host.getViolationPlace();
            composer.U(5004770);
            boolean placeInvalid = composer.k(host);
            ReportFormHost placeHost = host;
            Object placeCached = composer.f();
            if (placeInvalid || placeCached == o_2.a.a()) {
                placeCached = (oc.l_2<String, ac.d0_2>) value -> onViolationPlaceChanged(placeHost, value);
                composer.K(placeCached);
            }
            oc.l_2 onViolationPlaceChange = (oc.l_2) placeCached;
            composer.J();
            // The evidence list is read here for display and read again in deleteEvidence at tap
            // time, so the reported index refers to the current list.
            List evidenceFiles = ReportFormHost.getEvidenceFilesStatic(host);
            String speedLimit = host.getSpeedLimit();
            composer.U(5004770);
            boolean uploadInvalid = composer.k(host);
            ReportFormHost uploadHost = host;
            Object uploadCached = composer.f();
            if (uploadInvalid || uploadCached == o_2.a.a()) {
                uploadCached = (oc.a_2<ac.d0_2>) () -> uploadEvidence(uploadHost);
                composer.K(uploadCached);
            }
            oc.a_2 onUploadEvidence = (oc.a_2) uploadCached;
            composer.J();
            composer.U(5004770);
            boolean deleteInvalid = composer.k(host);
            ReportFormHost deleteHost = host;
            Object deleteCached = composer.f();
            if (deleteInvalid || deleteCached == o_2.a.a()) {
                deleteCached = (oc.l_2<ReportPhotoItem, ac.d0_2>) photo -> deleteEvidence(deleteHost, photo);
                composer.K(deleteCached);
            }
            oc.l_2 onDeleteEvidence = (oc.l_2) deleteCached;
            composer.J();
            // Among the sections in this package, only this one receives fieldsEnabled.
            boolean fieldsEnabled = host.isFieldsEnabled();
            String violationDate = host.getViolationDate();
            composer.U(5004770);
            boolean dateInvalid = composer.k(host);
            ReportFormHost dateHost = host;
            Object dateCached = composer.f();
            if (dateInvalid || dateCached == o_2.a.a()) {
                dateCached = (oc.a_2<ac.d0_2>) () -> openDatePicker(dateHost);
                composer.K(dateCached);
            }
            oc.a_2 onOpenDatePicker = (oc.a_2) dateCached;
            composer.J();
            String violationTime = host.getViolationTime();
            composer.U(5004770);
            boolean timeInvalid = composer.k(host);
            ReportFormHost timeHost = host;
            Object timeCached = composer.f();
            if (timeInvalid || timeCached == o_2.a.a()) {
                timeCached = (oc.a_2<ac.d0_2>) () -> openTimePicker(timeHost);
                composer.K(timeCached);
            }
            oc.a_2 onOpenTimePicker = (oc.a_2) timeCached;
            composer.J();
            composer.U(5004770);
            boolean linkInvalid = composer.k(host);
            ReportFormHost linkHost = host;
            Object linkCached = composer.f();
            if (linkInvalid || linkCached == o_2.a.a()) {
                linkCached = (oc.a_2<ac.d0_2>) () -> openSystemLink(linkHost);
                composer.K(linkCached);
            }
            oc.a_2 onOpenSystemLink = (oc.a_2) linkCached;
            composer.J();
            ViolationField target = ReportFormHost.getTargetStatic(host);
            composer.U(5004770);
            boolean targetInvalid = composer.k(host);
            ReportFormHost targetHost = host;
            Object targetCached = composer.f();
            if (targetInvalid || targetCached == o_2.a.a()) {
                targetCached = (oc.a_2<ac.d0_2>) () -> clearTarget(targetHost);
                composer.K(targetCached);
            }
            oc.a_2 onClearTarget = (oc.a_2) targetCached;
            composer.J();
            Map fieldErrors = ReportFormHost.getFieldErrorsStatic(host);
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
            ViolationContentSectionKt.ViolationContentSection(violationFact, onOpenFactPicker, violationPlace, onViolationPlaceChange,
                    evidenceFiles, speedLimit, onUploadEvidence, onDeleteEvidence, fieldsEnabled, violationDate, onOpenDatePicker,
                    violationTime, onOpenTimePicker, onOpenSystemLink, target, onClearTarget, fieldErrors, focusedField,
                    onClearFocusedField,
                    androidx.compose.foundation.layout.z_2.m(d_2.c, 0.0F, 0.0F, 0.0F, i_2.h(8), 7, null), composer, 0,
                    805306368, 0);
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }
    }
}
