/*
 * Draws the violation-content part of a report form as a Compose column. It holds a section
 * heading, a system-link row, a fact picker, a free-text description, an evidence-photo upload
 * area with a size note, a nested column with the date and time pickers, and a closing note.
 * ViolationContentSection is the entry point: it tracks which of its twenty parameters changed,
 * skips all drawing when none did, and otherwise emits both column nodes and their children. State
 * stays with the caller, since values come in as strings, lists and maps and every edit or picker
 * request goes back out through the supplied callbacks. After each pass it registers a restart
 * lambda that calls ViolationContentSection again with forced-change flags, routed through the
 * static bridge and the private helper.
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

import app.file2.DateUtils;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import kotlin.jvm.functions.Function2;

public final class ViolationContentSectionKt {
    /**
     * Static bridge that lets the restart lambda reach the private restart helper; it forwards
     * every argument unchanged.
     */
    public static Unit access$ViolationContentSection$lambda$2(String $violationFact, Function0 $onOpenFactPicker, String $violationDescription, Function1 $onViolationDescriptionChange, List $evidencePhotos, String $maxTotalFileSizeMb, Function0 $onUploadEvidence, Function1 $onDeleteEvidence, boolean $showDeleteIcon, String $violationDate, Function0 $onOpenDatePicker, String $violationTime, Function0 $onOpenTimePicker, Function0 $onOpenSystemLink, app.report2.ViolationField $focusedField, Function0 $onFocusConsumed, Map $fieldErrors, app.report2.ReportField $errorField, Function0 $onErrorFocusConsumed, Modifier $modifier, int $changed, int $changed1, int $default, Composer $composer, int it) {
        return ViolationContentSection$lambda$2($violationFact, $onOpenFactPicker, $violationDescription, $onViolationDescriptionChange, $evidencePhotos, $maxTotalFileSizeMb, $onUploadEvidence, $onDeleteEvidence, $showDeleteIcon, $violationDate, $onOpenDatePicker, $violationTime, $onOpenTimePicker, $onOpenSystemLink, $focusedField, $onFocusConsumed, $fieldErrors, $errorField, $onErrorFocusConsumed, $modifier, $changed, $changed1, $default, $composer, it);
    }

    /**
     * Each value parameter has one bit in $default and a three-bit group in $changed (first ten
     * parameters) or $changed1 (last ten); a group says whether the caller already knows the
     * argument is the same, different or static. All non-null parameters are checked up front.
     * focusedField and errorField may be null, and a null value matches no field below, so no
     * field is marked focused through it.
     */
    public static final void ViolationContentSection(final String violationFact, final Function0<Unit> onOpenFactPicker, final String violationDescription, final Function1<? super String, Unit> onViolationDescriptionChange, final List<ReportPhotoItem> evidencePhotos, final String maxTotalFileSizeMb, final Function0<Unit> onUploadEvidence, final Function1<? super ReportPhotoItem, Unit> onDeleteEvidence, final boolean showDeleteIcon, final String violationDate, final Function0<Unit> onOpenDatePicker, final String violationTime, final Function0<Unit> onOpenTimePicker, final Function0<Unit> onOpenSystemLink, final app.report2.ViolationField focusedField, final Function0<Unit> onFocusConsumed, final Map<app.report2.ReportField, String> fieldErrors, final app.report2.ReportField errorField, final Function0<Unit> onErrorFocusConsumed, Modifier modifier, Composer $composer, final int $changed, final int $changed1, final int $default) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violationFact, "violationFact");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenFactPicker, "onOpenFactPicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violationDescription, "violationDescription");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onViolationDescriptionChange, "onViolationDescriptionChange");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evidencePhotos, "evidencePhotos");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxTotalFileSizeMb, "maxTotalFileSizeMb");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onUploadEvidence, "onUploadEvidence");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDeleteEvidence, "onDeleteEvidence");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violationDate, "violationDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenDatePicker, "onOpenDatePicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violationTime, "violationTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenTimePicker, "onOpenTimePicker");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOpenSystemLink, "onOpenSystemLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFocusConsumed, "onFocusConsumed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldErrors, "fieldErrors");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onErrorFocusConsumed, "onErrorFocusConsumed");
        // Opens the restart group under a fixed key. Everything up to endRestartGroup must stay
        // balanced so a later pass can replay or skip this block as one unit.
        Composer $composer2 = $composer.startRestartGroup(-1573877725);
        // Per-parameter change flags: each parameter owns a bit group recording whether it changed.
        int $dirty = $changed;
        int $dirty1 = $changed1;
        // Within each group, 2 means same, 4 means different and 6 means static. A set $default
        // bit forces 6. Otherwise, only when the caller left the group at 0 does the composer
        // compare the argument with the value it stored last time; a caller-filled group is kept
        // as is. Example: if violationFact equals the stored string, $dirty gains 2.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(violationFact) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            // Callbacks, the photo list and the error map go through changedInstance, which
            // compares by reference. Strings, the boolean and enum ordinals go through changed,
            // which compares by equality.
            $dirty |= $composer2.changedInstance(onOpenFactPicker) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(violationDescription) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onViolationDescriptionChange) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer2.changedInstance(evidencePhotos) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer2.changed(maxTotalFileSizeMb) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer2.changedInstance(onUploadEvidence) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer2.changedInstance(onDeleteEvidence) ? 8388608 : 4194304;
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= $composer2.changed(showDeleteIcon) ? 67108864 : 33554432;
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= $composer2.changed(violationDate) ? 536870912 : 268435456;
        }
        // From the eleventh parameter on, groups restart at bit 1 in $dirty1, so onOpenDatePicker
        // uses the same masks (6, 4, 2) that violationFact used in $dirty.
        if (($default & 1024) != 0) {
            $dirty1 |= 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 |= $composer2.changedInstance(onOpenDatePicker) ? 4 : 2;
        }
        if (($default & 2048) != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= $composer2.changed(violationTime) ? 32 : 16;
        }
        if (($default & 4096) != 0) {
            $dirty1 |= 384;
        } else if (($changed1 & 384) == 0) {
            $dirty1 |= $composer2.changedInstance(onOpenTimePicker) ? 256 : 128;
        }
        if (($default & 8192) != 0) {
            $dirty1 |= 3072;
        } else if (($changed1 & 3072) == 0) {
            $dirty1 |= $composer2.changedInstance(onOpenSystemLink) ? 2048 : 1024;
        }
        if (($default & 16384) != 0) {
            $dirty1 |= 24576;
        } else if (($changed1 & 24576) == 0) {
            // Enums are compared by ordinal, with -1 standing for null, so a change from null to
            // the first constant still registers as different.
            $dirty1 |= $composer2.changed(focusedField == null ? -1 : focusedField.ordinal()) ? 16384 : 8192;
        }
        if (($default & 32768) != 0) {
            $dirty1 |= 196608;
        } else if (($changed1 & 196608) == 0) {
            $dirty1 |= $composer2.changedInstance(onFocusConsumed) ? 131072 : 65536;
        }
        if (($default & 65536) != 0) {
            $dirty1 |= 1572864;
        } else if (($changed1 & 1572864) == 0) {
            $dirty1 |= $composer2.changedInstance(fieldErrors) ? 1048576 : 524288;
        }
        if (($default & 131072) != 0) {
            $dirty1 |= 12582912;
        } else if (($changed1 & 12582912) == 0) {
            $dirty1 |= $composer2.changed(errorField == null ? -1 : errorField.ordinal()) ? 8388608 : 4194304;
        }
        if (($default & 262144) != 0) {
            $dirty1 |= 100663296;
        } else if (($changed1 & 100663296) == 0) {
            $dirty1 |= $composer2.changedInstance(onErrorFocusConsumed) ? 67108864 : 33554432;
        }
        if (($default & 524288) != 0) {
            $dirty1 |= 805306368;
        } else if (($changed1 & 805306368) == 0) {
            $dirty1 |= $composer2.changed(modifier) ? 536870912 : 268435456;
        }
        // Skip recomposition only when nothing changed and the composer allows skipping.
        if ((306783379 & $dirty) != 306783378 || (306783379 & $dirty1) != 306783378 || !$composer2.getSkipping()) {
            // The skip test above masks bit 0 (forced) and the low bit of all ten groups;
            // 306783378 is that mask without bit 0. Skipping therefore needs no force and every
            // group marked same (2) or static (6). A single group marked different (4), such as an
            // edited violationTime, clears its low bit and sends control into this branch. Of all
            // parameters, only the modifier is replaced when its default bit is set, here with
            // Modifier.Companion.
            if (($default & 524288) != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            // Tracing is optional, but the start and end calls must pair, which is why
            // traceEventEnd sits at the end of this same branch.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1573877725, $dirty, $dirty1, "gov.alvavo.police.feature.report.form.ViolationContentSection (ViolationContentSection.kt:53)");
            }
            // Remembers one combined focus-clear callback shared by the four focusable fields. It
            // is rebuilt only when onFocusConsumed (bits 16–18) or onErrorFocusConsumed (bits
            // 25–27) is flagged different, or when the slot compares equal to o_2.a.a(). Example:
            // $dirty1 & 458752 equal to 131072 means onFocusConsumed changed, so the old lambda,
            // which captured the previous callback, is replaced.
            $composer2.startReplaceGroup(-1633490746);
            boolean invalidate$iv = (($dirty1 & 458752) == 131072) | (($dirty1 & 234881024) == 67108864);
            Object it$iv = $composer2.rememberedValue();
            if (invalidate$iv || it$iv == o_2.a.a()) {
                it$iv = (Function0<Unit>) new Function0<Unit>() {
                    @Override
                    public final Unit invoke() {
                        return ViolationContentSectionKt.ViolationContentSection$lambda$1$lambda$0(onFocusConsumed, onErrorFocusConsumed);
                    }
                };
                $composer2.updateRememberedValue(it$iv);
            }
            // Invoking onFocusCleared runs onFocusConsumed and then onErrorFocusConsumed, so any
            // field that calls it notifies both focus sources.
            Function0 onFocusCleared = (Function0) it$iv;
            $composer2.endReplaceGroup();
            // Outer column node. The steps from here to the r5_2.b calls emit or reuse its layout
            // node, and its matching endNode is the last node call of this branch.
            Modifier it = f0_2.g(modifier, 0.0f, 1, null);
            Arrangement.Vertical verticalArrangement$iv$iv = androidx.compose.foundation.layout.b_2.a.e();
            MeasurePolicy columnMeasurePolicy$iv$ivCommit$iv$iv = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement$iv$iv, e_2.a.j(), $composer2, 0);
            int compoundKeyHash$iv$ivCommit$iv$iv = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap$iv$ivCommit$iv$iv = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier$iv$ivCommit$iv$iv = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, it);
            b2.g_2.a_2 companion = b2.g_2.m;
            Function0<ComposeUiNode> nodeFactory = companion.a();
            // Node emission needs an applier of the expected type; otherwise invalidApplier is
            // called before any node work.
            if (!($composer2.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // On the first composition a new node is built from the factory; on later passes the
            // existing node at this position is reused in place.
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeFactory);
            } else {
                $composer2.useNode();
            }
            Composer $this$runAfterUpdate$iv = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer2);
            r5_2.b($this$runAfterUpdate$iv, columnMeasurePolicy$iv$ivCommit$iv$iv, companion.c());
            r5_2.b($this$runAfterUpdate$iv, localMap$iv$ivCommit$iv$iv, companion.e());
            Function2 setCompositeKeyHash = companion.b();
            // The composite key hash is remembered in the slot table and applied only when
            // inserting or when it differs from the stored Integer, which avoids a redundant apply
            // on unchanged passes.
            if ($this$runAfterUpdate$iv.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($this$runAfterUpdate$iv.rememberedValue(), Integer.valueOf(compoundKeyHash$iv$ivCommit$iv$iv))) {
                $this$runAfterUpdate$iv.updateRememberedValue(Integer.valueOf(compoundKeyHash$iv$ivCommit$iv$iv));
                $this$runAfterUpdate$iv.apply(Integer.valueOf(compoundKeyHash$iv$ivCommit$iv$iv), setCompositeKeyHash);
            }
            r5_2.b($this$runAfterUpdate$iv, materializedModifier$iv$ivCommit$iv$iv, companion.d());
            ColumnScopeInstance this_$iv = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // Children from here to the first endNode are emitted in this order as items of the
            // outer column.
            ReportFormComponents.ReportSectionHeading(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_content, $composer2, 6), (Modifier) null, $composer2, 0, 2);
            final String webLink = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_WebLink, $composer2, 6);
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_link, $composer2, 6);
            final char openBracket = 12304;
            final char closeBracket = 12305;
            // Only onOpenSystemLink's change state is forwarded. $dirty1 & 7168 keeps bits 10–12,
            // which are its group here and also the fourth argument's group in the row's own
            // flags, so no shift is needed.
            ReportFormComponents.ReportSystemLinkRow(label, webLink, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_system_link_hint, $composer2, 6), onOpenSystemLink, null, yc.p_2.V0(webLink, openBracket, closeBracket), $composer2, $dirty1 & 7168, 16);
            String label2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_fact, $composer2, 6);
            String placeholder = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.select, $composer2, 6);
            app.report2.ReportField field = app.report2.ReportField.VIOLATION_FACT;
            // Errors are looked up per ReportField, and the error argument is null when the map
            // has no entry for that field.
            String error = fieldErrors.get(field);
            int shiftedDirty = $dirty << 3;
            Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The fact field counts as focused when either source points at it: focusedField equal
            // to VIOLATION_FACT or errorField equal to the VIOLATION_FACT report field. Flags are
            // moved to the child's parameter slots: violationFact goes from group 0 to group 1 via
            // << 3 (mask 112), and onOpenFactPicker from group 1 to group 3 via << 6 (mask 7168).
            ReportFormComponents.ReportPickerTriggerField(label2, violationFact, placeholder, onOpenFactPicker, androidx.compose.foundation.layout.MinifiedCalls.paddingDp(modifierCompanion, ReportFormComponents.getSectionPadding(), x2.MinifiedCalls.dp(8)), false, null, error, focusedField == app.report2.ViolationField.VIOLATION_FACT || errorField == field, onFocusCleared, false, null, null, false, false, $composer2, (shiftedDirty & 112) | 24576 | (($dirty << 6) & 7168), 0, 31840);
            // Forwards change state by shifting right three bits. violationDescription moves from
            // group 2 to group 1 (mask 112) and its change callback from group 3 to group 2 (mask
            // 896), matching the text field's second and third arguments.
            ReportFormComponents.ReportTextField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_fact_hint, $composer2, 6), violationDescription, onViolationDescriptionChange, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_fact_description_placeholder, $composer2, 6), false, null, null, androidx.compose.foundation.layout.MinifiedCalls.paddingDp(modifierCompanion, ReportFormComponents.getSectionPadding(), x2.MinifiedCalls.dp(8)), 0, false, 3, false, null, $composer2, (($dirty >> 3) & 112) | 817913856 | (($dirty >> 3) & 896), 6, 6496);
            String photoLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_photo_kind, $composer2, 6);
            String photoButtonText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_photo_delete_kind, $composer2, 6);
            String photoCountText;
            // The two branches use separate replace groups with distinct keys, so each
            // stringResource call keeps its own slot when the list switches between empty and
            // non-empty. Example: three photos select the count string, formatted with 3.
            if (evidencePhotos.isEmpty()) {
                $composer2.startReplaceGroup(-1471891210);
                photoCountText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_photo_empty, $composer2, 6);
                $composer2.endReplaceGroup();
            } else {
                $composer2.startReplaceGroup(-1471802271);
                photoCountText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_photo_count, new Object[]{evidencePhotos.size()}, $composer2, 6);
                $composer2.endReplaceGroup();
            }
            String typeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_file, $composer2, 6);
            String placeholder2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_photo_field, $composer2, 6);
            // The size limit is passed as a format argument both here and in the upload note
            // below, so both texts show the same maxTotalFileSizeMb value.
            String uploadTip = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_photo_hint, new Object[]{maxTotalFileSizeMb}, $composer2, 6);
            // Evidence counts as focused through either the EVIDENCE_UPLOAD focus request or the
            // EVIDENCE_FILES error field, while its error text is keyed by EVIDENCE_FILES only.
            boolean fieldFocused = focusedField == app.report2.ViolationField.EVIDENCE_UPLOAD || errorField == app.report2.ReportField.EVIDENCE_FILES;
            String error2 = fieldErrors.get(app.report2.ReportField.EVIDENCE_FILES);
            // Four parent groups are moved to the child's slots. evidencePhotos goes from group 4
            // to 0 (>> 12, mask 14). onUploadEvidence and onDeleteEvidence stay in groups 6 and 7
            // (masks 3670016 and 29360128). showDeleteIcon moves from group 8 to 9 through the <<
            // 3 copy (mask 1879048192).
            ReportPhotoUploadSectionKt.ReportPhotoUploadSection(evidencePhotos, photoLabel, photoButtonText, photoCountText, typeLabel, "", onUploadEvidence, onDeleteEvidence, androidx.compose.foundation.layout.MinifiedCalls.paddingDp(modifierCompanion, ReportFormComponents.getSectionPadding(), x2.MinifiedCalls.dp(8)), showDeleteIcon, placeholder2, uploadTip, true, false, fieldFocused, onFocusCleared, error2, $composer2, (($dirty >> 12) & 14) | 100859904 | ($dirty & 3670016) | ($dirty & 29360128) | (shiftedDirty & 1879048192), 384, 8192);
            String uploadNote = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_upload_tip, new Object[]{maxTotalFileSizeMb}, $composer2, 6);
            ReportFormComponents.ReportStaticNote(uploadNote, yc.p_2.V0(uploadNote, '\uff08', '\uff09'), null, $composer2, 0, 4);
            // Inner column node for the date and time pickers, padded like the fields above. It is
            // opened with the same emission steps as the outer column and closed by the first
            // endNode below.
            Modifier it2 = f0_2.g(modifierCompanion, 0.0f, 1, null);
            it2 = androidx.compose.foundation.layout.MinifiedCalls.paddingDp(it2, ReportFormComponents.getSectionPadding(), x2.MinifiedCalls.dp(8));
            Arrangement.Vertical verticalArrangement$iv$iv2 = androidx.compose.foundation.layout.b_2.a.e();
            MeasurePolicy columnMeasurePolicy$iv$ivCommit$iv$iv2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement$iv$iv2, e_2.a.j(), $composer2, 0);
            int compoundKeyHash$iv$ivCommit$iv$iv2 = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap$iv$ivCommit$iv$iv2 = $composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier$iv$ivCommit$iv$iv2 = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, it2);
            Function0<ComposeUiNode> nodeFactory2 = companion.a();
            if (!($composer2.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(nodeFactory2);
            } else {
                $composer2.useNode();
            }
            Composer $this$runAfterUpdate$iv2 = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer2);
            r5_2.b($this$runAfterUpdate$iv2, columnMeasurePolicy$iv$ivCommit$iv$iv2, companion.c());
            r5_2.b($this$runAfterUpdate$iv2, localMap$iv$ivCommit$iv$iv2, companion.e());
            Function2 setCompositeKeyHash2 = companion.b();
            if ($this$runAfterUpdate$iv2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($this$runAfterUpdate$iv2.rememberedValue(), Integer.valueOf(compoundKeyHash$iv$ivCommit$iv$iv2))) {
                $this$runAfterUpdate$iv2.updateRememberedValue(Integer.valueOf(compoundKeyHash$iv$ivCommit$iv$iv2));
                $this$runAfterUpdate$iv2.apply(Integer.valueOf(compoundKeyHash$iv$ivCommit$iv$iv2), setCompositeKeyHash2);
            }
            r5_2.b($this$runAfterUpdate$iv2, materializedModifier$iv$ivCommit$iv$iv2, companion.d());
            String timeGroupLbl = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_time_group_label, $composer2, 6);
            ReportFormComponents.FieldLabelText(timeGroupLbl, true, null, $composer2, 48, 4);
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.MinifiedCalls.sizeDp(modifierCompanion, x2.MinifiedCalls.dp(4)), $composer2, 6);
            String dateLabel2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_date_visible_label, $composer2, 6);
            String dateLabel3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_date_label, $composer2, 6);
            // The date appears in two forms: the raw violationDate as the field value and the
            // toSpokenRocDate result as an extra text. A null result from that conversion throws
            // at the following check.
            String dateText = DateUtils.toSpokenRocDate(violationDate);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateText, "toSpokenRocDate(...)");
            String datePlaceholder = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_date_placeholder, $composer2, 6);
            String dateHint = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_date_hint, $composer2, 6);
            app.report2.ReportField dateField = app.report2.ReportField.VIOLATION_DATE;
            String field$iv$iv = fieldErrors.get(dateField);
            boolean fieldFocused2 = focusedField == app.report2.ViolationField.VIOLATION_DATE || errorField == dateField;
            // violationDate's group 9 is shifted >> 24 into group 1 (mask 112), and
            // onOpenDatePicker's group 0 in $dirty1 is shifted << 9 into group 3 (mask 7168).
            ReportFormComponents.ReportPickerTriggerField(dateLabel2, violationDate, datePlaceholder, onOpenDatePicker, null, false, dateHint, field$iv$iv, fieldFocused2, onFocusCleared, false, dateLabel3, dateText, true, false, $composer2, (($dirty >> 24) & 112) | (($dirty1 << 9) & 7168), 27648, 1072);
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.MinifiedCalls.sizeDp(modifierCompanion, x2.MinifiedCalls.dp(8)), $composer2, 6);
            String timeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_time_visible_label, $composer2, 6);
            String timeLabel2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_time_label, $composer2, 6);
            String timePlaceholder = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_time_placeholder, $composer2, 6);
            String timeHint = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_date_hint, $composer2, 6);
            app.report2.ReportField timeField = app.report2.ReportField.VIOLATION_TIME;
            String field$iv$iv2 = fieldErrors.get(timeField);
            boolean fieldFocused3 = focusedField == app.report2.ViolationField.VIOLATION_TIME || errorField == timeField;
            // Where the date field passes its converted text, the time field passes null.
            // violationTime already sits in group 1 of $dirty1 (mask 112), and onOpenTimePicker
            // moves from group 2 to group 3 via << 3.
            ReportFormComponents.ReportPickerTriggerField(timeLabel, violationTime, timePlaceholder, onOpenTimePicker, null, false, timeHint, field$iv$iv2, fieldFocused3, onFocusCleared, false, timeLabel2, null, true, false, $composer2, ($dirty1 & 112) | (($dirty1 << 3) & 7168), 27648, 5168);
            // Closes the inner column so the following note becomes a child of the outer column
            // rather than of the date-time group.
            $composer2.endNode();
            String datePickerTip = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.date_picker_tip, $composer2, 6);
            ReportFormComponents.ReportDecorativeNote(datePickerTip, androidx.compose.foundation.layout.z_2.k(modifierCompanion, ReportFormComponents.getSectionPadding(), 0.0f, 2, null), $composer2, 48, 0);
            // Closes the outer column opened before the heading; the two endNode calls must match
            // the two startReusableNode calls.
            $composer2.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the composer jumps past this whole group and keeps the nodes from the
            // previous pass.
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this block can be restarted; on null, no
        // restart lambda is registered.
        ScopeUpdateScope scopeUpdate = $composer2.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda captures the original $changed, $changed1 and $default flags,
            // together with the modifier as it stands after default substitution; the helper then
            // adds the force bit.
            final Modifier restartModifier = modifier;
            scopeUpdate.updateScope((nextComposer, force) -> access$ViolationContentSection$lambda$2(violationFact, onOpenFactPicker, violationDescription, onViolationDescriptionChange, evidencePhotos, maxTotalFileSizeMb, onUploadEvidence, onDeleteEvidence, showDeleteIcon, violationDate, onOpenDatePicker, violationTime, onOpenTimePicker, onOpenSystemLink, focusedField, onFocusConsumed, fieldErrors, errorField, onErrorFocusConsumed, restartModifier, $changed, $changed1, $default, nextComposer, force));
        }
    }

    /**
     * Runs the two consumption callbacks in a fixed order, onFocusConsumed first; the remembered
     * onFocusCleared wraps this call.
     */
    private static final Unit ViolationContentSection$lambda$1$lambda$0(Function0 $onFocusConsumed, Function0 $onErrorFocusConsumed) {
        $onFocusConsumed.invoke();
        $onErrorFocusConsumed.invoke();
        return kotlin.Unit.INSTANCE;
    }

    private static final Unit ViolationContentSection$lambda$2(String $violationFact, Function0 $onOpenFactPicker, String $violationDescription, Function1 $onViolationDescriptionChange, List $evidencePhotos, String $maxTotalFileSizeMb, Function0 $onUploadEvidence, Function1 $onDeleteEvidence, boolean $showDeleteIcon, String $violationDate, Function0 $onOpenDatePicker, String $violationTime, Function0 $onOpenTimePicker, Function0 $onOpenSystemLink, app.report2.ViolationField $focusedField, Function0 $onFocusConsumed, Map $fieldErrors, app.report2.ReportField $errorField, Function0 $onErrorFocusConsumed, Modifier $modifier, int $changed, int $changed1, int $default, Composer $composer, int it) {
        // Re-enters the composable with $changed | 1, which sets bit 0 so the skip test fails and
        // the body runs again. updateChangedFlags adjusts the caller-supplied groups for the
        // restart, and $changed1 carries no force bit because bit 0 of $changed is enough to fail
        // the test.
        ViolationContentSection($violationFact, $onOpenFactPicker, $violationDescription, $onViolationDescriptionChange, $evidencePhotos, $maxTotalFileSizeMb, $onUploadEvidence, $onDeleteEvidence, $showDeleteIcon, $violationDate, $onOpenDatePicker, $violationTime, $onOpenTimePicker, $onOpenSystemLink, $focusedField, $onFocusConsumed, $fieldErrors, $errorField, $onErrorFocusConsumed, $modifier, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed1), $default);
        return kotlin.Unit.INSTANCE;
    }
}
