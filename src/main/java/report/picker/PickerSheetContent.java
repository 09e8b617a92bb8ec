/*
 * Builds the body of the picker sheet inside the dialog's BoxWithConstraints: a column capped at
 * 82% of the available height and clipped to the rounded sheet shape, which holds the drag handle,
 * the header and a selectable group of option rows. ReportPickerSheet creates an instance with the
 * arguments it received, and the Compose runtime calls invoke, which forwards to content. A tapped
 * row reports its zero-based position through onSelect. The header's close control calls
 * onDismiss. Taps on the sheet itself are absorbed by the shared TapConsumer handler, so they do
 * not fall through to the scrim behind it.
 */
package report.picker;


import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Dp;

import app.ui.ModalDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Sheet body: drag handle, header and the scrollable option list.
final class PickerSheetContent implements Function3 {

    /**
     * Shown in the header and set as the sheet's pane title; a new value rebuilds the remembered
     * semantics lambda in content.
     */
    final String title;

    /**
     * Passed unchanged to PickerHeader, whose close control invokes it.
     */
    final Function0<Unit> onDismiss;

    /**
     * Rendered in list order; each element's position in this list is the index later handed to
     * onSelect.
     */
    final List<PickerOption> options;

    /**
     * Compared with each row's position; a value outside 0..size-1, such as -1, leaves every row
     * unchecked.
     */
    final int selectedIndex;

    /**
     * Forwarded to every PickerOptionRow, which draws its radio button only when this is true.
     */
    final boolean showRadio;

    /**
     * Receives the zero-based index of the tapped option, not the PickerOption itself.
     */
    final Function1<Integer, Unit> onSelect;

    /**
     * Stores the arguments as given; the list reference is kept, not copied.
     */
    PickerSheetContent(String string, Function0<Unit> function0, List<PickerOption> list, int i, boolean z, Function1<? super Integer, Unit> function1) {
        this.title = string;
        this.onDismiss = function0;
        this.options = list;
        this.selectedIndex = i;
        this.showRadio = z;
        // The cast drops the wildcard so the field can be invoked with an Integer argument.
        this.onSelect = (Function1<Integer, Unit>) function1;
    }

    /**
     * Setting the pane title lets accessibility services announce the sheet by its title when it
     * appears.
     */
    private static final Unit titleSemantics(String str, SemanticsPropertyReceiver $this$semantics) {
        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        androidx.compose.ui.semantics.SemanticsPropertiesKt.setPaneTitle($this$semantics, str);
        return Unit.INSTANCE;
    }

    /**
     * Adapts the row click to a Unit-returning call; i is boxed to Integer when passed to
     * onSelect.
     */
    private static final Unit selectOption(Function1 function1, int i) {
        function1.invoke(i);
        return Unit.INSTANCE;
    }

