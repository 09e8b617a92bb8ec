/*
 * Builds the reporter section. renderContent reads nationality, id number, name, phone, mail,
 * address, resident files, picker state, errors, the focused field and the target from
 * ReportFormHost. It passes them, with cached handlers, to
 * ReporterInfoSection.reporterInfoSection. Text edits are stored in the host and drop that field's
 * error. A nationality change is stored and then reported to the host's listener. Upload, notice
 * and reveal events only run listeners, and delete first turns a photo into its index in the
 * current list. The close, clear-focus and clear-target handlers reset host values that were set
 * from outside.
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

final class ReporterInfoContent implements Function2 {
    /**
     * Captured by every cached handler, which reaches the host's state and listeners through it
     * whenever it fires.
     */
    final ReportFormHost host;

    ReporterInfoContent(ReportFormHost host) {
        this.host = host;
    }

    /**
     * Passes null to setFocusedFieldStatic, undoing markFieldFocused; the next composition passes
     * null to the section.
     */
    private static final Unit clearFocusedField(ReportFormHost host) {
        ReportFormHost.setFocusedFieldStatic(host, null);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit clearTarget(ReportFormHost host) {
        ReportFormHost.setTargetStatic(host, null);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Stores the value, then drops ID_NUMBER from the error map; a null value throws before either
     * step.
     */
    private static final Unit onIdNumberChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setIdNumber(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.ID_NUMBER);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Changes no host state. It hands the string to the reveal listener, which does nothing until
     * setResidentFileListeners installs a real one.
     */
    private static final Unit revealIdNumber(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        ReportFormHost.getOnRevealIdNumberStatic(host).onValue(it);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Same store-then-clear order as the id number, with the NAME key; phone, mail and address
     * below follow it with their own keys.
     */
    private static final Unit onNameChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setName(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.NAME);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit onPhoneChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setPhone(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.PHONE);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Stores the nationality before calling onItem, so the listener sees getReporterType already
     * returning the new value. No error key is cleared on this path.
     */
    private static final Unit onNationalityChanged(ReportFormHost host, Nationality it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setReporterType(it);
        ReportFormHost.getOnNationalityChangedStatic(host).onItem(it);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit onMailChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setMail(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.MAIL);
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit onAddressChanged(ReportFormHost host, String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        host.setAddress(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.ADDRESS);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Only runs the upload listener. The new list arrives later through setResidentFiles, which
     * also drops the RESIDENT_FILE error.
     */
    private static final Unit uploadResidentFile(ReportFormHost host) {
        ReportFormHost.getOnUploadResidentFileStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    // Looks up the photo's position by key and reports it to the delete listener.
    private static final Unit deleteResidentFile(ReportFormHost host, ReportPhotoItem photo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photo, "photo");
        // Scans from the start. The index is that of the first item for which kotlin.jvm.internal.Intrinsics.areEqual(item key,
        // photo key) is true. For example, keys [k1, k2, k3] with photo key k3 give 2. If two
        // items share a key, the earlier one is reported.
        Iterator iterator = ReportFormHost.getResidentFilesStatic(host).iterator();
        int index = 0;
        while (true) {
            // Reaching the end without a match sets index to -1, for a photo whose key is in no
            // item; the delete listener is then skipped.
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            // The list is read when the delete fires, not taken from the composition that drew the
            // photo, so the index refers to the list the host holds now.
            if (kotlin.jvm.internal.Intrinsics.areEqual(((ReportPhotoItem) iterator.next()).getKey(), photo.getKey())) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            ReportFormHost.getOnDeleteResidentFileStatic(host).onIndex(index);
        }
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit openNotice(ReportFormHost host) {
        ReportFormHost.getOnOpenNoticeStatic(host).run();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Sets pickerOpen to false; openPicker is what sets it true.
     */
    private static final Unit closePicker(ReportFormHost host) {
        ReportFormHost.setPickerOpenStatic(host, false);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or the casts throw ClassCastException.
        renderContent((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // For example, changed 2 with a skipping composer keeps the earlier output; any other
        // low-bit value rebuilds the whole section.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1423954648, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:184)");
            }
            // Every host read from here on subscribes this render to the matching state, so a
            // write to any of them makes it compose again.
            Nationality reporterType = host.getReporterType();
            // Each handler below is stored by the composer and rebuilt only when composer.changedInstance(host)
            // is true or the stored value is o_2.a.a(). The lambdas capture the host, not a
            // listener, so listeners replaced later are still reached.
            composer.startReplaceGroup(5004770);
            boolean nationalityInvalid = composer.changedInstance(host);
            ReportFormHost nationalityHost = host;
            Object nationalityCached = composer.rememberedValue();
            if (nationalityInvalid || nationalityCached == o_2.a.a()) {
                nationalityCached = (Function1<Nationality, Unit>) value -> onNationalityChanged(nationalityHost, value);
                composer.updateRememberedValue(nationalityCached);
            }
            Function1 onReporterTypeChange = (Function1) nationalityCached;
            composer.endReplaceGroup();
            String idNumber = host.getIdNumber();
            composer.startReplaceGroup(5004770);
            boolean idNumberInvalid = composer.changedInstance(host);
            ReportFormHost idNumberHost = host;
            Object idNumberCached = composer.rememberedValue();
            if (idNumberInvalid || idNumberCached == o_2.a.a()) {
                idNumberCached = (Function1<String, Unit>) value -> onIdNumberChanged(idNumberHost, value);
                composer.updateRememberedValue(idNumberCached);
            }
            Function1 onIdNumberChange = (Function1) idNumberCached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean revealInvalid = composer.changedInstance(host);
            ReportFormHost revealHost = host;
            Object revealCached = composer.rememberedValue();
            if (revealInvalid || revealCached == o_2.a.a()) {
                revealCached = (Function1<String, Unit>) value -> revealIdNumber(revealHost, value);
                composer.updateRememberedValue(revealCached);
            }
            Function1 onRevealIdNumber = (Function1) revealCached;
            composer.endReplaceGroup();
            String name = host.getName();
            composer.startReplaceGroup(5004770);
            boolean nameInvalid = composer.changedInstance(host);
            ReportFormHost nameHost = host;
            Object nameCached = composer.rememberedValue();
            if (nameInvalid || nameCached == o_2.a.a()) {
                nameCached = (Function1<String, Unit>) value -> onNameChanged(nameHost, value);
                composer.updateRememberedValue(nameCached);
            }
            Function1 onNameChange = (Function1) nameCached;
            composer.endReplaceGroup();
            String phone = host.getPhone();
            composer.startReplaceGroup(5004770);
            boolean phoneInvalid = composer.changedInstance(host);
            ReportFormHost phoneHost = host;
            Object phoneCached = composer.rememberedValue();
            if (phoneInvalid || phoneCached == o_2.a.a()) {
                phoneCached = (Function1<String, Unit>) value -> onPhoneChanged(phoneHost, value);
                composer.updateRememberedValue(phoneCached);
            }
            Function1 onPhoneChange = (Function1) phoneCached;
            composer.endReplaceGroup();
            String mail = host.getMail();
            composer.startReplaceGroup(5004770);
            boolean mailInvalid = composer.changedInstance(host);
            ReportFormHost mailHost = host;
            Object mailCached = composer.rememberedValue();
            if (mailInvalid || mailCached == o_2.a.a()) {
                mailCached = (Function1<String, Unit>) value -> onMailChanged(mailHost, value);
                composer.updateRememberedValue(mailCached);
            }
            Function1 onMailChange = (Function1) mailCached;
            composer.endReplaceGroup();
            String address = host.getAddress();
            composer.startReplaceGroup(5004770);
            boolean addressInvalid = composer.changedInstance(host);
            ReportFormHost addressHost = host;
            Object addressCached = composer.rememberedValue();
            if (addressInvalid || addressCached == o_2.a.a()) {
                addressCached = (Function1<String, Unit>) value -> onAddressChanged(addressHost, value);
                composer.updateRememberedValue(addressCached);
            }
            Function1 onAddressChange = (Function1) addressCached;
            composer.endReplaceGroup();
            // The list is passed on as stored. The section draws from it, and the delete handler
            // searches the host's list again at click time.
            List residentFiles = ReportFormHost.getResidentFilesStatic(host);
            composer.startReplaceGroup(5004770);
            boolean uploadInvalid = composer.changedInstance(host);
            ReportFormHost uploadHost = host;
            Object uploadCached = composer.rememberedValue();
            if (uploadInvalid || uploadCached == o_2.a.a()) {
                uploadCached = (Function0<Unit>) () -> uploadResidentFile(uploadHost);
                composer.updateRememberedValue(uploadCached);
            }
            Function0 onUploadResidentFile = (Function0) uploadCached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean deleteInvalid = composer.changedInstance(host);
            ReportFormHost deleteHost = host;
            Object deleteCached = composer.rememberedValue();
            if (deleteInvalid || deleteCached == o_2.a.a()) {
                deleteCached = (Function1<ReportPhotoItem, Unit>) photo -> deleteResidentFile(deleteHost, photo);
                composer.updateRememberedValue(deleteCached);
            }
            Function1 onDeleteResidentFile = (Function1) deleteCached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean noticeInvalid = composer.changedInstance(host);
            ReportFormHost noticeHost = host;
            Object noticeCached = composer.rememberedValue();
            if (noticeInvalid || noticeCached == o_2.a.a()) {
                noticeCached = (Function0<Unit>) () -> openNotice(noticeHost);
                composer.updateRememberedValue(noticeCached);
            }
            Function0 onOpenNotice = (Function0) noticeCached;
            composer.endReplaceGroup();
            // The picker flag goes to the section together with onClosePicker, the only path in
            // this class that resets it.
            boolean pickerOpen = ReportFormHost.isPickerOpenStatic(host);
            composer.startReplaceGroup(5004770);
            boolean pickerInvalid = composer.changedInstance(host);
            ReportFormHost pickerHost = host;
            Object pickerCached = composer.rememberedValue();
            if (pickerInvalid || pickerCached == o_2.a.a()) {
                pickerCached = (Function0<Unit>) () -> closePicker(pickerHost);
                composer.updateRememberedValue(pickerCached);
            }
            Function0 onClosePicker = (Function0) pickerCached;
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
            // Passes twenty-four values, then the modifier, the composer and trailing ints as they
            // stand. Here the focused field and its handler come before the target and its
            // handler.
            ReporterInfoSection.reporterInfoSection(reporterType, onReporterTypeChange, idNumber, onIdNumberChange, onRevealIdNumber,
                    name, onNameChange, phone, onPhoneChange, mail, onMailChange, address, onAddressChange, residentFiles,
                    onUploadResidentFile, onDeleteResidentFile, onOpenNotice, pickerOpen, onClosePicker, fieldErrors, focusedField,
                    onClearFocusedField, target, onClearTarget,
                    androidx.compose.foundation.layout.z_2.m(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 0.0F, x2.MinifiedCalls.dp(8), 7, null), composer,
                    0, 0, 24576, 0);
            // Closes the guarded trace pair opened above.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }
}
