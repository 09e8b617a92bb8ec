/*
 * Composes the reporter-details part of a report form as one column. The column holds a heading, a
 * notice link, a required legend and a two-option nationality radio group. A resident-document
 * upload block follows only for NON_NATIVE, then masked ID number, name, phone, email and address
 * fields. All state belongs to the caller: values, errors keyed by ReportField, the focused field
 * and callbacks arrive as parameters, and user actions leave only through those callbacks.
 * reporterInfoSection compares each argument with the previous composition to decide whether to
 * skip, and it registers a restart lambda that re-enters through restart and recompose with the
 * same arguments.
 */
package app.report2;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.r5_2;

import c1.e_2;

import com.PoliceAPP.R;

import java.util.List;
import java.util.Map;


import q2.a0_2;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import kotlin.jvm.functions.Function2;

/**
 * 檢舉人資料區段
 *
 * 國籍選擇、身分證字號、姓名、聯絡電話、電子郵件、地址，
 * 外籍人士需上傳居留證。
 */
public final class ReporterInfoSection {

    // 重組時以相同參數重新呼叫 reporterInfoSection
    public static Unit restart(Nationality nationality, Function1 onNationalityChange, String idNumber, Function1 onIdNumberChange,
                                  Function1 onRevealIdNumber, String name, Function1 onNameChange, String phone, Function1 onPhoneChange,
                                  String mail, Function1 onMailChange, String address, Function1 onAddressChange, List residentPhotos,
                                  Function0 onUploadResidentFile, Function1 onDeleteResidentFile, Function0 onOpenNotice, boolean noticeEnabled,
                                  Function0 onNoticeLinkFocusConsumed, Map fieldErrors, ReportField focusedField, Function0 onErrorFocusConsumed, ViolationField violationField,
                                  Function0 onFocusConsumed, Modifier modifier, int $changed, int $changed1, int $changed2, int $default, Composer composer, int ignored) {
        // The restart lambda registered at the end of reporterInfoSection calls this method with
        // the next composer and an int. This method passes every argument on to recompose.
        return recompose(nationality, onNationalityChange, idNumber, onIdNumberChange, onRevealIdNumber, name, onNameChange, phone, onPhoneChange, mail, onMailChange, address, onAddressChange, residentPhotos, onUploadResidentFile, onDeleteResidentFile, onOpenNotice, noticeEnabled, onNoticeLinkFocusConsumed, fieldErrors, focusedField, onErrorFocusConsumed, violationField, onFocusConsumed, modifier, $changed, $changed1, $changed2, $default, composer, ignored);
    }