    /**
     * Runs on each composition of the BoxWithConstraints content and emits two nested column
     * nodes; each startReusableNode must be matched by one endNode at the end, in reverse order.
     */
    public final void content(BoxWithConstraintsScope BoxWithConstraints, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When the caller left bits 1-2 at zero the receiver's state is unknown, so the composer
        // is asked: 4 means changed, 2 means the same.
        if (($changed & 6) == 0) {
            $changed |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // Skipping needs bit 0 clear and bits 1 and 4 set. For example, an incoming 16 with an
        // unchanged receiver becomes 18 and may skip, while a changed receiver gives 20, and 20 &
        // 19 is 16, so the body runs again.
        if (($changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1001451612, $changed, -1, "gov.alvavo.police.feature.report.picker.ReportPickerSheet.<anonymous>.<anonymous>.<anonymous> (ReportPickerSheet.kt:131)");
        }
        // maxHeight is 82% of the box's maxHeight; for example, 800 dp gives 656 dp.
        float maxHeight = x2.MinifiedCalls.dp(PickerSheetCalls.maxHeight(BoxWithConstraints) * 0.82f);
        Modifier.Companion companion = Modifier.Companion;
        // After the height cap, the chain applies navigationBarsPadding, clips to the rounded
        // sheetInsets shape and finally takes the surface color from PickerSheetCalls.
        Modifier modifierSheet = androidx.compose.foundation.b_2.b(ClipKt.clip(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.layout.f0_2.j(androidx.compose.foundation.layout.f0_2.g(companion, 0.0f, 1, null), 0.0f, maxHeight, 1, null)), ReportPickerSheetKt.access$getSheetInsets$p()), PickerSheetCalls.surface(n0.w_2.a.a(composer, n0.w_2.b)), null, 2, null);
        Unit unit = Unit.INSTANCE;
        // The handler is remembered with no key, so the single TapConsumer instance is stored once
        // and reused on every recomposition.
        composer.startReplaceGroup(1849434622);
        Object objF = composer.rememberedValue();
        androidx.compose.runtime.o_2.a_2 composerCompanion = androidx.compose.runtime.o_2.a;
        if (objF == composerCompanion.a()) {
            objF = TapConsumer.INSTANCE;
            composer.updateRememberedValue(objF);
        }
        Function2 pointerInputEventHandler = (Function2) objF;
        composer.endReplaceGroup();
        Modifier modifierPointer = v1.y0_2.c(modifierSheet, unit, pointerInputEventHandler);
        // Keyed on title: a new title rebuilds the pane-title lambda, an unchanged one reuses the
        // stored lambda.
        composer.startReplaceGroup(5004770);
        boolean zTitleChanged = composer.changed(this.title);
        final String titleText = this.title;
        Object objF2 = composer.rememberedValue();
        if (zTitleChanged || objF2 == composerCompanion.a()) {
            objF2 = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> titleSemantics(titleText, receiver);
            composer.updateRememberedValue(objF2);
        }
        Function1 function1Semantics = (Function1) objF2;
        composer.endReplaceGroup();
        Modifier modifierD = i2.u_2.d(modifierPointer, false, function1Semantics, 1, null);
        String str = this.title;
        Function0<Unit> function0 = this.onDismiss;
        List<PickerOption> list = this.options;
        int i = this.selectedIndex;
        boolean z = this.showRadio;
        final Function1 function1 = this.onSelect;
        androidx.compose.foundation.layout.b_2 arrangement = androidx.compose.foundation.layout.b_2.a;
        Arrangement.Vertical verticalE = arrangement.e();
        c1.e_2.a_2 alignmentCompanion = c1.e_2.a;
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalE, alignmentCompanion.j(), composer, 0);
        // Emits the outer column node: on first insertion createNode builds it, otherwise useNode
        // reuses the existing one, and then the measure policy, locals and modifier are written
        // into it.
        int iA = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMapF = composer.getCurrentCompositionLocalMap();
        Modifier modifierE = ComposedModifierKt.materializeModifier(composer, modifierD);
        b2.g_2.a_2 nodeCompanion = b2.g_2.m;
        Function0<ComposeUiNode> function0A = nodeCompanion.a();
        // Guards node work: invalidApplier is called when the applier check fails, before any node
        // is started.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(function0A);
        } else {
            composer.useNode();
        }
        Composer composerA = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composer);
        androidx.compose.runtime.r5_2.b(composerA, measurePolicy, nodeCompanion.c());
        androidx.compose.runtime.r5_2.b(composerA, compositionLocalMapF, nodeCompanion.e());
        Function2<ComposeUiNode, Integer, Unit> function2B = nodeCompanion.b();
        // The key hash is written only on insertion or when it differs from the stored value, so
        // an unchanged hash costs no apply call.
        if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
            composerA.updateRememberedValue(Integer.valueOf(iA));
            composerA.apply(Integer.valueOf(iA), function2B);
        }
        androidx.compose.runtime.r5_2.b(composerA, modifierE, nodeCompanion.d());
        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        // Drag handle and header are emitted before the list column, so they sit above the options
        // in the outer column.
        ReportPickerSheetKt.access$DragHandle(columnScope.align(companion, Alignment.Companion.getCenterHorizontally()), composer, 0, 0);
        ReportPickerSheetKt.access$PickerHeader(str, function0, composer, 0);
        // weight 1 with fill false lets the list column take at most the space left under the
        // header within maxHeight and stay smaller when there are few options; the scroll state
        // starts at 0, and selectableGroup groups the rows for accessibility.
        Modifier modifierM = androidx.compose.foundation.layout.z_2.m(androidx.compose.foundation.selection.SelectableGroupKt.selectableGroup(u.r0_2.e(columnScope.weight(companion, 1.0f, false), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null)), 0.0f, 0.0f, 0.0f, ModalDialogKt.getContentPadding(), 7, null);
        MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.e(), alignmentCompanion.j(), composer, 0);
        int iA2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap compositionLocalMapF2 = composer.getCurrentCompositionLocalMap();
        Modifier modifierE2 = ComposedModifierKt.materializeModifier(composer, modifierM);
        Function0<ComposeUiNode> function0A2 = nodeCompanion.a();
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(function0A2);
        } else {
            composer.useNode();
        }
        Composer composerA2 = androidx.compose.runtime.MinifiedCalls.updaterConstructor(composer);
        androidx.compose.runtime.r5_2.b(composerA2, measurePolicy2, nodeCompanion.c());
        androidx.compose.runtime.r5_2.b(composerA2, compositionLocalMapF2, nodeCompanion.e());
        Function2<ComposeUiNode, Integer, Unit> function2B2 = nodeCompanion.b();
        if (composerA2.getInserting() || !Intrinsics.areEqual(composerA2.rememberedValue(), Integer.valueOf(iA2))) {
            composerA2.updateRememberedValue(Integer.valueOf(iA2));
            composerA2.apply(Integer.valueOf(iA2), function2B2);
        }
        androidx.compose.runtime.r5_2.b(composerA2, modifierE2, nodeCompanion.d());
        // Rows are emitted in list order inside one replace group that also holds each row's
        // remembered select lambda.
        composer.startReplaceGroup(1337446146);
        int index = 0;
        for (Object item$iv : list) {
            int index2 = index + 1;
            // index can turn negative only after int overflow; that case goes to
            // CollectionsKt.throwIndexOverflow().
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            PickerOption option = (PickerOption) item$iv;
            // Only the row whose position equals selectedIndex is checked; for example,
            // selectedIndex 2 with three options checks the third row.
            boolean checked = index == i;
            composer.startReplaceGroup(-1633490746);
            // The select lambda is rebuilt when onSelect or the row position changes; optionIndex
            // is a final copy because the loop variable keeps changing.
            boolean zT = composer.changed(function1) | composer.changed(index);
            Object objF3 = composer.rememberedValue();
            if (zT || objF3 == androidx.compose.runtime.o_2.a.a()) {
                final int optionIndex = index;
                objF3 = (Function0<Unit>) () -> selectOption(function1, optionIndex);
                composer.updateRememberedValue(objF3);
            }
            Function0 function0Select = (Function0) objF3;
            composer.endReplaceGroup();
            // Flags 0 leave the change state of every argument for PickerOptionRow to work out
            // itself.
            ReportPickerSheetKt.access$PickerOptionRow(option, checked, z, function0Select, composer, 0);
            index = index2;
        }
        composer.endReplaceGroup();
        // The first endNode closes the inner list column and the second closes the outer sheet
        // column.
        composer.endNode();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Entry point used by BoxWithConstraints; the third argument carries the boxed changed
        // flags.
        content((BoxWithConstraintsScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
