/*
 * Builds the violation section. renderContent reads fact, place, evidence files, speed limit, the
 * fields-enabled flag, date, time, target, errors and focused field from ReportFormHost. It hands
 * them, with cached handlers, to ViolationContentSectionKt.ViolationContentSection. Only the place
 * is edited directly here. Fact, date and time are chosen through picker listeners and come back
 * through the host's onViolation…Changed methods, and the evidence list comes back through
 * setEvidenceFiles. Deleting evidence turns the photo into its index in the current list before
 * running the delete listener.
 */
package app.report2;

import androidx.compose.runtime.o_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class ViolationContent implements Function2 {
    final ReportFormHost host;

    ViolationContent(ReportFormHost host) {
        this.host = host;
    }

    /**
     * Runs the fact picker listener, fetched when it fires. The chosen fact comes back through
     * onViolationFactChanged, which also drops the VIOLATION_FACT error.
     */
    private static final Unit openFactPicker(ReportFormHost host) {
        ReportFormHost.getOnOpenFactPickerStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The date and time pickers follow the same path; their results come back through
     * onViolationDateChanged and onViolationTimeChanged.
     */
    private static final Unit openDatePicker(ReportFormHost host) {
        ReportFormHost.getOnOpenDatePickerStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit openTimePicker(ReportFormHost host) {
        ReportFormHost.getOnOpenTimePickerStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Runs the system link listener; setEvidenceListeners installs it, and until then the stub
     * does nothing.
     */
    private static final Unit openSystemLink(ReportFormHost host) {
        ReportFormHost.getOnOpenSystemLinkStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit clearTarget(ReportFormHost host) {
        ReportFormHost.setTargetStatic(host, null);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit clearFocusedField(ReportFormHost host) {
        ReportFormHost.setFocusedFieldStatic(host, null);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Stores the place. Unlike the fact, date and time paths, this removes no error key.
     */
    private static final Unit onViolationPlaceChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setViolationPlace(it);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Only runs the upload listener; the new list arrives later through setEvidenceFiles, which
     * drops EVIDENCE_FILES.
     */
    private static final Unit uploadEvidence(ReportFormHost host) {
        ReportFormHost.getOnUploadEvidenceStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    // Looks up the photo's position by key and reports it to the delete listener.
    private static final Unit deleteEvidence(ReportFormHost host, ReportPhotoItem photo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photo, "photo");
        // Scans the evidence list as it is when the delete fires. The index is the position of the
        // first item whose key matches the photo's key under Intrinsics.areEqual, which compares
        // null keys without throwing. For example, keys [a, b] with photo key b give 1.
        Iterator iterator = ReportFormHost.getEvidenceFilesStatic(host).iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // -1 marks no match, and the index check below then skips the delete listener.
                index = -1;
                break;
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(((ReportPhotoItem) iterator.next()).getKey(), photo.getKey())) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            ReportFormHost.getOnDeleteEvidence(host).onIndex(index);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderContent((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // If the low two bits of changed are 2 and the composer is skipping, only skipToGroupEnd
        // runs; otherwise every host value is read again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1857654689, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:237)");
            }
            String violationFact = host.getViolationFact();
            composer.startReplaceGroup(5004770);
            boolean factInvalid = composer.changedInstance(host);
            ReportFormHost factHost = host;
            Object factCached = composer.rememberedValue();
            if (factInvalid || factCached == o_2.a.a()) {
                factCached = (Function0<Unit>) () -> openFactPicker(factHost);
                composer.updateRememberedValue(factCached);
            }
            Function0 onOpenFactPicker = (Function0) factCached;
            composer.endReplaceGroup();
            String violationPlace = host.getViolationPlace();
            composer.startReplaceGroup(5004770);
            boolean placeInvalid = composer.changedInstance(host);
            ReportFormHost placeHost = host;
            Object placeCached = composer.rememberedValue();
            if (placeInvalid || placeCached == o_2.a.a()) {
                placeCached = (Function1<String, Unit>) value -> onViolationPlaceChanged(placeHost, value);
                composer.updateRememberedValue(placeCached);
            }
            Function1 onViolationPlaceChange = (Function1) placeCached;
            composer.endReplaceGroup();
            // The evidence list and speed limit have no change handler here; the speed limit
            // changes only through setSpeedLimit.
            List evidenceFiles = ReportFormHost.getEvidenceFilesStatic(host);
            String speedLimit = host.getSpeedLimit();
            composer.startReplaceGroup(5004770);
            boolean uploadInvalid = composer.changedInstance(host);
            ReportFormHost uploadHost = host;
            Object uploadCached = composer.rememberedValue();
            if (uploadInvalid || uploadCached == o_2.a.a()) {
                uploadCached = (Function0<Unit>) () -> uploadEvidence(uploadHost);
                composer.updateRememberedValue(uploadCached);
            }
            Function0 onUploadEvidence = (Function0) uploadCached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean deleteInvalid = composer.changedInstance(host);
            ReportFormHost deleteHost = host;
            Object deleteCached = composer.rememberedValue();
            if (deleteInvalid || deleteCached == o_2.a.a()) {
                deleteCached = (Function1<ReportPhotoItem, Unit>) photo -> deleteEvidence(deleteHost, photo);
                composer.updateRememberedValue(deleteCached);
            }
            Function1 onDeleteEvidence = (Function1) deleteCached;
            composer.endReplaceGroup();
            // Passed as read; setFieldsEnabled is the only way it changes.
            boolean fieldsEnabled = host.isFieldsEnabled();
            String violationDate = host.getViolationDate();
            composer.startReplaceGroup(5004770);
            boolean dateInvalid = composer.changedInstance(host);
            ReportFormHost dateHost = host;
            Object dateCached = composer.rememberedValue();
            if (dateInvalid || dateCached == o_2.a.a()) {
                dateCached = (Function0<Unit>) () -> openDatePicker(dateHost);
                composer.updateRememberedValue(dateCached);
            }
            Function0 onOpenDatePicker = (Function0) dateCached;
            composer.endReplaceGroup();
            String violationTime = host.getViolationTime();
            composer.startReplaceGroup(5004770);
            boolean timeInvalid = composer.changedInstance(host);
            ReportFormHost timeHost = host;
            Object timeCached = composer.rememberedValue();
            if (timeInvalid || timeCached == o_2.a.a()) {
                timeCached = (Function0<Unit>) () -> openTimePicker(timeHost);
                composer.updateRememberedValue(timeCached);
            }
            Function0 onOpenTimePicker = (Function0) timeCached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean linkInvalid = composer.changedInstance(host);
            ReportFormHost linkHost = host;
            Object linkCached = composer.rememberedValue();
            if (linkInvalid || linkCached == o_2.a.a()) {
                linkCached = (Function0<Unit>) () -> openSystemLink(linkHost);
                composer.updateRememberedValue(linkCached);
            }
            Function0 onOpenSystemLink = (Function0) linkCached;
            composer.endReplaceGroup();
            ViolationField target = ReportFormHost.getTargetStatic(host);
            composer.startReplaceGroup(5004770);
            boolean targetInvalid = composer.changedInstance(host);
            ReportFormHost targetHost = host;
            Object targetCached = composer.rememberedValue();
            if (targetInvalid || targetCached == o_2.a.a()) {
                targetCached = (Function0<Unit>) () -> clearTarget(targetHost);
                composer.updateRememberedValue(targetCached);
            }
            Function0 onClearTarget = (Function0) targetCached;
            composer.endReplaceGroup();
            Map fieldErrors = ReportFormHost.getFieldErrorsStatic(host);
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
            // Passes nineteen values, then the modifier, the composer and trailing ints as they
            // stand.
            ViolationContentSectionKt.ViolationContentSection(violationFact, onOpenFactPicker, violationPlace, onViolationPlaceChange,
                    evidenceFiles, speedLimit, onUploadEvidence, onDeleteEvidence, fieldsEnabled, violationDate, onOpenDatePicker,
                    violationTime, onOpenTimePicker, onOpenSystemLink, target, onClearTarget, fieldErrors, focusedField,
                    onClearFocusedField,
                    androidx.compose.foundation.layout.z_2.m(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 0.0F, x2.MinifiedCalls.dp(8), 7, null), composer, 0,
                    805306368, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }
}