    /**
     * Each of the 25 parameters before composer has one bit in $default, bits 0 to 24 in
     * declaration order, and one 3-bit slot in a dirty mask. $dirty holds nationality through
     * mail, $dirty1 holds onMailChange through fieldErrors, and $dirty2 holds focusedField through
     * modifier. A set $default bit fills both slot bits (6 for the first slot). Otherwise, unless
     * the caller already filled the slot in $changed, the composer's change check writes the
     * higher bit (4) for a changed value and the lower bit (2) for an unchanged one.
     */
    public static final void reporterInfoSection(Nationality nationality, Function1<? super Nationality, Unit> onNationalityChange, String idNumber, Function1<? super String, Unit> onIdNumberChange,
                                           Function1<? super String, Unit> onRevealIdNumber, String name, Function1<? super String, Unit> onNameChange, String phone, Function1<? super String, Unit> onPhoneChange,
                                           String mail, Function1<? super String, Unit> onMailChange, String address, Function1<? super String, Unit> onAddressChange, List<ReportPhotoItem> residentPhotos,
                                           Function0<Unit> onUploadResidentFile, Function1<? super ReportPhotoItem, Unit> onDeleteResidentFile, Function0<Unit> onOpenNotice, boolean noticeEnabled,
                                           Function0<Unit> onNoticeLinkFocusConsumed, Map<ReportField, String> fieldErrors, ReportField focusedField, Function0<Unit> onErrorFocusConsumed, ViolationField violationField,
                                           Function0<Unit> onFocusConsumed, Modifier modifier, Composer composer, int $changed, int $changed1, int $changed2, int $default) {
        // Only non-primitive parameters declared non-null are checked, and a null among them
        // throws here. focusedField, violationField and modifier are not checked and may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nationality, "nationality");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNationalityChange, "onNationalityChange");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIdNumberChange, "onIdNumberChange");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRevealIdNumber, "onRevealIdNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNameChange, "onNameChange");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phone, "phone");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPhoneChange, "onPhoneChange");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mail, "mail");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onMailChange, "onMailChange");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "address");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAddressChange, "onAddressChange");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(residentPhotos, "residentPhotos");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUploadResidentFile, "onUploadResidentFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDeleteResidentFile, "onDeleteResidentFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenNotice, "onOpenNotice");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNoticeLinkFocusConsumed, "onNoticeLinkFocusConsumed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldErrors, "fieldErrors");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onErrorFocusConsumed, "onErrorFocusConsumed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFocusConsumed, "onFocusConsumed");
        // The restart group key must stay paired with endRestartGroup at the end of the method.
        // The same key is used in traceEventStart.
        Composer $composer = composer.startRestartGroup(1218780971);
        int $dirty = $changed;
        int $dirty1 = $changed1;
        int $dirty2 = $changed2;
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            // Enums are compared by ordinal, so two different Nationality objects with the same
            // ordinal count as unchanged.
            $dirty |= ($composer.changed(nationality.ordinal()) ? 4 : 2);
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= ($composer.changedInstance(onNationalityChange) ? 32 : 16);
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= ($composer.changed(idNumber) ? 256 : 128);
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= ($composer.changedInstance(onIdNumberChange) ? 2048 : 1024);
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= ($composer.changedInstance(onRevealIdNumber) ? 16384 : 8192);
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= ($composer.changed(name) ? 131072 : 65536);
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= ($composer.changedInstance(onNameChange) ? 1048576 : 524288);
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= ($composer.changed(phone) ? 8388608 : 4194304);
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= ($composer.changedInstance(onPhoneChange) ? 67108864 : 33554432);
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= ($composer.changed(mail) ? 536870912 : 268435456);
        }
        if (($default & 1024) != 0) {
            $dirty1 |= 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 |= ($composer.changedInstance(onMailChange) ? 4 : 2);
        }
        if (($default & 2048) != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= ($composer.changed(address) ? 32 : 16);
        }
        if (($default & 4096) != 0) {
            $dirty1 |= 384;
        } else if (($changed1 & 384) == 0) {
            $dirty1 |= ($composer.changedInstance(onAddressChange) ? 256 : 128);
        }
        if (($default & 8192) != 0) {
            $dirty1 |= 3072;
        } else if (($changed1 & 3072) == 0) {
            // residentPhotos and fieldErrors go through changedInstance, which compares by
            // identity. A list or map with new contents but the same object counts as unchanged.
            $dirty1 |= ($composer.changedInstance(residentPhotos) ? 2048 : 1024);
        }
        if (($default & 16384) != 0) {
            $dirty1 |= 24576;
        } else if (($changed1 & 24576) == 0) {
            $dirty1 |= ($composer.changedInstance(onUploadResidentFile) ? 16384 : 8192);
        }
        if (($default & 32768) != 0) {
            $dirty1 |= 196608;
        } else if (($changed1 & 196608) == 0) {
            $dirty1 |= ($composer.changedInstance(onDeleteResidentFile) ? 131072 : 65536);
        }
        if (($default & 65536) != 0) {
            $dirty1 |= 1572864;
        } else if (($changed1 & 1572864) == 0) {
            $dirty1 |= ($composer.changedInstance(onOpenNotice) ? 1048576 : 524288);
        }
        if (($default & 131072) != 0) {
            $dirty1 |= 12582912;
        } else if (($changed1 & 12582912) == 0) {
            $dirty1 |= ($composer.changed(noticeEnabled) ? 8388608 : 4194304);
        }
        if (($default & 262144) != 0) {
            $dirty1 |= 100663296;
        } else if (($changed1 & 100663296) == 0) {
            $dirty1 |= ($composer.changedInstance(onNoticeLinkFocusConsumed) ? 67108864 : 33554432);
        }
        if (($default & 524288) != 0) {
            $dirty1 |= 805306368;
        } else if (($changed1 & 805306368) == 0) {
            $dirty1 |= ($composer.changedInstance(fieldErrors) ? 536870912 : 268435456);
        }
        if (($default & 1048576) != 0) {
            $dirty2 |= 6;
        } else if (($changed2 & 6) == 0) {
            // The test is written negated but gives the same result as the other slots: 4 when
            // changed, 2 when not. A null focusedField is compared as -1, so it never matches any
            // ordinal.
            $dirty2 |= (!$composer.changed(focusedField == null ? -1 : focusedField.ordinal()) ? 2 : 4);
        }
        if (($default & 2097152) != 0) {
            $dirty2 |= 48;
        } else if (($changed2 & 48) == 0) {
            $dirty2 |= ($composer.changedInstance(onErrorFocusConsumed) ? 32 : 16);
        }
        if (($default & 4194304) != 0) {
            $dirty2 |= 384;
        } else if (($changed2 & 384) == 0) {
            // A null violationField is also compared as -1, the same as focusedField.
            $dirty2 |= ($composer.changed(violationField == null ? -1 : violationField.ordinal()) ? 256 : 128);
        }
        if (($default & 8388608) != 0) {
            $dirty2 |= 3072;
        } else if (($changed2 & 3072) == 0) {
            $dirty2 |= ($composer.changedInstance(onFocusConsumed) ? 2048 : 1024);
        }
        if (($default & 16777216) != 0) {
            $dirty2 |= 24576;
        } else if (($changed2 & 24576) == 0) {
            $dirty2 |= ($composer.changed(modifier) ? 16384 : 8192);
        }
        Modifier modifier2;
        // 306783378 is 0x12492492, the value 2 in all ten slots, and 9362 is the same for five
        // slots. The masks also cover bit 0, which must be clear. The body is skipped only when
        // every slot reads 2 and $composer.getSkipping() returns true.
        if (($dirty & 306783379) == 306783378 && ($dirty1 & 306783379) == 306783378 && ($dirty2 & 9363) == 9362 && $composer.getSkipping()) {
            // When skipped, nothing is emitted or rebuilt, and the modifier argument is kept as
            // modifier2 for the restart lambda.
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            // Bit 24 of $default means the caller left modifier out, so androidx.compose.ui.Modifier.Companion takes its place.
            modifier2 = ($default & 16777216) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
            // Trace events are sent only while a trace is being recorded. traceEventEnd below is
            // guarded by the same check, so the start and end calls stay paired.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1218780971, $dirty, $dirty1, "org.example.app.feature.report.form.ReporterInfoSection (ReporterInfoSection.kt:59)");
            }
            $composer.startReplaceGroup(-1633490746);
            // The remembered focus lambda is rebuilt when the onFocusConsumed slot (bit 2048 of
            // $dirty2) or the onErrorFocusConsumed slot (bit 32) reports a change. Without this
            // check it would keep calling the old callbacks.
            boolean invalid$iv = (($dirty2 & 7168) == 2048) | (($dirty2 & 112) == 32);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == o_2.a.a()) {
                // The lambda is passed to the resident upload section only. When invoked, it runs
                // onFocusConsumed and then onErrorFocusConsumed.
                Object value$iv = (Function0<Unit>) () -> consumeFocusCallbacks(onFocusConsumed, onErrorFocusConsumed);
                $composer.updateRememberedValue(value$iv);
                it$iv = value$iv;
            }
            Function0 onFocusChanged = (Function0) it$iv;
            $composer.endReplaceGroup();
            // modifier2 goes through f0_2.g before becoming the column's modifier, so a caller's
            // modifier is applied first.
            Modifier modifier3 = f0_2.g(modifier2, 0.0f, 1, null);
            MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.b_2.a.e(), e_2.a.j(), $composer, 0);
            int compositeKeyHash$iv = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
            Modifier modifier$iv = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, modifier3);
            b2.g_2.a_2 uiNode = b2.g_2.m;
            Function0<ComposeUiNode> nodeConstructor = uiNode.a();
            // createNode and useNode below need a compatible applier, so any other applier
            // triggers invalidApplier before a node is started.
            if (!($composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // startReusableNode must be closed by endNode after the last field. Every child
            // emitted between the two calls belongs to this column.
            $composer.startReusableNode();
            // A new layout node is created only on first insertion. Later compositions reuse the
            // existing node and only update it below.
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            Composer $composer$iv$iv = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer);
            r5_2.b($composer$iv$iv, columnMeasurePolicy, uiNode.c());
            r5_2.b($composer$iv$iv, currentCompositionLocalMap$iv, uiNode.e());
            Function2 setCompositeKeyHash = uiNode.b();
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered hash, so an unchanged hash causes no node update.
            if ($composer$iv$iv.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($composer$iv$iv.rememberedValue(), compositeKeyHash$iv)) {
                $composer$iv$iv.updateRememberedValue(compositeKeyHash$iv);
                $composer$iv$iv.apply(compositeKeyHash$iv, setCompositeKeyHash);
            }
            r5_2.b($composer$iv$iv, modifier$iv, uiNode.d());
            ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // Children are emitted in this order, and the column stacks them top to bottom. The
            // default mask 2 leaves ReportSectionHeading's second parameter to its default.
            ReportFormComponents.ReportSectionHeading(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.informer_info, $composer, 6), null, $composer, 0, 2);
            // ($dirty1 >> 15) & 8176 moves the slots of onOpenNotice, noticeEnabled and
            // onNoticeLinkFocusConsumed from positions 6 to 8 of $dirty1 to positions 1 to 3 of
            // ReportNoticeLink's mask. For example, a changed onOpenNotice has bit 1048576, and
            // shifting right by 15 gives 32. The default mask 16 defaults the fifth parameter.
            ReportFormComponents.ReportNoticeLink(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_desc, $composer, 6), onOpenNotice, noticeEnabled, onNoticeLinkFocusConsumed, null, $composer, ($dirty1 >> 15) & 8176, 16);
            // The default mask 1 leaves the legend's only non-composer parameter to its default.
            ReportFormComponents.ReportRequiredLegend(null, $composer, 0, 1);
            String nationalityLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.nationality, $composer, 6);
            Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // In 432, the bits 48 and 384 fill the second and third slots with the static pattern
            // for the constant true and the padding modifier.
            ReportFormComponents.FieldLabelText(nationalityLabel, true, androidx.compose.foundation.layout.MinifiedCalls.paddingDp(companion, ReportFormComponents.getSectionPadding(), x2.MinifiedCalls.dp(8)), $composer, 432, 0);
            // A fixed suffix is added to the nationality text, so the radio group's label differs
            // from the visible nationalityLabel.
            String radioLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.nationality, $composer, 6) + "\uff0c\u5fc5\u586b";
            // Option order must match nationalityIndex and onNationalitySelected: index 0 is the
            // native option and index 1 is the non-native option.
            List optionsList = kotlin.collections.CollectionsKt.listOf(new String[]{androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.native_nationality, $composer, 6), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.non_native_nationality, $composer, 6)});
            // Any nationality other than NATIVE selects the second option.
            int nationalityIndex = nationality == Nationality.NATIVE ? 0 : 1;
            $composer.startReplaceGroup(5004770);
            // The selection lambda is rebuilt only when the onNationalityChange slot reports a
            // change (32 within mask 112).
            boolean invalid$iv2 = ($dirty & 112) == 32;
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv2 == o_2.a.a()) {
                Object value$iv2 = (Function1<Integer, Unit>) index -> onNationalitySelected(onNationalityChange, index);
                $composer.updateRememberedValue(value$iv2);
                it$iv2 = value$iv2;
            }
            $composer.endReplaceGroup();
            // The default mask 32 leaves the sixth parameter, passed as null, to its default.
            // 24576 marks the padding modifier's slot as static.
            ReportFormComponents.ReportRadioGroup(radioLabel, optionsList, nationalityIndex, (Function1) it$iv2, androidx.compose.foundation.layout.z_2.k(companion, ReportFormComponents.getSectionPadding(), 0.0f, 2, null), null, $composer, 24576, 32);
            // The replace group surrounds the optional upload block, so showing or hiding it when
            // nationality changes does not misalign the groups of the fields that follow.
            $composer.startReplaceGroup(-945987532);
            // The resident upload block is composed only for NON_NATIVE. For NATIVE, its errors
            // and highlight are not shown.
            if (nationality == Nationality.NON_NATIVE) {
                String residentTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.id_resident, $composer, 6);
                String residentLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.id_resident, $composer, 6);
                String residentFileSummary;
                // The summary depends on the photo count: 0 uses the empty text, 1 uses the
                // uploaded text, and any larger count uses the count text formatted with the size.
                // With three photos, report_traffic_resident_file_count receives the argument 3.
                // Each case has its own replace group because the calls differ.
                switch (residentPhotos.size()) {
                    case 0:
                        $composer.startReplaceGroup(-945972964);
                        residentFileSummary = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_resident_file_empty, $composer, 6);
                        $composer.endReplaceGroup();
                        break;
                    case 1:
                        $composer.startReplaceGroup(-945970241);
                        residentFileSummary = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_resident_file_uploaded, $composer, 6);
                        $composer.endReplaceGroup();
                        break;
                    default:
                        $composer.startReplaceGroup(-945967311);
                        residentFileSummary = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_resident_file_count, new Object[]{residentPhotos.size()}, $composer, 6);
                        $composer.endReplaceGroup();
                        break;
                }
                String docLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_resident_doc_label, $composer, 6);
                String residentFileLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.id_resident_file, $composer, 6);
                String residentTip = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.id_resident_tip, $composer, 6);
                // This is null when fieldErrors has no entry for RESIDENT_FILE, which the upload
                // section receives as having no error.
                String residentFileError = fieldErrors.get(ReportField.RESIDENT_FILE);
                // The block is highlighted when either a violation points at the resident upload
                // or focus has been moved to the resident file field.
                boolean residentHighlighted = violationField == ViolationField.RESIDENT_UPLOAD || focusedField == ReportField.RESIDENT_FILE;
                // The mask moves slots into the callee's parameter positions. ($dirty1 >> 9) & 14
                // moves residentPhotos from slot 3 to slot 0. Shifting $dirty1 left by 6 moves
                // onUploadResidentFile and onDeleteResidentFile from slots 4 and 5 to slots 6 and
                // 7. 100663296 marks the padding modifier in slot 8 as static.
                ReportPhotoUploadSectionKt.ReportPhotoUploadSection(residentPhotos, residentTitle, residentLabel, residentFileSummary, residentFileLabel, residentTip, onUploadResidentFile, onDeleteResidentFile, androidx.compose.foundation.layout.MinifiedCalls.paddingDp(companion, ReportFormComponents.getSectionPadding(), x2.MinifiedCalls.dp(8)), false, docLabel, null, true, true, residentHighlighted, onFocusChanged, residentFileError, $composer, (($dirty1 >> 9) & 14) | 100663296 | (3670016 & ($dirty1 << 6)) | (29360128 & ($dirty1 << 6)), 3456, 2560);
            }
            $composer.endReplaceGroup();
            // ($dirty >> 3) moves idNumber and onIdNumberChange from slots 2 and 3 to slots 1 and
            // 2. ($dirty << 6) & 3670016 moves onRevealIdNumber from slot 4 to slot 6. ($dirty2 >>
            // 3) & 14 moves the onErrorFocusConsumed slot to the first slot of the second mask,
            // which covers the eleventh parameter onward. The field receives focus only when
            // focusedField is ID_NUMBER.
            ReportFormComponents.MaskedIdNumberField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.id_resident, $composer, 6), idNumber, onIdNumberChange, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.id_resident_hint, $composer, 6), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_id_number_reveal_action, $composer, 6), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_id_number_masked, $composer, 6), onRevealIdNumber, fieldErrors.get(ReportField.ID_NUMBER), androidx.compose.foundation.layout.MinifiedCalls.paddingDp(companion, ReportFormComponents.getSectionPadding(), x2.MinifiedCalls.dp(8)), focusedField == ReportField.ID_NUMBER, onErrorFocusConsumed, $composer, (($dirty >> 3) & 896) | (($dirty >> 3) & 112) | 100663296 | (($dirty << 6) & 3670016), ($dirty2 >> 3) & 14, 0);
            // The default mask 1872 defaults parameters 4, 6, 8, 9 and 10, so the false, null, 0,
            // false and 0 passed there are replaced by the callee's defaults. The phone field's
            // mask 1616 omits parameter 8 so that its keyboard type takes effect.
            ReportFormComponents.ReportTextField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.name, $composer, 6), name, onNameChange, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.name_hint, $composer, 6), false, fieldErrors.get(ReportField.NAME), null, androidx.compose.foundation.layout.MinifiedCalls.paddingDp(companion, ReportFormComponents.getSectionPadding(), x2.MinifiedCalls.dp(8)), 0, false, 0, focusedField == ReportField.NAME, onErrorFocusConsumed, $composer, (($dirty >> 12) & 112) | 12582912 | (($dirty >> 12) & 896), ($dirty2 << 3) & 896, 1872);
            String phoneLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.phone, $composer, 6);
            String phoneHint = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.phone_hint, $composer, 6);
            String phoneError = fieldErrors.get(ReportField.PHONE);
            // The phone field passes keyboardTypes.g() and the mail field passes keyboardTypes.c()
            // as the ninth argument. Name and address pass 0, which the name field's default mask
            // overrides.
            a0_2.a_2 keyboardTypes = a0_2.b;
            int keyboardType = keyboardTypes.g();
            boolean phoneFocused = focusedField == ReportField.PHONE;
            Modifier phoneModifier = androidx.compose.foundation.layout.MinifiedCalls.paddingDp(companion, ReportFormComponents.getSectionPadding(), x2.MinifiedCalls.dp(8));
            // ($dirty >> 18) moves phone and onPhoneChange from slots 7 and 8 to slots 1 and 2.
            // 113246208 marks the modifier and keyboard-type slots (7 and 8) as static.
            ReportFormComponents.ReportTextField(phoneLabel, phone, onPhoneChange, phoneHint, false, phoneError, null, phoneModifier, keyboardType, false, 0, phoneFocused, onErrorFocusConsumed, $composer, (($dirty >> 18) & 112) | 113246208 | (($dirty >> 18) & 896), ($dirty2 << 3) & 896, 1616);
            // mail is the last slot of $dirty, so it is shifted right by 24, while onMailChange is
            // the first slot of $dirty1 and is shifted left by 6 to reach slot 2.
            ReportFormComponents.ReportTextField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.email, $composer, 6), mail, onMailChange, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.email_hint, $composer, 6), false, fieldErrors.get(ReportField.MAIL), null, androidx.compose.foundation.layout.MinifiedCalls.paddingDp(companion, ReportFormComponents.getSectionPadding(), x2.MinifiedCalls.dp(8)), keyboardTypes.c(), false, 0, focusedField == ReportField.MAIL, onErrorFocusConsumed, $composer, (($dirty >> 24) & 112) | 113246208 | (($dirty1 << 6) & 896), ($dirty2 << 3) & 896, 1616);
            // The address field is the only field with 2 at parameter 10, and its default mask 336
            // does not default that position, so the 2 is used. The "| 6" marks that slot static
            // in the second mask.
            ReportFormComponents.ReportTextField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.address, $composer, 6), address, onAddressChange, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.address_hint, $composer, 6), false, fieldErrors.get(ReportField.ADDRESS), null, androidx.compose.foundation.layout.MinifiedCalls.paddingDp(companion, ReportFormComponents.getSectionPadding(), x2.MinifiedCalls.dp(8)), 0, false, 2, focusedField == ReportField.ADDRESS, onErrorFocusConsumed, $composer, ($dirty1 & 112) | 817889280 | ($dirty1 & 896), (($dirty2 << 3) & 896) | 6, 336);
            // Closes the column node opened by startReusableNode, so no later call adds children
            // to it.
            $composer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // When $composer.endRestartGroup() returns a scope, scope.a receives a restart lambda with the current
        // arguments and the original masks. It carries modifier2, but $default is passed
        // unchanged, so a defaulted modifier is replaced by androidx.compose.ui.Modifier.Companion again.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        // endRestartGroup may return null, and then no restart lambda is registered.
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> restart(nationality, onNationalityChange, idNumber, onIdNumberChange, onRevealIdNumber, name, onNameChange, phone, onPhoneChange, mail, onMailChange, address, onAddressChange, residentPhotos, onUploadResidentFile, onDeleteResidentFile, onOpenNotice, noticeEnabled, onNoticeLinkFocusConsumed, fieldErrors, focusedField, onErrorFocusConsumed, violationField, onFocusConsumed, modifier2, $changed, $changed1, $changed2, $default, nextComposer, force));
        }
    }

    /**
     * The lambda remembered in reporterInfoSection calls this method, which runs onFocusConsumed
     * first and onErrorFocusConsumed second.
     */
    private static final Unit consumeFocusCallbacks(Function0 onFocusConsumed, Function0 onErrorFocusConsumed) {
        onFocusConsumed.invoke();
        onErrorFocusConsumed.invoke();
        return kotlin.Unit.INSTANCE;
    }

    // 選項索引 0 為本國籍，其餘為外籍
    private static final Unit onNationalitySelected(Function1 onNationalityChange, int index) {
        // The chosen value is only reported to the caller. The radio selection moves only when the
        // caller passes the new nationality back in.
        onNationalityChange.invoke(index == 0 ? Nationality.NATIVE : Nationality.NON_NATIVE);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * restart calls this method, which calls reporterInfoSection again with the same arguments and
     * the composer the restart lambda received.
     */
    private static final Unit recompose(Nationality nationality, Function1 onNationalityChange, String idNumber, Function1 onIdNumberChange,
                                           Function1 onRevealIdNumber, String name, Function1 onNameChange, String phone, Function1 onPhoneChange,
                                           String mail, Function1 onMailChange, String address, Function1 onAddressChange, List residentPhotos,
                                           Function0 onUploadResidentFile, Function1 onDeleteResidentFile, Function0 onOpenNotice, boolean noticeEnabled,
                                           Function0 onNoticeLinkFocusConsumed, Map fieldErrors, ReportField focusedField, Function0 onErrorFocusConsumed, ViolationField violationField,
                                           Function0 onFocusConsumed, Modifier modifier, int $changed, int $changed1, int $changed2, int $default, Composer composer, int ignored) {
        // Only the first mask gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags; the trailing int parameter is not
        // used.
        reporterInfoSection(nationality, onNationalityChange, idNumber, onIdNumberChange, onRevealIdNumber, name, onNameChange, phone, onPhoneChange, mail, onMailChange, address, onAddressChange, residentPhotos, onUploadResidentFile, onDeleteResidentFile, onOpenNotice, noticeEnabled, onNoticeLinkFocusConsumed, fieldErrors, focusedField, onErrorFocusConsumed, violationField, onFocusConsumed,
                modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed2), $default);
        // Returning Unit.INSTANCE lets restart hand a value back as the restart lambda's result.
        return kotlin.Unit.INSTANCE;
    }
}
