package app.report2;

import androidx.compose.runtime.o_2;
import androidx.compose.ui.d_2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oc.p_2;

import x2.i_2;

/**
 * Builds the reporter-information section from the host's current values on each pass and wires
 * its events back to the host. Text edits store the value and clear that field's error.
 * Nationality, upload, delete, notice and reveal events go to the host's listeners.
 */
final class ReporterInfoContent implements p_2 {
    final ReportFormHost host;

    ReporterInfoContent(ReportFormHost host) {
        this.host = host;
    }

    private static final ac.d0_2 clearFocusedField(ReportFormHost host) {
        ReportFormHost.setFocusedFieldStatic(host, null);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 clearTarget(ReportFormHost host) {
        ReportFormHost.setTargetStatic(host, null);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onIdNumberChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        // The value is stored before ID_NUMBER is cleared, so even an empty entry removes the
        // message.
        host.setIdNumber(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.ID_NUMBER);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 revealIdNumber(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        // The value goes only to the reveal listener and is not stored in the host.
        ReportFormHost.getOnRevealIdNumberStatic(host).onValue(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onNameChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setName(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.NAME);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onPhoneChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setPhone(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.PHONE);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onNationalityChanged(ReportFormHost host, Nationality it) {
        pc.p_2.f(it, "it");
        // The nationality is stored before the listener runs, so a listener reading
        // getReporterType() sees the new value. No field error is cleared here.
        host.setReporterType(it);
        ReportFormHost.getOnNationalityChangedStatic(host).onItem(it);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onMailChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setMail(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.MAIL);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 onAddressChanged(ReportFormHost host, String it) {
        pc.p_2.f(it, "it");
        host.setAddress(it);
        ReportFormHost.clearFieldErrorStatic(host, ReportField.ADDRESS);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 uploadResidentFile(ReportFormHost host) {
        ReportFormHost.getOnUploadResidentFileStatic(host).run();
        return ac.d0_2.a;
    }

    // Looks up the photo's position by key and reports it to the delete listener.
    private static final ac.d0_2 deleteResidentFile(ReportFormHost host, ReportPhotoItem photo) {
        pc.p_2.f(photo, "photo");
        // Scans from the start. The index is that of the first item for which pc.p_2.a(item key,
        // photo key) is true. For example, keys [k1, k2, k3] with photo key k3 give 2. If two
        // items share a key, the earlier one is reported.
        Iterator iterator = ReportFormHost.getResidentFilesStatic(host).iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // Reaching the end, including on an empty list, sets -1, so the delete listener is
                // not called.
                index = -1;
                break;
            }
            if (pc.p_2.a(((ReportPhotoItem) iterator.next()).getKey(), photo.getKey())) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            ReportFormHost.getOnDeleteResidentFileStatic(host).onIndex(index);
        }
        return ac.d0_2.a;
    }

    private static final ac.d0_2 openNotice(ReportFormHost host) {
        ReportFormHost.getOnOpenNoticeStatic(host).run();
        return ac.d0_2.a;
    }

    private static final ac.d0_2 closePicker(ReportFormHost host) {
        // In these files this is the only place the picker flag goes back to false.
        ReportFormHost.setPickerOpenStatic(host, false);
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
                androidx.compose.runtime.y_2.Y(-1423954648, changed, -1,
                        "gov.alvavo.police.feature.report.form.ReportFormHost.<anonymous>.<anonymous> (ReportFormHost.kt:184)");
            }
            Nationality reporterType = host.getReporterType();
            // Each handler below is stored by the composer and rebuilt only when composer.k(host)
            // is true or the stored value is o_2.a.a(). The lambdas capture the host, not a
            // listener, so listeners replaced later are still reached.
            composer.U(5004770);
            boolean nationalityInvalid = composer.k(host);
            ReportFormHost nationalityHost = host;
            Object nationalityCached = composer.f();
            if (nationalityInvalid || nationalityCached == o_2.a.a()) {
                nationalityCached = (oc.l_2<Nationality, ac.d0_2>) value -> onNationalityChanged(nationalityHost, value);
                composer.K(nationalityCached);
            }
            oc.l_2 onReporterTypeChange = (oc.l_2) nationalityCached;
            composer.J();
            String idNumber = host.getIdNumber();
            composer.U(5004770);
            boolean idNumberInvalid = composer.k(host);
            ReportFormHost idNumberHost = host;
            Object idNumberCached = composer.f();
            if (idNumberInvalid || idNumberCached == o_2.a.a()) {
                idNumberCached = (oc.l_2<String, ac.d0_2>) value -> onIdNumberChanged(idNumberHost, value);
                composer.K(idNumberCached);
            }
            oc.l_2 onIdNumberChange = (oc.l_2) idNumberCached;
            composer.J();
            composer.U(5004770);
            boolean revealInvalid = composer.k(host);
            ReportFormHost revealHost = host;
            Object revealCached = composer.f();
            if (revealInvalid || revealCached == o_2.a.a()) {
                revealCached = (oc.l_2<String, ac.d0_2>) value -> revealIdNumber(revealHost, value);
                composer.K(revealCached);
            }
            oc.l_2 onRevealIdNumber = (oc.l_2) revealCached;
            composer.J();
            String name = host.getName();
            composer.U(5004770);
            boolean nameInvalid = composer.k(host);
            ReportFormHost nameHost = host;
            Object nameCached = composer.f();
            if (nameInvalid || nameCached == o_2.a.a()) {
                nameCached = (oc.l_2<String, ac.d0_2>) value -> onNameChanged(nameHost, value);
                composer.K(nameCached);
            }
            oc.l_2 onNameChange = (oc.l_2) nameCached;
            composer.J();
            String phone = host.getPhone();
            composer.U(5004770);
            boolean phoneInvalid = composer.k(host);
            ReportFormHost phoneHost = host;
            Object phoneCached = composer.f();
            if (phoneInvalid || phoneCached == o_2.a.a()) {
                phoneCached = (oc.l_2<String, ac.d0_2>) value -> onPhoneChanged(phoneHost, value);
                composer.K(phoneCached);
            }
            oc.l_2 onPhoneChange = (oc.l_2) phoneCached;
            composer.J();
            String mail = host.getMail();
            composer.U(5004770);
            boolean mailInvalid = composer.k(host);
            ReportFormHost mailHost = host;
            Object mailCached = composer.f();
            if (mailInvalid || mailCached == o_2.a.a()) {
                mailCached = (oc.l_2<String, ac.d0_2>) value -> onMailChanged(mailHost, value);
                composer.K(mailCached);
            }
            oc.l_2 onMailChange = (oc.l_2) mailCached;
            composer.J();
            String address = host.getAddress();
            composer.U(5004770);
            boolean addressInvalid = composer.k(host);
            ReportFormHost addressHost = host;
            Object addressCached = composer.f();
            if (addressInvalid || addressCached == o_2.a.a()) {
                addressCached = (oc.l_2<String, ac.d0_2>) value -> onAddressChanged(addressHost, value);
                composer.K(addressCached);
            }
            oc.l_2 onAddressChange = (oc.l_2) addressCached;
            composer.J();
            // The list is read here for display and read again inside deleteResidentFile. The
            // index sent to the listener is taken from the list current at the tap, not the one
            // shown.
            List residentFiles = ReportFormHost.getResidentFilesStatic(host);
            composer.U(5004770);
            boolean uploadInvalid = composer.k(host);
            ReportFormHost uploadHost = host;
            Object uploadCached = composer.f();
            if (uploadInvalid || uploadCached == o_2.a.a()) {
                uploadCached = (oc.a_2<ac.d0_2>) () -> uploadResidentFile(uploadHost);
                composer.K(uploadCached);
            }
            oc.a_2 onUploadResidentFile = (oc.a_2) uploadCached;
            composer.J();
            composer.U(5004770);
            boolean deleteInvalid = composer.k(host);
            ReportFormHost deleteHost = host;
            Object deleteCached = composer.f();
            if (deleteInvalid || deleteCached == o_2.a.a()) {
                deleteCached = (oc.l_2<ReportPhotoItem, ac.d0_2>) photo -> deleteResidentFile(deleteHost, photo);
                composer.K(deleteCached);
            }
            oc.l_2 onDeleteResidentFile = (oc.l_2) deleteCached;
            composer.J();
            composer.U(5004770);
            boolean noticeInvalid = composer.k(host);
            ReportFormHost noticeHost = host;
            Object noticeCached = composer.f();
            if (noticeInvalid || noticeCached == o_2.a.a()) {
                noticeCached = (oc.a_2<ac.d0_2>) () -> openNotice(noticeHost);
                composer.K(noticeCached);
            }
            oc.a_2 onOpenNotice = (oc.a_2) noticeCached;
            composer.J();
            boolean pickerOpen = ReportFormHost.isPickerOpenStatic(host);
            composer.U(5004770);
            boolean pickerInvalid = composer.k(host);
            ReportFormHost pickerHost = host;
            Object pickerCached = composer.f();
            if (pickerInvalid || pickerCached == o_2.a.a()) {
                pickerCached = (oc.a_2<ac.d0_2>) () -> closePicker(pickerHost);
                composer.K(pickerCached);
            }
            oc.a_2 onClosePicker = (oc.a_2) pickerCached;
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
            // Arguments are positional and must follow ReporterInfoSection's parameter order. Each
            // value sits next to the handler that changes it.
            ReporterInfoSectionKt.ReporterInfoSection(reporterType, onReporterTypeChange, idNumber, onIdNumberChange, onRevealIdNumber,
                    name, onNameChange, phone, onPhoneChange, mail, onMailChange, address, onAddressChange, residentFiles,
                    onUploadResidentFile, onDeleteResidentFile, onOpenNotice, pickerOpen, onClosePicker, fieldErrors, focusedField,
                    onClearFocusedField, target, onClearTarget,
                    androidx.compose.foundation.layout.z_2.m(d_2.c, 0.0F, 0.0F, 0.0F, i_2.h(8), 7, null), composer,
                    0, 0, 24576, 0);
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }
    }
}
