/*
 * Shows a confirmation dialog whose message and confirm label come from the privacy_exit_confirm
 * string resources, with two buttons that run the callbacks given to showExitConfirmDialog. The
 * body emits three layout nodes by hand through the Composer: a full-screen backdrop box, a
 * clipped and bordered card column inside it holding the message, and a button row under the
 * message. Dismissing the dialog without a button also runs onCancel. Finally the method registers
 * a restart lambda so the runtime can rerun it through recomposeExitConfirmDialog with the same
 * callbacks.
 */
package policy;

import a0.j0_2;

import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import app.ui.ModalDialogKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;

import com.PoliceAPP.R;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.MaterialTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.internal.Intrinsics;

import theme.AppTheme;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.layout.MeasurePolicy;

public final class PrivacyExitConfirmDialog {
    /**
     * A 24dp gap used as the button row's top padding, read through getContentPadding.
     */
    private static final float contentPadding = DpKt.getDp((float) 24);

    /**
     * Composable entry point: the caller passes its Composer and a changed bitmask i whose bits
     * 1-2 describe onConfirm and bits 4-5 describe onCancel. Both callbacks must be non-null and
     * are also captured by the restart lambda at the end.
     */
    public static final void showExitConfirmDialog(final Function0<Unit> onConfirm, final Function0<Unit> onCancel, Composer composer, int i) {
        int i2;
        int changed = i;
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        // Opens a restart group under a fixed key. It is closed by endRestartGroup below on both
        // the skip path and the full path.
        Composer restartComposer = composer.startRestartGroup(-1581122132);
        // When the caller left onConfirm's bits unset, the composer is asked: 4 if the lambda
        // changed since the last composition, 2 if not.
        if ((i & 6) == 0) {
            if (restartComposer.changed(onConfirm)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            changed |= i2;
        }
        // Same for onCancel in the next slot: 32 if it changed, 16 if not.
        if ((i & 48) == 0) {
            changed |= restartComposer.changed(onCancel) ? 32 : 16;
        }
        // Mask 19 covers bit 0 plus the unchanged bits of both callbacks, and equality with 18
        // means both are unchanged and bit 0 is clear. Example: i = 0 with neither callback
        // changed gives changed = 2 | 16 = 18, so a skipping composer skips the whole body and the
        // previous UI stays.
        if ((changed & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1581122132, changed, -1, "gov.alvavo.police.feature.privacy.PrivacyExitConfirmDialog (PrivacyExitConfirmDialog.kt:89)");
            }
            // onCancel is passed as Dialog's dismiss request, so a dismissal that bypasses the
            // buttons runs the same action as Cancel. The flags ((changed >> 3) & 14) | 432 move
            // onCancel's bits 4-5 down to bits 1-2 (32 >> 3 = 4, for example). Adding 432 = 48 +
            // 384 sets both bits of the next two argument slots.
            AndroidDialog_androidKt.Dialog(onCancel, new DialogProperties(true, true, false), (Function2) ComposableLambdaKt.rememberComposableLambda(1892005941, true, new Function2() {
                public final void content(Composer dialogComposer, int dialogChanged) {
                    // Runs the content unless its flags mark it unchanged (bits 0-1 equal to 2)
                    // and the composer is skipping; in that case the whole group is skipped.
                    if ((dialogChanged & 3) != 2 || !dialogComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1892005941, dialogChanged, -1, "gov.alvavo.police.feature.privacy.PrivacyExitConfirmDialog.<anonymous> (PrivacyExitConfirmDialog.kt:95)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier fillModifier = SizeKt.fillMaxSize(companion, 1.0f);
                        AppTheme appTheme = AppTheme.INSTANCE;
                        // The backdrop fills the dialog window and is painted with the app theme's
                        // background color, and the box's center alignment centers the card in it.
                        Modifier backdrop = PrivacyDialogCalls.background(fillModifier, appTheme.colors(dialogComposer, 6).getBackground());
                        Alignment.Companion alignment = Alignment.Companion;
                        Alignment boxAlignment = alignment.getCenter();
                        // Local copies of the callbacks, so that Cancel is wired to onCancel and
                        // confirm to onConfirm in the row below.
                        Function0<Unit> cancelAction = onCancel;
                        Function0<Unit> confirmAction = onConfirm;

                        // Full-size backdrop box that hosts the dialog card
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                        int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(dialogComposer, 0);
                        CompositionLocalMap boxLocals = dialogComposer.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(dialogComposer, backdrop);
                        ComposeUiNode.Companion node = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> boxFactory = node.getConstructor();
                        if (!(dialogComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        // On first composition a new box node is created from the constructor
                        // factory; on later passes the existing node is reused. Each
                        // startReusableNode here is matched by an endNode at the end, innermost
                        // first.
                        dialogComposer.startReusableNode();
                        if (dialogComposer.getInserting()) {
                            dialogComposer.createNode(boxFactory);
                        } else {
                            dialogComposer.useNode();
                        }
                        Composer boxUpdater = PrivacyDialogCalls.updater(dialogComposer);
                        PrivacyDialogCalls.set(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
                        PrivacyDialogCalls.set(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
                        Function2 setBoxKeyHash = node.getSetCompositeKeyHash();
                        // The composite key hash is pushed to the node only on insertion or when
                        // it differs from the remembered value, so an unchanged hash skips the
                        // setter.
                        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                            boxUpdater.updateRememberedValue(boxKeyHash);
                            boxUpdater.apply(boxKeyHash, setBoxKeyHash);
                        }
                        // The modifier is set after the measure policy, locals and key hash. The
                        // column and row nodes below repeat the same update sequence.
                        PrivacyDialogCalls.set(boxUpdater, boxModifier, node.getSetModifier());
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

                        // Dialog card: clipped, bordered column
                        Modifier clippedCard = ClipKt.clip(PrivacyDialogCalls.paddingHorizontal(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.safeDrawingPadding(companion), ModalDialogKt.getHorizontalPadding()), ModalDialogKt.getButtonBorderStroke());
                        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                        int materialThemeFlags = MaterialTheme.$stable;
                        // Modifier order matters here. The card is inset by safe-drawing and
                        // horizontal padding, then clipped to the shape from getButtonBorderStroke
                        // and filled with the surface color. A 1dp border in the app border color
                        // follows, using that same shape, and vertical padding comes last so the
                        // content sits inside the border.
                        Modifier contentSlot = PrivacyDialogCalls.padding(PrivacyDialogCalls.border(PrivacyDialogCalls.background(clippedCard, PrivacyDialogCalls.surface(materialTheme.getColorScheme(dialogComposer, materialThemeFlags))), DpKt.getDp((float) 1), appTheme.colors(dialogComposer, 6).getBorder(), ModalDialogKt.getButtonBorderStroke()), ModalDialogKt.getVerticalPadding());
                        Arrangement arrangement = Arrangement.INSTANCE;
                        // The card column stacks its children from the top and aligns them to the
                        // start edge.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), dialogComposer, 0);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(dialogComposer, 0);
                        CompositionLocalMap columnLocals = dialogComposer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(dialogComposer, contentSlot);
                        Function0<ComposeUiNode> columnFactory = node.getConstructor();
                        if (!(dialogComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        dialogComposer.startReusableNode();
                        if (dialogComposer.getInserting()) {
                            dialogComposer.createNode(columnFactory);
                        } else {
                            dialogComposer.useNode();
                        }
                        Composer columnUpdater = PrivacyDialogCalls.updater(dialogComposer);
                        PrivacyDialogCalls.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
                        PrivacyDialogCalls.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
                        Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
                        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                            columnUpdater.updateRememberedValue(columnKeyHash);
                            columnUpdater.apply(columnKeyHash, setColumnKeyHash);
                        }
                        PrivacyDialogCalls.set(columnUpdater, columnModifier, node.getSetModifier());
                        ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        // The message uses the theme's headlineSmall style with its weight forced
                        // to normal and is drawn in the app text color.
                        String message = StringResources_androidKt.stringResource(R.string.privacy_exit_confirm_message, dialogComposer, 6);
                        TextStyle messageStyle = PrivacyDialogCalls.withFontWeight(materialTheme.getTypography(dialogComposer, materialThemeFlags).getHeadlineSmall(), FontWeight.Companion.getNormal());
                        PrivacyDialogCalls.text(message, appTheme.colors(dialogComposer, 6).getText(), messageStyle, dialogComposer, 0);

                        // Button row below the message
                        Modifier buttonRowModifier = PrivacyDialogCalls.paddingTop(SizeKt.fillMaxWidth(companion, 1.0f), PrivacyExitConfirmDialog.getContentPadding());
                        // The button row spans the card's full width, sits contentPadding (24dp)
                        // below the message and spaces its children 12dp apart.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(PrivacyDialogCalls.spacedBy(DpKt.getDp((float) 12)), alignment.getTop(), dialogComposer, 6);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(dialogComposer, 0);
                        CompositionLocalMap rowLocals = dialogComposer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(dialogComposer, buttonRowModifier);
                        Function0<ComposeUiNode> rowFactory = node.getConstructor();
                        if (!(dialogComposer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        dialogComposer.startReusableNode();
                        if (dialogComposer.getInserting()) {
                            dialogComposer.createNode(rowFactory);
                        } else {
                            dialogComposer.useNode();
                        }
                        Composer rowUpdater = PrivacyDialogCalls.updater(dialogComposer);
                        PrivacyDialogCalls.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
                        PrivacyDialogCalls.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
                        Function2 setRowKeyHash = node.getSetCompositeKeyHash();
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                            rowUpdater.updateRememberedValue(rowKeyHash);
                            rowUpdater.apply(rowKeyHash, setRowKeyHash);
                        }
                        PrivacyDialogCalls.set(rowUpdater, rowModifier, node.getSetModifier());
                        RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                        // Cancel comes first and confirm second; both get the same row-scope
                        // modifier from j0_2.a, and each button's click runs its matching
                        // callback.
                        ModalDialogKt.DialogButton(StringResources_androidKt.stringResource(R.string.cancel, dialogComposer, 6), null, cancelAction, j0_2.a(rowScope, companion, 1.0f, false, 2, null), dialogComposer, 48, 0);
                        ModalDialogKt.DialogButton(StringResources_androidKt.stringResource(R.string.privacy_exit_confirm_ok, dialogComposer, 6), null, confirmAction, j0_2.a(rowScope, companion, 1.0f, false, 2, null), dialogComposer, 48, 0);
                        // Three endNode calls close the row, the column and the box in that order,
                        // balancing the three startReusableNode calls above.
                        dialogComposer.endNode();
                        dialogComposer.endNode();
                        dialogComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        dialogComposer.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object dialogComposer, Object dialogChanged) {
                    content((Composer) dialogComposer, ((Number) dialogChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, ((changed >> 3) & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means there is nothing to register. Otherwise the lambda lets the runtime
        // rerun this method with the original callbacks and flags.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, scopeChanged) -> recomposeExitConfirmDialog(onConfirm, onCancel, i, scopeComposer, (int) scopeChanged));
        }
    }

    /**
     * Reruns showExitConfirmDialog with the saved callbacks after setting bit 0 of the original
     * flags, before updateChangedFlags adjusts them. Because bit 0 is part of the mask-19 skip
     * test, a set bit 0 keeps that test from matching 18, so the body is not skipped.
     */
    private static final Unit recomposeExitConfirmDialog(Function0 onConfirm, Function0 onCancel, int flags, Composer composer, int changed) {
        showExitConfirmDialog(onConfirm, onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public static final float getContentPadding() {
        return contentPadding;
    }
}
