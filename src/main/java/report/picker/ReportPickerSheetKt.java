/*
 * Shows a picker as a modal dialog: ReportPickerSheet opens a Dialog holding a scrim that
 * dismisses on tap and a sheet built by PickerSheetContent, aligned inside the same box. The
 * private composables DragHandle, PickerHeader and PickerOptionRow draw the sheet's pieces.
 * PickerSheetContent reaches them through the access$ methods, which also expose the sheet shape.
 * Each of the four composables folds the change state of its parameters into an int, skips its
 * body when every slot reads unchanged and the composer allows skipping, and registers a restart
 * lambda that calls it again with the same arguments.
 */
package report.picker;

import accessibility.AccessibilityKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.RadioButtonDefaults;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import app.ui.AppTheme;
import app.ui.ModalDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members, so no state is kept per instance.
 */
public final class ReportPickerSheetKt {

    // Rounded top corners of the sheet.
    private static final RoundedCornerShape sheetInsets = PickerSheetCalls.roundedCornerShape(x2.MinifiedCalls.dp(16), x2.MinifiedCalls.dp(16), 0.0f, 0.0f);

    /**
     * Bit 1 of i11 means the caller omitted the modifier, which then becomes Modifier.Companion;
     * i10 carries the modifier's change state in bits 1-2.
     */
    private static final void DragHandle(Modifier modifier, Composer composer, final int i10, final int i11) {
        int i13;
        Composer composerO = composer.startRestartGroup(-366320870);
        int i12 = i11 & 1;
        if (i12 != 0) {
            // An omitted modifier is marked 6, the static value, so it never forces the bar to be
            // re-emitted.
            i13 = i10 | 6;
        } else if ((i10 & 6) == 0) {
            // The slot reads 4 or 2 depending on composerO.changed(modifier). Only 2 allows the body to
            // be skipped.
            i13 = (composerO.changed(modifier) ? 4 : 2) | i10;
        } else {
            i13 = i10;
        }
        // Skipping needs bit 0 clear and the modifier slot at 2, with composerO.getSkipping() also true. For
        // example, 6 & 3 == 2 passes while 4 & 3 == 0 re-emits the bar.
        if ((i13 & 3) == 2 && composerO.getSkipping()) {
            composerO.skipToGroupEnd();
        } else {
            if (i12 != 0) {
                // The default is applied only after the skip check, so a skipped call never needs
                // it.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-366320870, i13, -1, "gov.alvavo.police.feature.report.picker.DragHandle (ReportPickerSheet.kt:171)");
            }
            // Draws a bar 32 by 4 dp in the theme's content color with 2 dp rounded corners.
            BoxKt.Box(androidx.compose.foundation.MinifiedCalls.backgroundColor(androidx.compose.foundation.layout.MinifiedCalls.sizeDp(androidx.compose.foundation.layout.z_2.m(modifier, 0.0f, x2.MinifiedCalls.dp(8), 0.0f, 0.0f, 13, null), x2.MinifiedCalls.dp(32), x2.MinifiedCalls.dp(4)), AppTheme.INSTANCE.getColors(composerO, 6).getContent(), f0.MinifiedCalls.roundedCornerShapeDp(x2.MinifiedCalls.dp(2))), composerO, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the group can be restarted on its own; the lambda re-enters with
        // the captured modifier and the original i11, so the default rule applies again.
        ScopeUpdateScope scopeUpdateScopeV = composerO.endRestartGroup();
        if (scopeUpdateScopeV != null) {
            final Modifier modifier2 = modifier;
            scopeUpdateScopeV.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return invoke((Composer) obj, ((Number) obj2).intValue());
                }

                public final Unit invoke(Composer composer2, int i14) {
                    // i10 | 1 sets the force bit, so the restarted call runs its body instead of
                    // skipping.
                    DragHandle(modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * str occupies bits 1-2 and onClose bits 4-5; onClose is compared by instance, so a caller
     * passing a new lambda each time defeats skipping.
     */
    private static final void PickerHeader(final String str, final Function0<Unit> onClose, Composer composer, final int i10) {
        int i11 = i10;
        Composer composerO = composer.startRestartGroup(-1870159597);
        if ((i10 & 6) == 0) {
            i11 = (composerO.changed(str) ? 4 : 2) | i10;
        }
        int i12 = (i10 & 48) == 0 ? i11 | (composerO.changedInstance(onClose) ? 32 : 16) : i11;
        // For example, both unchanged gives 2 | 16 = 18 and may skip; a new onClose gives 2 | 32 =
        // 34, and 34 & 19 is 2, so the header is rebuilt.
        if ((i12 & 19) == 18 && composerO.getSkipping()) {
            composerO.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1870159597, i12, -1, "gov.alvavo.police.feature.report.picker.PickerHeader (ReportPickerSheet.kt:188)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The row's height and side spacing come from ModalDialogKt's touch-target size and
            // content padding.
            Modifier modifierK = androidx.compose.foundation.layout.z_2.k(androidx.compose.foundation.layout.f0_2.j(androidx.compose.foundation.layout.f0_2.g(companion, 0.0f, 1, null), ModalDialogKt.getTouchTargetSize(), 0.0f, 2, null), ModalDialogKt.getContentPadding(), 0.0f, 2, null);
            c1.e_2.a_2 alignmentCompanion = c1.e_2.a;
            Alignment.Vertical verticalH = alignmentCompanion.h();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.b_2.a.d(), verticalH, composerO, 48);
            int iA = ComposablesKt.getCurrentCompositeKeyHash(composerO, 0);
            CompositionLocalMap compositionLocalMapF = composerO.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composerO, modifierK);
            b2.g_2.a_2 nodeCompanion = b2.g_2.m;
            Function0<ComposeUiNode> function0A = nodeCompanion.a();
            if (!(composerO.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerO.startReusableNode();
            if (composerO.getInserting()) {
                composerO.createNode(function0A);
            } else {
                composerO.useNode();
            }
            Composer composerA = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composerO);
            androidx.compose.runtime.r5_2.b(composerA, measurePolicy, nodeCompanion.c());
            androidx.compose.runtime.r5_2.b(composerA, compositionLocalMapF, nodeCompanion.e());
            Function2<ComposeUiNode, Integer, Unit> function2B = nodeCompanion.b();
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
                composerA.updateRememberedValue(Integer.valueOf(iA));
                composerA.apply(Integer.valueOf(iA), function2B);
            }
            androidx.compose.runtime.r5_2.b(composerA, modifierE, nodeCompanion.d());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            TextStyle textStyle = n0.w_2.a.c(composerO, n0.w_2.b).getTitleLarge();
            AppTheme appTheme = AppTheme.INSTANCE;
            long contentColor = appTheme.getColors(composerO, 6).getContent();
            // The title's accessibility node carries the title text with the flag set to true.
            Modifier modifierTitle = AccessibilityKt.accessibility(a0.j0_2.a(rowScope, companion, 1.0f, false, 2, null), str, true, null, null, 12, null);
            // i12 & 14 hands the title's change state straight to the text call as its first slot.
            n0.u0_2.b(str, modifierTitle, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerO, i12 & 14, 0, 65528);
            // onClose is attached to a box of touch-target size, and its label is picker_close
            // formatted with the title, so each sheet's close action names its picker.
            Modifier modifierClose = AccessibilityKt.accessibility(androidx.compose.foundation.d_2.f(androidx.compose.foundation.layout.MinifiedCalls.sizeDp(companion, ModalDialogKt.getTouchTargetSize()), false, null, i2.MinifiedCalls.boxRole(i2.j_2.b.a()), onClose, 3, null), StringResources_androidKt.stringResource(com.PoliceAPP.R.string.picker_close, new Object[]{str}, composerO, 6), false, null, null, 14, null);
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.d(), false);
            int iA2 = ComposablesKt.getCurrentCompositeKeyHash(composerO, 0);
            CompositionLocalMap compositionLocalMapF2 = composerO.getCurrentCompositionLocalMap();
            Modifier modifierE2 = ComposedModifierKt.materializeModifier(composerO, modifierClose);
            Function0<ComposeUiNode> function0A2 = nodeCompanion.a();
            if (!(composerO.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerO.startReusableNode();
            if (composerO.getInserting()) {
                composerO.createNode(function0A2);
            } else {
                composerO.useNode();
            }
            Composer composerA2 = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composerO);
            androidx.compose.runtime.r5_2.b(composerA2, boxMeasurePolicy, nodeCompanion.c());
            androidx.compose.runtime.r5_2.b(composerA2, compositionLocalMapF2, nodeCompanion.e());
            Function2<ComposeUiNode, Integer, Unit> function2B2 = nodeCompanion.b();
            if (composerA2.getInserting() || !Intrinsics.areEqual(composerA2.rememberedValue(), Integer.valueOf(iA2))) {
                composerA2.updateRememberedValue(Integer.valueOf(iA2));
                composerA2.apply(Integer.valueOf(iA2), function2B2);
            }
            androidx.compose.runtime.r5_2.b(composerA2, modifierE2, nodeCompanion.d());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The close glyph is drawn at 18 sp; flags 3078 are 6 for the constant text slot plus
            // 3072 for the size slot, both marked static.
            n0.u0_2.b("\u2715", null, appTheme.getColors(composerO, 6).getContent(), androidx.compose.ui.unit.TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerO, 3078, 0, 131058);
            // The first endNode closes the close box and the second closes the header row.
            composerO.endNode();
            composerO.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeV = composerO.endRestartGroup();
        if (scopeUpdateScopeV != null) {
            scopeUpdateScopeV.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return invoke((Composer) obj, ((Number) obj2).intValue());
                }

                public final Unit invoke(Composer composer2, int i13) {
                    // The force bit makes the restarted header run its body with the captured
                    // title and onClose.
                    PickerHeader(str, onClose, composer2, RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Public entry point. Bit n of i12 marks parameter n as omitted, and only z10 has a default
     * value: true, so radio buttons show unless the caller passes false.
     */
    public static final void ReportPickerSheet(final String str, final List<PickerOption> list, final int i10, final Function0<Unit> onDismiss, final Function1<? super Integer, Unit> onSelect, boolean z10, Composer composer, final int i11, final int i12) {
        int i13;
        // Null title, options or callbacks throw here, before the restart group starts.
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(list, "options");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Composer composerO = composer.startRestartGroup(-573385097);
        // An omitted argument is marked static in its slot (6, 48, 384 and so on), so it never
        // counts as changed.
        if ((i12 & 1) != 0) {
            i13 = i11 | 6;
        } else if ((i11 & 6) == 0) {
            i13 = i11 | (composerO.changed(str) ? 4 : 2);
        } else {
            i13 = i11;
        }
        if ((i12 & 2) != 0) {
            i13 |= 48;
        } else if ((i11 & 48) == 0) {
            // The options list is compared by instance, so mutating the same list object does not
            // mark this slot changed.
            i13 |= composerO.changedInstance(list) ? 32 : 16;
        }
        if ((i12 & 4) != 0) {
            i13 |= 384;
        } else if ((i11 & 384) == 0) {
            i13 |= composerO.changed(i10) ? 256 : 128;
        }
        if ((i12 & 8) != 0) {
            i13 |= 3072;
        } else if ((i11 & 3072) == 0) {
            i13 |= composerO.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((i12 & 16) != 0) {
            i13 |= 24576;
        } else if ((i11 & 24576) == 0) {
            i13 |= composerO.changedInstance(onSelect) ? 16384 : 8192;
        }
        int i14 = i12 & 32;
        if (i14 != 0) {
            i13 |= 196608;
        } else if ((196608 & i11) == 0) {
            i13 |= composerO.changed(z10) ? 131072 : 65536;
        }
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the value when all six slots read
        // unchanged. For example, a changed selected index puts 256 in place of 128, the test
        // fails and the dialog is composed again.
        if ((i13 & 74899) == 74898 && composerO.getSkipping()) {
            composerO.skipToGroupEnd();
        } else {
            if (i14 != 0) {
                // The default is resolved after the skip check; z11 captures the resolved value
                // for the dialog content.
                z10 = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-573385097, i13, -1, "gov.alvavo.police.feature.report.picker.ReportPickerSheet (ReportPickerSheet.kt:106)");
            }
            DialogProperties dialogProperties = new DialogProperties(true, false, false);
            final boolean z11 = z10;
            // Dialog receives onDismiss for its own dismiss requests. The trailing flag ((i13 >>
            // 9) & 14) moves onDismiss's state into Dialog's first slot (unchanged 1024 >> 9 = 2,
            // changed 2048 >> 9 = 4), and 432 marks the properties and content slots static.
            AndroidDialog_androidKt.Dialog(onDismiss, dialogProperties, (Function2) ComposableLambdaKt.rememberComposableLambda(-586522880, true, new Function2() {
                // Hides the scrim from accessibility services, so screen readers do not focus the
                // tap-to-dismiss area; the lambda is remembered with no key and built once.
                private static final Unit scrimSemantics(SemanticsPropertyReceiver $this$semantics) {
                    Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    androidx.compose.ui.semantics.SemanticsPropertiesKt.invisibleToUser($this$semantics);
                    return Unit.INSTANCE;
                }

                public final void content(Composer composer2, int i15) {
                    // (i15 & 3) == 2 means not forced and unchanged, so the dialog content may
                    // skip when the composer allows it.
                    if ((i15 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-586522880, i15, -1, "gov.alvavo.police.feature.report.picker.ReportPickerSheet.<anonymous> (ReportPickerSheet.kt:115)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier modifierFill = androidx.compose.foundation.layout.f0_2.e(companion, 0.0f, 1, null);
                        c1.e_2.a_2 alignmentCompanion = c1.e_2.a;
                        // The scrim and the sheet share this box; the sheet is emitted after the
                        // scrim, so it is drawn above it and gets pointer input first.
                        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.n(), false);
                        int iA = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap compositionLocalMapF = composer2.getCurrentCompositionLocalMap();
                        Modifier modifierE = ComposedModifierKt.materializeModifier(composer2, modifierFill);
                        b2.g_2.a_2 nodeCompanion = b2.g_2.m;
                        Function0<ComposeUiNode> function0A = nodeCompanion.a();
                        if (!(composer2.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(function0A);
                        } else {
                            composer2.useNode();
                        }
                        Composer composerA = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composer2);
                        androidx.compose.runtime.r5_2.b(composerA, measurePolicy, nodeCompanion.c());
                        androidx.compose.runtime.r5_2.b(composerA, compositionLocalMapF, nodeCompanion.e());
                        Function2<ComposeUiNode, Integer, Unit> function2B = nodeCompanion.b();
                        if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
                            composerA.updateRememberedValue(Integer.valueOf(iA));
                            composerA.apply(Integer.valueOf(iA), function2B);
                        }
                        androidx.compose.runtime.r5_2.b(composerA, modifierE, nodeCompanion.d());
                        BoxScope boxScope = BoxScopeInstance.INSTANCE;
                        // Tapping the scrim outside the sheet dismisses it.
                        Modifier modifierScrim = androidx.compose.foundation.d_2.f(androidx.compose.foundation.b_2.b(androidx.compose.foundation.layout.f0_2.e(companion, 0.0f, 1, null), AppTheme.INSTANCE.getColors(composer2, 6).getScrim(), null, 2, null), false, null, null, onDismiss, 7, null);
                        composer2.startReplaceGroup(1849434622);
                        Object objF = composer2.rememberedValue();
                        if (objF == androidx.compose.runtime.o_2.a.a()) {
                            objF = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> scrimSemantics(receiver);
                            composer2.updateRememberedValue(objF);
                        }
                        Function1 function1Semantics = (Function1) objF;
                        composer2.endReplaceGroup();
                        // The scrim is a sibling of the sheet, not its parent; TapConsumer on the
                        // sheet keeps sheet taps from reaching it.
                        BoxKt.Box(i2.u_2.d(modifierScrim, false, function1Semantics, 1, null), composer2, 0);
                        // A new PickerSheetContent is built each time with the current arguments
                        // and the resolved z11. It is remembered under -1001451612, the same key
                        // PickerSheetContent uses for its trace event.
                        BoxWithConstraintsKt.BoxWithConstraints(androidx.compose.foundation.layout.f0_2.g(boxScope.align(companion, alignmentCompanion.a()), 0.0f, 1, null), null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-1001451612, true, new PickerSheetContent(str, onDismiss, list, i10, z11, onSelect), composer2, 54), composer2, 3072, 6);
                        composer2.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerO, 54), composerO, ((i13 >> 9) & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeV = composerO.endRestartGroup();
        if (scopeUpdateScopeV != null) {
            // z12 holds the resolved z10, and i12 is passed back as well, so an omitted z10 is set
            // to true again on restart.
            final boolean z12 = z10;
            scopeUpdateScopeV.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return invoke((Composer) obj, ((Number) obj2).intValue());
                }

                public final Unit invoke(Composer composer2, int i15) {
                    ReportPickerSheet(str, list, i10, onDismiss, onSelect, z12, composer2, RecomposeScopeImplKt.updateChangedFlags(i11 | 1), i12);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Slots: option in bits 1-2, checked in bits 4-5, showRadio in bits 7-8, and the click lambda
     * in bits 10-11, compared by instance. 1170 = 2 + 16 + 128 + 1024 is the all-unchanged value
     * tested below.
     */
    private static final void PickerOptionRow(final PickerOption pickerOption, final boolean z10, final boolean z11, final Function0<Unit> function0, Composer composer, final int i10) {
        int i11;
        Composer composerO = composer.startRestartGroup(-1175306071);
        if ((i10 & 6) == 0) {
            i11 = i10 | (composerO.changed(pickerOption) ? 4 : 2);
        } else {
            i11 = i10;
        }
        if ((i10 & 48) == 0) {
            i11 |= composerO.changed(z10) ? 32 : 16;
        }
        if ((i10 & 384) == 0) {
            i11 |= composerO.changed(z11) ? 256 : 128;
        }
        if ((i10 & 3072) == 0) {
            i11 |= composerO.changedInstance(function0) ? 2048 : 1024;
        }
        if ((i11 & 1171) == 1170 && composerO.getSkipping()) {
            composerO.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1175306071, i11, -1, "gov.alvavo.police.feature.report.picker.PickerOptionRow (ReportPickerSheet.kt:246)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The row's modifier takes the checked state, enabled true, the radio-button role and
            // the select lambda, so a tap on the label selects the option as well.
            Modifier modifierRow = PickerSheetCalls.selectable(androidx.compose.foundation.layout.f0_2.j(androidx.compose.foundation.layout.f0_2.g(companion, 0.0f, 1, null), ModalDialogKt.getTouchTargetSize(), 0.0f, 2, null), z10, true, i2.MinifiedCalls.boxRole(PickerSheetCalls.radioButtonRole()), function0);
            // A non-null accessibility label is attached to the row's modifier; if the label or
            // the resulting modifier is null, the plain selectable modifier is kept.
            String strA = pickerOption.getAccessibilityLabel();
            if (strA != null) {
                Modifier modifierLabeled = AccessibilityKt.accessibility(modifierRow, strA, false, null, null, 14, null);
                if (modifierLabeled != null) {
                    modifierRow = modifierLabeled;
                }
            }
            Modifier modifierK = androidx.compose.foundation.layout.z_2.k(modifierRow, ModalDialogKt.getContentPadding(), 0.0f, 2, null);
            Alignment.Vertical verticalH = c1.e_2.a.h();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.b_2.a.l(x2.MinifiedCalls.dp(12)), verticalH, composerO, 54);
            int iA = ComposablesKt.getCurrentCompositeKeyHash(composerO, 0);
            CompositionLocalMap compositionLocalMapF = composerO.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composerO, modifierK);
            b2.g_2.a_2 nodeCompanion = b2.g_2.m;
            Function0<ComposeUiNode> function0A = nodeCompanion.a();
            if (!(composerO.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerO.startReusableNode();
            if (composerO.getInserting()) {
                composerO.createNode(function0A);
            } else {
                composerO.useNode();
            }
            Composer composerA = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composerO);
            androidx.compose.runtime.r5_2.b(composerA, measurePolicy, nodeCompanion.c());
            androidx.compose.runtime.r5_2.b(composerA, compositionLocalMapF, nodeCompanion.e());
            Function2<ComposeUiNode, Integer, Unit> function2B = nodeCompanion.b();
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
                composerA.updateRememberedValue(Integer.valueOf(iA));
                composerA.apply(Integer.valueOf(iA), function2B);
            }
            androidx.compose.runtime.r5_2.b(composerA, modifierE, nodeCompanion.d());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The radio sits in its own replace group, so toggling showRadio adds or drops that
            // group without disturbing the label's slots.
            composerO.startReplaceGroup(1831319162);
            if (z11) {
                RadioButtonDefaults radioButtonDefaults = RadioButtonDefaults.INSTANCE;
                AppTheme appTheme = AppTheme.INSTANCE;
                // onClick is null, so the radio only shows the state and taps are handled by the
                // row. ((i11 >> 3) & 14) moves checked's bits 4-5 into the radio's first slot (32
                // >> 3 = 4), and 48 marks the null onClick static.
                RadioButtonKt.RadioButton(z10, null, null, false, PickerSheetCalls.radioColors(appTheme.getColors(composerO, 6).getSelectedControl(), appTheme.getColors(composerO, 6).getUnselectedControl(), composerO, 0), null, composerO, ((i11 >> 3) & 14) | 48, 44);
            }
            composerO.endReplaceGroup();
            String strB = pickerOption.getLabel();
            TextStyle textStyle = n0.w_2.a.c(composerO, n0.w_2.b).getBodyLarge();
            long contentColor = AppTheme.INSTANCE.getColors(composerO, 6).getContent();
            int iF = PickerSheetCalls.textAlignStart();
            // The label uses bodyLarge in the theme content color, aligned to the start.
            n0.u0_2.b(strB, a0.j0_2.a(rowScope, companion, 1.0f, false, 2, null), contentColor, 0L, null, null, null, 0L, null, w2.MinifiedCalls.boxTextAlign(iF), 0L, 0, false, 0, 0, null, textStyle, composerO, 0, 0, 65016);
            composerO.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeV = composerO.endRestartGroup();
        if (scopeUpdateScopeV != null) {
            scopeUpdateScopeV.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    return invoke((Composer) obj, ((Number) obj2).intValue());
                }

                public final Unit invoke(Composer composer2, int i12) {
                    // Restarts the row with the captured option, flags and lambda, with the force
                    // bit set.
                    PickerOptionRow(pickerOption, z10, z11, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Lets PickerSheetContent call the private DragHandle; the arguments pass through unchanged.
     */
    public static final void access$DragHandle(Modifier modifier, Composer composer, int i10, int i11) {
        DragHandle(modifier, composer, i10, i11);
    }

    /**
     * Lets PickerSheetContent call the private PickerHeader with the title, close callback and
     * flags unchanged.
     */
    public static final void access$PickerHeader(String str, Function0 function0, Composer composer, int i10) {
        PickerHeader(str, function0, composer, i10);
    }

    /**
     * Lets PickerSheetContent emit each row through the private PickerOptionRow.
     */
    public static final void access$PickerOptionRow(PickerOption pickerOption, boolean z10, boolean z11, Function0 function0, Composer composer, int i10) {
        PickerOptionRow(pickerOption, z10, z11, function0, composer, i10);
    }

    /**
     * Gives PickerSheetContent the shared top-rounded shape used to clip the sheet.
     */
    public static final RoundedCornerShape access$getSheetInsets$p() {
        return sheetInsets;
    }
}
