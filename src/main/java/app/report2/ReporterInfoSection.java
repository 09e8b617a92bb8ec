package app.report2;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.runtime.f4_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.k0_2;
import androidx.compose.runtime.k3_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.r5_2;
import androidx.compose.ui.d_2;

import c1.e_2;

import com.PoliceAPP.R;

import java.util.List;
import java.util.Map;

import pc.p_2;

import q2.a0_2;

import z1.g0_2;

/**
 * 檢舉人資料區段
 *
 * 國籍選擇、身分證字號、姓名、聯絡電話、電子郵件、地址，
 * 外籍人士需上傳居留證。
 */
public final class ReporterInfoSection {

    // 重組時以相同參數重新呼叫 reporterInfoSection
    public static ac.d0_2 restart(Nationality nationality, oc.l_2 onNationalityChange, String idNumber, oc.l_2 onIdNumberChange,
                                  oc.l_2 onRevealIdNumber, String name, oc.l_2 onNameChange, String phone, oc.l_2 onPhoneChange,
                                  String mail, oc.l_2 onMailChange, String address, oc.l_2 onAddressChange, List residentPhotos,
                                  oc.a_2 onUploadResidentFile, oc.l_2 onDeleteResidentFile, oc.a_2 onOpenNotice, boolean noticeEnabled,
                                  oc.a_2 onNoticeLinkFocusConsumed, Map fieldErrors, ReportField focusedField, oc.a_2 onErrorFocusConsumed, ViolationField violationField,
                                  oc.a_2 onFocusConsumed, d_2 modifier, int $changed, int $changed1, int $changed2, int $default, o_2 composer, int ignored) {
        return recompose(nationality, onNationalityChange, idNumber, onIdNumberChange, onRevealIdNumber, name, onNameChange, phone, onPhoneChange, mail, onMailChange, address, onAddressChange, residentPhotos, onUploadResidentFile, onDeleteResidentFile, onOpenNotice, noticeEnabled, onNoticeLinkFocusConsumed, fieldErrors, focusedField, onErrorFocusConsumed, violationField, onFocusConsumed, modifier, $changed, $changed1, $changed2, $default, composer, ignored);
    }

    /**
     * Draws the reporter block from top to bottom: heading, notice link, required legend and
     * nationality radio group. The resident-permit upload follows for NON_NATIVE only, then ID
     * number, name, phone, email and address. Each field's error text comes from fieldErrors, and
     * its focus flag is set only when focusedField names that field.
     */
    public static final void reporterInfoSection(Nationality nationality, oc.l_2<? super Nationality, ac.d0_2> onNationalityChange, String idNumber, oc.l_2<? super String, ac.d0_2> onIdNumberChange,
                                           oc.l_2<? super String, ac.d0_2> onRevealIdNumber, String name, oc.l_2<? super String, ac.d0_2> onNameChange, String phone, oc.l_2<? super String, ac.d0_2> onPhoneChange,
                                           String mail, oc.l_2<? super String, ac.d0_2> onMailChange, String address, oc.l_2<? super String, ac.d0_2> onAddressChange, List<ReportPhotoItem> residentPhotos,
                                           oc.a_2<ac.d0_2> onUploadResidentFile, oc.l_2<? super ReportPhotoItem, ac.d0_2> onDeleteResidentFile, oc.a_2<ac.d0_2> onOpenNotice, boolean noticeEnabled,
                                           oc.a_2<ac.d0_2> onNoticeLinkFocusConsumed, Map<ReportField, String> fieldErrors, ReportField focusedField, oc.a_2<ac.d0_2> onErrorFocusConsumed, ViolationField violationField,
                                           oc.a_2<ac.d0_2> onFocusConsumed, d_2 modifier, o_2 composer, int $changed, int $changed1, int $changed2, int $default) {
        // focusedField, violationField and modifier are not checked here and may be null. A null
        // focusedField or violationField matches no field below, so nothing is focused or
        // highlighted.
        p_2.f(nationality, "nationality");
        p_2.f(onNationalityChange, "onNationalityChange");
        p_2.f(idNumber, "idNumber");
        p_2.f(onIdNumberChange, "onIdNumberChange");
        p_2.f(onRevealIdNumber, "onRevealIdNumber");
        p_2.f(name, "name");
        p_2.f(onNameChange, "onNameChange");
        p_2.f(phone, "phone");
        p_2.f(onPhoneChange, "onPhoneChange");
        p_2.f(mail, "mail");
        p_2.f(onMailChange, "onMailChange");
        p_2.f(address, "address");
        p_2.f(onAddressChange, "onAddressChange");
        p_2.f(residentPhotos, "residentPhotos");
        p_2.f(onUploadResidentFile, "onUploadResidentFile");
        p_2.f(onDeleteResidentFile, "onDeleteResidentFile");
        p_2.f(onOpenNotice, "onOpenNotice");
        p_2.f(onNoticeLinkFocusConsumed, "onNoticeLinkFocusConsumed");
        p_2.f(fieldErrors, "fieldErrors");
        p_2.f(onErrorFocusConsumed, "onErrorFocusConsumed");
        p_2.f(onFocusConsumed, "onFocusConsumed");
        o_2 $composer = composer.o(1218780971);
        int $dirty = $changed;
        int $dirty1 = $changed1;
        int $dirty2 = $changed2;
        // Each parameter owns a 3-bit slot starting at bit 1: ten slots in $dirty, ten in $dirty1
        // and five in $dirty2. A set $default bit writes 6 into the slot; otherwise the composer
        // call's result writes 4 or 2. For example, name is slot 5, so it gets 131072 or 65536.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= ($composer.h(nationality.ordinal()) ? 4 : 2);
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= ($composer.k(onNationalityChange) ? 32 : 16);
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= ($composer.T(idNumber) ? 256 : 128);
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= ($composer.k(onIdNumberChange) ? 2048 : 1024);
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= ($composer.k(onRevealIdNumber) ? 16384 : 8192);
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= ($composer.T(name) ? 131072 : 65536);
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= ($composer.k(onNameChange) ? 1048576 : 524288);
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= ($composer.T(phone) ? 8388608 : 4194304);
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= ($composer.k(onPhoneChange) ? 67108864 : 33554432);
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= ($composer.T(mail) ? 536870912 : 268435456);
        }
        if (($default & 1024) != 0) {
            $dirty1 |= 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 |= ($composer.k(onMailChange) ? 4 : 2);
        }
        if (($default & 2048) != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= ($composer.T(address) ? 32 : 16);
        }
        if (($default & 4096) != 0) {
            $dirty1 |= 384;
        } else if (($changed1 & 384) == 0) {
            $dirty1 |= ($composer.k(onAddressChange) ? 256 : 128);
        }
        if (($default & 8192) != 0) {
            $dirty1 |= 3072;
        } else if (($changed1 & 3072) == 0) {
            $dirty1 |= ($composer.k(residentPhotos) ? 2048 : 1024);
        }
        if (($default & 16384) != 0) {
            $dirty1 |= 24576;
        } else if (($changed1 & 24576) == 0) {
            $dirty1 |= ($composer.k(onUploadResidentFile) ? 16384 : 8192);
        }
        if (($default & 32768) != 0) {
            $dirty1 |= 196608;
        } else if (($changed1 & 196608) == 0) {
            $dirty1 |= ($composer.k(onDeleteResidentFile) ? 131072 : 65536);
        }
        if (($default & 65536) != 0) {
            $dirty1 |= 1572864;
        } else if (($changed1 & 1572864) == 0) {
            $dirty1 |= ($composer.k(onOpenNotice) ? 1048576 : 524288);
        }
        if (($default & 131072) != 0) {
            $dirty1 |= 12582912;
        } else if (($changed1 & 12582912) == 0) {
            $dirty1 |= ($composer.c(noticeEnabled) ? 8388608 : 4194304);
        }
        if (($default & 262144) != 0) {
            $dirty1 |= 100663296;
        } else if (($changed1 & 100663296) == 0) {
            $dirty1 |= ($composer.k(onNoticeLinkFocusConsumed) ? 67108864 : 33554432);
        }
        if (($default & 524288) != 0) {
            $dirty1 |= 805306368;
        } else if (($changed1 & 805306368) == 0) {
            $dirty1 |= ($composer.k(fieldErrors) ? 536870912 : 268435456);
        }
        if (($default & 1048576) != 0) {
            $dirty2 |= 6;
        } else if (($changed2 & 6) == 0) {
            // A null focusedField is checked as -1, so it still gets a slot value. The negated
            // test yields the same 4-or-2 outcome as the other slots.
            $dirty2 |= (!$composer.h(focusedField == null ? -1 : focusedField.ordinal()) ? 2 : 4);
        }
        if (($default & 2097152) != 0) {
            $dirty2 |= 48;
        } else if (($changed2 & 48) == 0) {
            $dirty2 |= ($composer.k(onErrorFocusConsumed) ? 32 : 16);
        }
        if (($default & 4194304) != 0) {
            $dirty2 |= 384;
        } else if (($changed2 & 384) == 0) {
            $dirty2 |= ($composer.h(violationField == null ? -1 : violationField.ordinal()) ? 256 : 128);
        }
        if (($default & 8388608) != 0) {
            $dirty2 |= 3072;
        } else if (($changed2 & 3072) == 0) {
            $dirty2 |= ($composer.k(onFocusConsumed) ? 2048 : 1024);
        }
        if (($default & 16777216) != 0) {
            $dirty2 |= 24576;
        } else if (($changed2 & 24576) == 0) {
            $dirty2 |= ($composer.T(modifier) ? 16384 : 8192);
        }
        d_2 modifier2;
        // 306783378 is 0x12492492, the value 2 in all ten slots, and 9362 is the same for five
        // slots. The masks also cover bit 0, which must be clear. The body is skipped only when
        // every slot reads 2 and $composer.r() returns true.
        if (($dirty & 306783379) == 306783378 && ($dirty1 & 306783379) == 306783378 && ($dirty2 & 9363) == 9362 && $composer.r()) {
            $composer.y();
            modifier2 = modifier;
        } else {
            // Bit 24 of $default means the caller left modifier out, so d_2.c takes its place.
            modifier2 = ($default & 16777216) != 0 ? d_2.c : modifier;
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.Y(1218780971, $dirty, $dirty1, "org.example.app.feature.report.form.ReporterInfoSection (ReporterInfoSection.kt:59)");
            }
            $composer.U(-1633490746);
            // Bits 2048 and 32 mean onFocusConsumed or onErrorFocusConsumed was flagged 4. Only
            // then, or when the stored value equals o_2.a.a(), is the combined callback rebuilt.
            boolean invalid$iv = (($dirty2 & 7168) == 2048) | (($dirty2 & 112) == 32);
            Object it$iv = $composer.f();
            if (invalid$iv || it$iv == o_2.a.a()) {
                // The resident upload section receives this single callback, which covers both
                // focus callbacks.
                Object value$iv = (oc.a_2<ac.d0_2>) () -> consumeFocusCallbacks(onFocusConsumed, onErrorFocusConsumed);
                $composer.K(value$iv);
                it$iv = value$iv;
            }
            oc.a_2 onFocusChanged = (oc.a_2) it$iv;
            $composer.J();
            d_2 modifier3 = f0_2.g(modifier2, 0.0f, 1, null);
            g0_2 columnMeasurePolicy = g_2.a(androidx.compose.foundation.layout.b_2.a.e(), e_2.a.j(), $composer, 0);
            int compositeKeyHash$iv = i_2.a($composer, 0);
            k0_2 currentCompositionLocalMap$iv = $composer.F();
            d_2 modifier$iv = androidx.compose.ui.c_2.e($composer, modifier3);
            b2.g_2.a_2 uiNode = b2.g_2.m;
            oc.a_2<b2.g_2> nodeConstructor = uiNode.a();
            if (!($composer.t() instanceof androidx.compose.runtime.e_2)) {
                i_2.d();
            }
            $composer.q();
            if ($composer.l()) {
                $composer.w(nodeConstructor);
            } else {
                $composer.H();
            }
            o_2 $composer$iv$iv = r5_2.a($composer);
            r5_2.b($composer$iv$iv, columnMeasurePolicy, uiNode.c());
            r5_2.b($composer$iv$iv, currentCompositionLocalMap$iv, uiNode.e());
            oc.p_2 setCompositeKeyHash = uiNode.b();
            if ($composer$iv$iv.l() || !p_2.a($composer$iv$iv.f(), compositeKeyHash$iv)) {
                $composer$iv$iv.K(compositeKeyHash$iv);
                $composer$iv$iv.C(compositeKeyHash$iv, setCompositeKeyHash);
            }
            r5_2.b($composer$iv$iv, modifier$iv, uiNode.d());
            a0.j_2 columnScope = a0.j_2.a;
            ReportFormComponents.ReportSectionHeading(g2.f_2.a(R.string.informer_info, $composer, 6), null, $composer, 0, 2);
            // ($dirty1 >> 15) & 8176 moves the onOpenNotice, noticeEnabled and
            // onNoticeLinkFocusConsumed slots from bits 19–27 to the callee's slots 1–3 at bits
            // 4–12. The shift depends on the argument order of both functions.
            ReportFormComponents.ReportNoticeLink(g2.f_2.a(R.string.report_traffic_desc, $composer, 6), onOpenNotice, noticeEnabled, onNoticeLinkFocusConsumed, null, $composer, ($dirty1 >> 15) & 8176, 16);
            ReportFormComponents.ReportRequiredLegend(null, $composer, 0, 1);
            String nationalityLabel = g2.f_2.a(R.string.nationality, $composer, 6);
            d_2.a_2 companion = d_2.c;
            ReportFormComponents.FieldLabelText(nationalityLabel, true, androidx.compose.foundation.layout.z_2.j(companion, ReportFormComponents.getSectionPadding(), x2.i_2.h(8)), $composer, 432, 0);
            // The radio group gets its own label: the nationality text plus a fixed suffix. It is
            // separate from the visible FieldLabelText above.
            String radioLabel = g2.f_2.a(R.string.nationality, $composer, 6) + "\uff0c\u5fc5\u586b";
            // Option order is fixed. The native entry must stay at index 0 to match
            // nationalityIndex and onNationalitySelected.
            List optionsList = bc.u_2.p(new String[]{g2.f_2.a(R.string.native_nationality, $composer, 6), g2.f_2.a(R.string.non_native_nationality, $composer, 6)});
            // Any value other than NATIVE selects the second option.
            int nationalityIndex = nationality == Nationality.NATIVE ? 0 : 1;
            $composer.U(5004770);
            // The selection callback is rebuilt only when onNationalityChange was flagged 4 (bit
            // 5).
            boolean invalid$iv2 = ($dirty & 112) == 32;
            Object it$iv2 = $composer.f();
            if (invalid$iv2 || it$iv2 == o_2.a.a()) {
                Object value$iv2 = (oc.l_2<Integer, ac.d0_2>) index -> onNationalitySelected(onNationalityChange, index);
                $composer.K(value$iv2);
                it$iv2 = value$iv2;
            }
            $composer.J();
            ReportFormComponents.ReportRadioGroup(radioLabel, optionsList, nationalityIndex, (oc.l_2) it$iv2, androidx.compose.foundation.layout.z_2.k(companion, ReportFormComponents.getSectionPadding(), 0.0f, 2, null), null, $composer, 24576, 32);
            // The group opens outside the if, so the same group boundary exists whether or not the
            // upload section is shown.
            $composer.U(-945987532);
            if (nationality == Nationality.NON_NATIVE) {
                String residentTitle = g2.f_2.a(R.string.id_resident, $composer, 6);
                String residentLabel = g2.f_2.a(R.string.id_resident, $composer, 6);
                String residentFileSummary;
                // The summary text depends on the count. 0 gives the empty message and 1 the
                // uploaded message. Anything larger uses the count format, e.g. 3 photos fill that
                // format with 3.
                switch (residentPhotos.size()) {
                    case 0:
                        $composer.U(-945972964);
                        residentFileSummary = g2.f_2.a(R.string.report_traffic_resident_file_empty, $composer, 6);
                        $composer.J();
                        break;
                    case 1:
                        $composer.U(-945970241);
                        residentFileSummary = g2.f_2.a(R.string.report_traffic_resident_file_uploaded, $composer, 6);
                        $composer.J();
                        break;
                    default:
                        $composer.U(-945967311);
                        residentFileSummary = g2.f_2.b(R.string.report_traffic_resident_file_count, new Object[]{residentPhotos.size()}, $composer, 6);
                        $composer.J();
                        break;
                }
                String docLabel = g2.f_2.a(R.string.report_traffic_resident_doc_label, $composer, 6);
                String residentFileLabel = g2.f_2.a(R.string.id_resident_file, $composer, 6);
                String residentTip = g2.f_2.a(R.string.id_resident_tip, $composer, 6);
                // Null when fieldErrors has no RESIDENT_FILE entry.
                String residentFileError = fieldErrors.get(ReportField.RESIDENT_FILE);
                // Highlighted either for a RESIDENT_UPLOAD violation or for error focus on
                // RESIDENT_FILE.
                boolean residentHighlighted = violationField == ViolationField.RESIDENT_UPLOAD || focusedField == ReportField.RESIDENT_FILE;
                // The flags forward residentPhotos, onUploadResidentFile and onDeleteResidentFile
                // into callee slots 0, 6 and 7. For example, residentPhotos sits at bits 10–11 of
                // $dirty1, and >> 9 lands it on bits 1–2.
                ReportPhotoUploadSectionKt.ReportPhotoUploadSection(residentPhotos, residentTitle, residentLabel, residentFileSummary, residentFileLabel, residentTip, onUploadResidentFile, onDeleteResidentFile, androidx.compose.foundation.layout.z_2.j(companion, ReportFormComponents.getSectionPadding(), x2.i_2.h(8)), false, docLabel, null, true, true, residentHighlighted, onFocusChanged, residentFileError, $composer, (($dirty1 >> 9) & 14) | 100663296 | (3670016 & ($dirty1 << 6)) | (29360128 & ($dirty1 << 6)), 3456, 2560);
            }
            $composer.J();
            // The shifts line up caller and callee slots. idNumber (bits 7–8) and onIdNumberChange
            // (bits 10–11) move right by 3. onRevealIdNumber (bits 13–14) moves left by 6 into
            // slot 6. onErrorFocusConsumed moves from $dirty2 bits 4–5 into slot 0 of the second
            // mask. 100663296 puts 6 in slot 8 for the modifier.
            ReportFormComponents.MaskedIdNumberField(g2.f_2.a(R.string.id_resident, $composer, 6), idNumber, onIdNumberChange, g2.f_2.a(R.string.id_resident_hint, $composer, 6), g2.f_2.a(R.string.report_traffic_id_number_reveal_action, $composer, 6), g2.f_2.a(R.string.report_traffic_id_number_masked, $composer, 6), onRevealIdNumber, fieldErrors.get(ReportField.ID_NUMBER), androidx.compose.foundation.layout.z_2.j(companion, ReportFormComponents.getSectionPadding(), x2.i_2.h(8)), focusedField == ReportField.ID_NUMBER, onErrorFocusConsumed, $composer, (($dirty >> 3) & 896) | (($dirty >> 3) & 112) | 100663296 | (($dirty << 6) & 3670016), ($dirty2 >> 3) & 14, 0);
            // 1872 marks arguments 4, 6, 8, 9 and 10 as defaulted. The phone and email calls pass
            // 1616, which leaves out argument 8, so their keyboard type is taken.
            ReportFormComponents.ReportTextField(g2.f_2.a(R.string.name, $composer, 6), name, onNameChange, g2.f_2.a(R.string.name_hint, $composer, 6), false, fieldErrors.get(ReportField.NAME), null, androidx.compose.foundation.layout.z_2.j(companion, ReportFormComponents.getSectionPadding(), x2.i_2.h(8)), 0, false, 0, focusedField == ReportField.NAME, onErrorFocusConsumed, $composer, (($dirty >> 12) & 112) | 12582912 | (($dirty >> 12) & 896), ($dirty2 << 3) & 896, 1872);
            String phoneLabel = g2.f_2.a(R.string.phone, $composer, 6);
            String phoneHint = g2.f_2.a(R.string.phone_hint, $composer, 6);
            String phoneError = fieldErrors.get(ReportField.PHONE);
            a0_2.a_2 keyboardTypes = a0_2.b;
            int keyboardType = keyboardTypes.g();
            boolean phoneFocused = focusedField == ReportField.PHONE;
            d_2 phoneModifier = androidx.compose.foundation.layout.z_2.j(companion, ReportFormComponents.getSectionPadding(), x2.i_2.h(8));
            // 113246208 puts 6 in slot 8 next to the modifier's 6 in slot 7, because keyboardType
            // is passed explicitly.
            ReportFormComponents.ReportTextField(phoneLabel, phone, onPhoneChange, phoneHint, false, phoneError, null, phoneModifier, keyboardType, false, 0, phoneFocused, onErrorFocusConsumed, $composer, (($dirty >> 18) & 112) | 113246208 | (($dirty >> 18) & 896), ($dirty2 << 3) & 896, 1616);
            ReportFormComponents.ReportTextField(g2.f_2.a(R.string.email, $composer, 6), mail, onMailChange, g2.f_2.a(R.string.email_hint, $composer, 6), false, fieldErrors.get(ReportField.MAIL), null, androidx.compose.foundation.layout.z_2.j(companion, ReportFormComponents.getSectionPadding(), x2.i_2.h(8)), keyboardTypes.c(), false, 0, focusedField == ReportField.MAIL, onErrorFocusConsumed, $composer, (($dirty >> 24) & 112) | 113246208 | (($dirty1 << 6) & 896), ($dirty2 << 3) & 896, 1616);
            // Unlike the other text fields, address passes arguments 9 and 10 as given, with 2 in
            // argument 10. 336 leaves both default bits clear. 817889280 in the first mask and the
            // | 6 in the second mark those two slots as 6.
            ReportFormComponents.ReportTextField(g2.f_2.a(R.string.address, $composer, 6), address, onAddressChange, g2.f_2.a(R.string.address_hint, $composer, 6), false, fieldErrors.get(ReportField.ADDRESS), null, androidx.compose.foundation.layout.z_2.j(companion, ReportFormComponents.getSectionPadding(), x2.i_2.h(8)), 0, false, 2, focusedField == ReportField.ADDRESS, onErrorFocusConsumed, $composer, ($dirty1 & 112) | 817889280 | ($dirty1 & 896), (($dirty2 << 3) & 896) | 6, 336);
            $composer.R();
            if (androidx.compose.runtime.y_2.P()) {
                androidx.compose.runtime.y_2.X();
            }
        }
        // When $composer.v() returns a scope, scope.a receives a FormBinding with the current
        // arguments and the original masks. It carries modifier2, but $default is passed
        // unchanged, so a defaulted modifier is replaced by d_2.c again.
        f4_2 scope = $composer.v();
        if (scope != null) {
            scope.a(new FormBinding(nationality, onNationalityChange, idNumber, onIdNumberChange, onRevealIdNumber, name, onNameChange, phone, onPhoneChange, mail, onMailChange, address, onAddressChange, residentPhotos, onUploadResidentFile, onDeleteResidentFile, onOpenNotice, noticeEnabled, onNoticeLinkFocusConsumed, fieldErrors, focusedField, onErrorFocusConsumed, violationField, onFocusConsumed, modifier2, $changed, $changed1, $changed2, $default));
        }
    }

    /**
     * Order matters: onFocusConsumed runs first, then onErrorFocusConsumed.
     */
    private static final ac.d0_2 consumeFocusCallbacks(oc.a_2 onFocusConsumed, oc.a_2 onErrorFocusConsumed) {
        onFocusConsumed.d();
        onErrorFocusConsumed.d();
        return ac.d0_2.a;
    }

    // 選項索引 0 為本國籍，其餘為外籍
    private static final ac.d0_2 onNationalitySelected(oc.l_2 onNationalityChange, int index) {
        onNationalityChange.invoke(index == 0 ? Nationality.NATIVE : Nationality.NON_NATIVE);
        return ac.d0_2.a;
    }

    private static final ac.d0_2 recompose(Nationality nationality, oc.l_2 onNationalityChange, String idNumber, oc.l_2 onIdNumberChange,
                                           oc.l_2 onRevealIdNumber, String name, oc.l_2 onNameChange, String phone, oc.l_2 onPhoneChange,
                                           String mail, oc.l_2 onMailChange, String address, oc.l_2 onAddressChange, List residentPhotos,
                                           oc.a_2 onUploadResidentFile, oc.l_2 onDeleteResidentFile, oc.a_2 onOpenNotice, boolean noticeEnabled,
                                           oc.a_2 onNoticeLinkFocusConsumed, Map fieldErrors, ReportField focusedField, oc.a_2 onErrorFocusConsumed, ViolationField violationField,
                                           oc.a_2 onFocusConsumed, d_2 modifier, int $changed, int $changed1, int $changed2, int $default, o_2 composer, int ignored) {
        // Only the first mask gets bit 0 set before k3_2.a; the trailing int parameter is not
        // used.
        reporterInfoSection(nationality, onNationalityChange, idNumber, onIdNumberChange, onRevealIdNumber, name, onNameChange, phone, onPhoneChange, mail, onMailChange, address, onAddressChange, residentPhotos, onUploadResidentFile, onDeleteResidentFile, onOpenNotice, noticeEnabled, onNoticeLinkFocusConsumed, fieldErrors, focusedField, onErrorFocusConsumed, violationField, onFocusConsumed,
                modifier, composer, k3_2.a($changed | 1), k3_2.a($changed1), k3_2.a($changed2), $default);
        return ac.d0_2.a;
    }
}
