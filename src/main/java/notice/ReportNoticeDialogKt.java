/*
 * Composes a modal notice from a list of HtmlBlock values. reportNoticeDialog hands
 * androidx.compose.ui.window.a_2.a a content lambda that emits a box holding a scrim box and a
 * card column, and the column stacks reportNoticeHeader, reportNoticeBody and a ModalButton wired
 * to onConfirmRead. reportNoticeBody walks the blocks and sends each subtype to its own renderer,
 * which takes its style and color from noticeTextStyle and noticeTextColor. Each composable
 * follows the same cycle: build $dirty from $changed, then skip or emit nodes, then register a
 * restart lambda. NoticeIllustration keeps a per-URL MutableState flag that onImageLoadState sets
 * when a load fails.
 */
package notice;


import a11y.AccessibilityModifiersKt;


import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.a5_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.r5_2;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.window.DialogProperties;

import app.ui.ModalDialogKt;

import com.PoliceAPP.R;

import j1.p1_2;

import java.util.List;

import l2.h3_2;

import m5.r_2;

import n0.u0_2;
import n0.w_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import theme.AppTheme;

import u.r0_2;

import v1.y0_2;

import w2.j_2;


import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.AnnotatedString;

/**
 * Holds only static members: the composables, their private helpers, and three spacing constants
 * that several of them read.
 */
public final class ReportNoticeDialogKt {

    /**
     * Used in two places: as the second float given to z_2.k on the body modifier, and as
     * spacingBefore for every block after the first that is not tight.
     */
    private static final float blockSpacing = x2.MinifiedCalls.dp(16);
    /**
     * Multiplied by a block's getIndent() in NoticeParagraphText and NoticeListItemRow. Indent 0
     * gives no leading offset, and indent 2 gives twice indentWidth.
     */
    private static final float indentWidth = x2.MinifiedCalls.dp(16);
    /**
     * Read only by reportNoticeHeader, as the second float passed to z_2.k on the header modifier.
     */
    private static final float headerPadding = x2.MinifiedCalls.dp(8);

    /**
     * Public entry point. blocks, onDismiss and onConfirmRead are captured by both the content
     * lambda and the restart lambda, so a restart reruns the whole dialog with the same three
     * arguments. onDismiss reaches three places: androidx.compose.ui.window.a_2.a, the scrim's
     * androidx.compose.foundation.d_2.f, and the header close button, where it arrives as onClose.
     */
    public static final void reportNoticeDialog(
            final List<? extends HtmlBlock> blocks,
            final Function0<Unit> onDismiss,
            final Function0<Unit> onConfirmRead,
            Composer composer,
            final int $changed
    ) {
        // These checks run before startRestartGroup, so a null argument throws before any group is
        // open on the composer.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(blocks, "blocks");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirmRead, "onConfirmRead");

        // Paired with the endRestartGroup() near the end of this method. Every path reaches that
        // call, the skip branch included, so the groups stay balanced.
        Composer $composer = composer.startRestartGroup(-1293582336);
        // Each parameter owns a two-bit slot: blocks 0x6, onDismiss 0x30, onConfirmRead 0x180. A
        // slot the caller already filled is kept as it is, and an empty slot is filled by asking
        // the composer. Example: if onDismiss is a new instance and the other two are unchanged,
        // $dirty is 0x2 | 0x20 | 0x80 = 0xA2, and 0xA2 & 0x93 = 0x82, so the dialog is emitted
        // again.
        int $dirty = $changed;

        if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.changedInstance(blocks)
                    ? 0x00000004
                    : 0x00000002;
        }

        if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.changedInstance(onDismiss)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($changed & 0x00000180) == 0) {
            $dirty |= $composer.changedInstance(onConfirmRead)
                    ? 0x00000100
                    : 0x00000080;
        }

        // 0x92 is 0x80 | 0x10 | 0x2. The short path needs the 0x2-style value in all three slots,
        // bit 0x1 clear, and $composer.getSkipping() true. A 0x4-style value in any slot means the whole
        // dialog is emitted.
        if (($dirty & 0x00000093) == 0x00000092 && $composer.getSkipping()) {
            // The skip branch emits nothing and keeps the content from the earlier pass. It still
            // falls through to endRestartGroup(), so a restart lambda is registered either way.
            $composer.skipToGroupEnd();
        } else {
            // traceEventStart here is matched by the traceEventEnd at the end of this branch. Both
            // are guarded by isTraceInProgress(), so tracing costs nothing when it is off.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(
                        -1293582336,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.ReportNoticeDialog (ReportNoticeDialog.kt:105)"
                );
            }

            // Read once per pass and captured by the content lambda. There it becomes the card's
            // pane title and the argument to reportNoticeTitleBar. The header reads the same
            // resource again for its visible text.
            final String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_desc_title, $composer, 6);

            // The second-to-last argument moves the onDismiss slot of $dirty into the lowest slot
            // with ($dirty >> 3) & 0xe. For example, onDismiss flagged 0x20 becomes 0x4 and
            // onDismiss flagged 0x10 becomes 0x2, so a changed dismiss lambda is reported as
            // changed to the callee.
            androidx.compose.ui.window.a_2.a(
                    onDismiss,
                    new DialogProperties(true, false, false),
                    (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                            481022039,
                            true,
                            new Function2() {
                                // Runs each time the dialog content composes. Its own $changed
                                // uses only the lowest slot: 0x2 with bit 0x1 clear, while
                                // getSkipping() is true, skips the whole card. blocks, onDismiss,
                                // onConfirmRead and title all come from the enclosing method, not
                                // from parameters.
                                public void content(Composer $composer, int $changed) {
                                    if (($changed & 0x00000003) == 0x00000002 && $composer.getSkipping()) {
                                        $composer.skipToGroupEnd();
                                        return;
                                    }
                                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                        androidx.compose.runtime.ComposerKt.traceEventStart(
                                                481022039,
                                                $changed,
                                                -1,
                                                "gov.alvavo.police.feature.report.notice.ReportNoticeDialog.<anonymous> (ReportNoticeDialog.kt:122)"
                                        );
                                    }

                                    // Modifier for the outer box node. The scrim box and the card
                                    // are its children, emitted in that order, so the card is
                                    // composed after the scrim.
                                    Modifier fillModifier = f0_2.e(
                                            androidx.compose.ui.Modifier.Companion,
                                            0.0f,
                                            1,
                                            null
                                    );

                                    // One alignment object serves three uses: the outer box policy
                                    // through n(), the card placement through d(), and the card
                                    // column policy through j().
                                    c1.e_2.a_2 alignment = c1.e_2.a;
                                    MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(
                                            alignment.n(),
                                            false
                                    );
                                    // These four values are gathered before startReusableNode()
                                    // because the node setters below consume them: the composite
                                    // key hash, the composition locals, the modifier after
                                    // materializeModifier, and the node factory. The same sequence
                                    // repeats for every layout node in this file.
                                    int compositeKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                                    CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, fillModifier);
                                    b2.g_2.a_2 composeUi = b2.g_2.m;
                                    Function0<ComposeUiNode> factory = composeUi.a();

                                    // Checked before every node in this file: if $composer.getApplier() is
                                    // not an Applier, ComposablesKt.invalidApplier() runs first.
                                    if (!($composer.getApplier() instanceof Applier)) {
                                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                                    }

                                    // This startReusableNode() is matched by one of the two endNode() calls at the end
                                    // of the lambda. The node comes from factory only when
                                    // $composer.getInserting() is true; otherwise useNode() is called.
                                    $composer.startReusableNode();
                                    // createNode runs when this position is being inserted for the
                                    // first time. On later passes useNode keeps the existing node,
                                    // and the setters below run against it.
                                    if ($composer.getInserting()) {
                                        $composer.createNode(factory);
                                    } else {
                                        $composer.useNode();
                                    }

                                    // On every node in this file the setters run in the same
                                    // order: measure policy, composition locals, composite key,
                                    // modifier. They use composeUi's c(), e(), b() and d() in
                                    // turn.
                                    Composer boxComposer = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer);
                                    r5_2.b(boxComposer, boxPolicy, composeUi.c());
                                    r5_2.b(boxComposer, localMap, composeUi.e());

                                    Function2 setCompositeKey = composeUi.b();
                                    // The composite key is written only on getInserting() or when the stored
                                    // key differs. It is not rewritten on every pass.
                                    if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), compositeKey)) {
                                        boxComposer.updateRememberedValue(compositeKey);
                                        boxComposer.apply(compositeKey, setCompositeKey);
                                    }
                                    // The materialized modifier is set last, after the key, here
                                    // and on every other node in this file.
                                    r5_2.b(boxComposer, materialized, composeUi.d());

                                    BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                                    Modifier scrimModifier = f0_2.e(
                                            androidx.compose.ui.Modifier.Companion,
                                            0.0f,
                                            1,
                                            null
                                    );

                                    // Built inside out: scrimModifier, then b_2.b with the theme's
                                    // getScrim() color, then androidx.compose.foundation.d_2.f
                                    // with onDismiss. The result is wrapped with semantics before
                                    // it reaches the scrim Box.
                                    Modifier scrimClickModifier = androidx.compose.foundation.d_2.f(
                                            b_2.b(
                                                    scrimModifier,
                                                    AppTheme.INSTANCE.getColors($composer, 6).getScrim(),
                                                    null,
                                                    2,
                                                    null
                                            ),
                                            false,
                                            null,
                                            null,
                                            onDismiss,
                                            7,
                                            null
                                    );

                                    // Key 1849434622 is also used for the pointer-handler group
                                    // and the header-semantics group. Each is a separate replace
                                    // group opened and closed around a single remembered value.
                                    $composer.startReplaceGroup(1849434622);
                                    Object semanticsCallback = $composer.rememberedValue();
                                    o_2.a_2 composerCompanion = o_2.a;
                                    // The lambda is created only when rememberedValue() equals
                                    // composerCompanion.a(). On every later pass the stored lambda
                                    // is reused without change.
                                    if (semanticsCallback == composerCompanion.a()) {
                                        semanticsCallback = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> applyDialogSemantics(receiver);

                                        $composer.updateRememberedValue(semanticsCallback);
                                    }
                                    Function1 semanticsLambda = (Function1) semanticsCallback;

                                    $composer.endReplaceGroup();

                                    // The scrim is a Box with no children. Its modifier carries
                                    // the scrim color, the d_2.f wrapper holding onDismiss, and
                                    // the semantics from applyDialogSemantics.
                                    androidx.compose.foundation.layout.BoxKt.Box(
                                            i2.u_2.d(
                                                    scrimClickModifier,
                                                    false,
                                                    semanticsLambda,
                                                    1,
                                                    null
                                            ),
                                            $composer,
                                            0
                                    );

                                    // Built inside out. The card is placed with
                                    // boxScope.align(alignment.d()). Then come safeDrawingPadding,
                                    // paddingDp by getDialogPadding(), a clip to getDialogShape(),
                                    // b_2.b with the color from NoticeDialogCalls.surface, and
                                    // last a 1 dp border in getDialogBorder() on the same shape.
                                    // Because the padding comes before the clip, the padding lies
                                    // outside the clipped shape.
                                    Modifier cardModifier = u.MinifiedCalls.borderDp(
                                            b_2.b(
                                                    androidx.compose.ui.draw.ClipKt.clip(
                                                            androidx.compose.foundation.layout.MinifiedCalls.paddingDp(
                                                                    androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.safeDrawingPadding(
                                                                            boxScope.align(
                                                                                    androidx.compose.ui.Modifier.Companion,
                                                                                    alignment.d()
                                                                            )
                                                                    ),
                                                                    ModalDialogKt.getDialogPadding()
                                                            ),
                                                            ModalDialogKt.getDialogShape()
                                                    ),
                                                    NoticeDialogCalls.surface(w_2.a.a($composer, w_2.b)),
                                                    null,
                                                    2,
                                                    null
                                            ),
                                            x2.MinifiedCalls.dp(1),
                                            AppTheme.INSTANCE.getColors($composer, 6).getDialogBorder(),
                                            ModalDialogKt.getDialogShape()
                                    );

                                    // kotlin.Unit.INSTANCE is the same object on every pass. It is
                                    // given to y0_2.c as the key alongside the handler, so the key
                                    // itself never differs between passes.
                                    Unit pointerKey = kotlin.Unit.INSTANCE;
                                    $composer.startReplaceGroup(1849434622);
                                    Object pointerHandler = $composer.rememberedValue();
                                    if (pointerHandler == composerCompanion.a()) {
                                        // The shared PassThroughPointerHandler.instance is stored
                                        // once. Because it holds no state, reusing it across
                                        // passes gives the same behaviour as a fresh object.
                                        pointerHandler = PassThroughPointerHandler.instance;
                                        $composer.updateRememberedValue(pointerHandler);
                                    }
                                    Function2 handler = (Function2) pointerHandler;
                                    $composer.endReplaceGroup();

                                    // Swallows taps on the dialog card.
                                    Modifier cardPointerModifier = y0_2.c(
                                            cardModifier,
                                            pointerKey,
                                            handler
                                    );

                                    // Keyed on title. The lambda is rebuilt when
                                    // $composer.changed(title) is true or the slot is empty, so the card
                                    // semantics are built from the title of this pass.
                                    $composer.startReplaceGroup(5004770);
                                    boolean titleChanged = $composer.changed(title);
                                    Object titleSemantics = $composer.rememberedValue();
                                    if (titleChanged || titleSemantics == composerCompanion.a()) {
                                        titleSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> applyTitleSemantics(title, receiver);

                                        $composer.updateRememberedValue(titleSemantics);
                                    }
                                    Function1 titleSemanticsLambda = (Function1) titleSemantics;

                                    $composer.endReplaceGroup();
                                    // At this point the card modifier carries, in order: the
                                    // placement and surface chain, the y0_2.c pointer block, and
                                    // the pane-title semantics. It is materialized for the column
                                    // node below.
                                    Modifier cardSemanticsModifier = i2.u_2.d(
                                            cardPointerModifier,
                                            false,
                                            titleSemanticsLambda,
                                            1,
                                            null
                                    );

                                    // Column policy for the card. Its children stack in call
                                    // order: header, body, button. b_2.a.e() and alignment.j() are
                                    // passed as given.
                                    MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                                            androidx.compose.foundation.layout.b_2.a.e(),
                                            alignment.j(),
                                            $composer,
                                            0
                                    );
                                    int columnKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                                    CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
                                    Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(
                                            $composer,
                                            cardSemanticsModifier
                                    );

                                    Function0<ComposeUiNode> columnFactory = composeUi.a();
                                    if (!($composer.getApplier() instanceof Applier)) {
                                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                                    }

                                    // The second startReusableNode() in this lambda. It opens
                                    // while the outer box node is still open, so the column
                                    // becomes the box's last child.
                                    $composer.startReusableNode();
                                    if ($composer.getInserting()) {
                                        $composer.createNode(columnFactory);
                                    } else {
                                        $composer.useNode();
                                    }

                                    Composer columnComposer = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer);
                                    r5_2.b(
                                            columnComposer,
                                            columnPolicy,
                                            composeUi.c()
                                    );

                                    r5_2.b(
                                            columnComposer,
                                            columnLocalMap,
                                            composeUi.e()
                                    );

                                    Function2 columnSetKey = composeUi.b();
                                    if (
                                            columnComposer.getInserting()
                                                    || !kotlin.jvm.internal.Intrinsics.areEqual(
                                                    columnComposer.rememberedValue(),
                                                    columnKey
                                            )
                                    ) {
                                        columnComposer.updateRememberedValue(columnKey);
                                        columnComposer.apply(
                                                columnKey,
                                                columnSetKey
                                        );
                                    }

                                    r5_2.b(
                                            columnComposer,
                                            columnMaterialized,
                                            composeUi.d()
                                    );

                                    // columnScope is needed only by the a0.h_2.a call on the body
                                    // modifier, which receives it together with 1.0f and false.
                                    ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

                                    // Emission order here sets the visual order in the column:
                                    // title bar, then body, then read button. The title bar
                                    // receives onDismiss as its close action.
                                    reportNoticeTitleBar(
                                            title,
                                            onDismiss,
                                            $composer,
                                            0
                                    );

                                    // $default 0 tells reportNoticeBody that both blocks and the
                                    // modifier were supplied. The modifier is a0.h_2.a on
                                    // columnScope, followed by z_2.k with getContentPadding().
                                    reportNoticeBlocks(
                                            blocks,
                                            z_2.k(
                                                    a0.h_2.a(columnScope, androidx.compose.ui.Modifier.Companion, 1.0f, false, 2, null),
                                                    ModalDialogKt.getContentPadding(),
                                                    0.0f,
                                                    2,
                                                    null
                                            ),
                                            $composer,
                                            0,
                                            0
                                    );

                                    // The button label is read from R.string.read on every pass
                                    // that reaches this point.
                                    String readText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.read, $composer, 6);

                                    // onConfirmRead is wired only here. The button modifier is
                                    // f0_2.g padded by getContentPadding(), and the remaining
                                    // arguments are passed as shown.
                                    ModalDialogKt.ModalButton(
                                            readText,
                                            null,
                                            onConfirmRead,
                                            androidx.compose.foundation.layout.MinifiedCalls.paddingDp(
                                                    f0_2.g(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null),
                                                    ModalDialogKt.getContentPadding()
                                            ),
                                            $composer,
                                            3120,
                                            0
                                    );

                                    // Two endNode() calls, one for the column startReusableNode() and one for the box
                                    // startReusableNode() above. Their count must stay equal to the startReusableNode() calls.
                                    $composer.endNode();
                                    $composer.endNode();

                                    // Closes the trace opened at the start of this lambda, after
                                    // both nodes have been ended.
                                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                                    }
                                }

                                // Casts the composer, unboxes the int from Number and always
                                // returns kotlin.Unit.INSTANCE.
                                @Override
                                public Object invoke(Object oComposer, Object oChanged) {
                                    content(
                                            (Composer) oComposer,
                                            ((Number) oChanged).intValue()
                                    );

                                    return kotlin.Unit.INSTANCE;
                                }
                            },
                            $composer,
                            54
                    ),
                    $composer,
                    (($dirty >> 3) & 0xe) | 0x1b0,
                    0
            );

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }

        // When endRestartGroup() returns a scope, it gets a lambda that calls this function again with the same
        // three arguments. Bit 0x1 is ORed into $changed before RecomposeScopeImplKt.updateChangedFlags.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // endRestartGroup() can return null. In that case nothing is registered and the method
        // simply returns.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                    new Function2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.reportNoticeDialog(
                                    blocks,
                                    onDismiss,
                                    onConfirmRead,
                                    (Composer) oComposer,
                                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 0x00000001)
                            );

                            return kotlin.Unit.INSTANCE;
                        }
                    }
            );
        }
    }

    /**
     * Public wrapper that forwards every argument, $changed and $default included, unchanged to
     * reportNoticeBody. The restart group and the default handling both live there.
     */
    public static final void reportNoticeBlocks(
            final List<? extends HtmlBlock> blocks,
            Modifier modifier,
            Composer composer,
            final int $changed,
            final int $default
    ) {
        reportNoticeBody(
                blocks,
                modifier,
                composer,
                $changed,
                $default
        );
    }

    /**
     * Public wrapper that forwards unchanged to reportNoticeHeader, where onClose becomes the
     * close button's action.
     */
    public static final void reportNoticeTitleBar(
            final String title,
            final Function0<Unit> onClose,
            Composer composer,
            final int $changed
    ) {
        reportNoticeHeader(
                title,
                onClose,
                composer,
                $changed
        );
    }

    /**
     * Emits a header box holding the visible title text and a nested close-button box with a
     * glyph. title feeds the text's accessible description, and onClose feeds the close box.
     * $dirty has two slots: title in 0x6 and onClose in 0x30.
     */
    private static final void reportNoticeHeader(
            final String title,
            final Function0<Unit> onClose,
            Composer composer,
            final int $changed
    ) {
        Composer $composer = composer.startRestartGroup(-1891401726);

        int $dirty = $changed;
        if (($changed & 0x00000006) == 0) {
            // title is checked with changed(), while the onClose lambda is checked with
            // changedInstance().
            $dirty |= $composer.changed(title)
                    ? 0x00000004
                    : 0x00000002;
        }

        if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.changedInstance(onClose)
                    ? 0x00000020
                    : 0x00000010;
        }

        // Mask 0x13 checks bit 0x1 and the low bit of each of the two slots. Example: when both
        // arguments are unchanged the result is 0x12 and the pass may skip. When title changed,
        // 0x14 & 0x13 = 0x10, so the header is emitted again.
        if (($dirty & 0x00000013) == 0x00000012 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(
                        -1891401726,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.ReportNoticeHeader (ReportNoticeDialog.kt:192)"
                );
            }

            // Built inside out: f0_2.g, then f0_2.j with getMinButtonHeight(), then b_2.b with
            // getHeaderBackground(). The border and the padding are added in the next two steps.
            Modifier headerModifier = b_2.b(
                    f0_2.j(
                            f0_2.g(
                                    androidx.compose.ui.Modifier.Companion,
                                    0.0f,
                                    1,
                                    null
                            ),
                            ModalDialogKt.getMinButtonHeight(),
                            0.0f,
                            2,
                            null
                    ),
                    AppTheme.INSTANCE.getColors($composer, 6).getHeaderBackground(),
                    null,
                    2,
                    null
            );

            // u.f_2.g receives a 1 dp width and getHeaderBorder(). The trailing 4 and null are
            // passed as given.
            Modifier headerBorderModifier = u.f_2.g(
                    headerModifier,
                    x2.MinifiedCalls.dp(1),
                    AppTheme.INSTANCE.getColors($composer, 6).getHeaderBorder(),
                    null,
                    4,
                    null
            );

            // The last step before the semantics wrapper. headerPadding goes in the second float
            // of z_2.k.
            Modifier headerContentModifier = z_2.k(
                    headerBorderModifier,
                    0.0f,
                    headerPadding,
                    1,
                    null
            );

            // The header semantics lambda captures nothing, so it is stored once. It calls
            // applySemantics, which passes true to SemanticsPropertiesKt.setTraversalGroup.
            $composer.startReplaceGroup(1849434622);
            Object semanticsCallback = $composer.rememberedValue();
            o_2.a_2 composerCompanion = o_2.a;

            if (semanticsCallback == composerCompanion.a()) {
                semanticsCallback = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> applySemantics(receiver);

                $composer.updateRememberedValue(semanticsCallback);
            }

            $composer.endReplaceGroup();

            // The header uses the three-argument i2.u_2.c, while the card and the scrim use
            // i2.u_2.d with a mask.
            Modifier semanticsModifier = i2.u_2.c(
                    headerContentModifier,
                    false,
                    (Function1) semanticsCallback
            );

            c1.e_2.a_2 headerAlignment = c1.e_2.a;
            // The header box policy uses headerAlignment.n(), the same choice as the dialog's
            // outer box.
            MeasurePolicy headerPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(headerAlignment.n(), false);
            int headerKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap headerLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, semanticsModifier);

            b2.g_2.a_2 composeUi = b2.g_2.m;
            Function0<ComposeUiNode> headerFactory = composeUi.a();
            if (!($composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            // The first of two nested startReusableNode() calls in this method. The title text is
            // this box's first child, and the close-button box is its second.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(headerFactory);
            } else {
                $composer.useNode();
            }

            Composer headerComposer = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer);
            r5_2.b(headerComposer, headerPolicy, composeUi.c());
            r5_2.b(headerComposer, headerLocalMap, composeUi.e());

            Function2 headerSetKey = composeUi.b();
            if (headerComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(headerComposer.rememberedValue(), headerKey)) {
                headerComposer.updateRememberedValue(headerKey);
                headerComposer.apply(headerKey, headerSetKey);
            }
            r5_2.b(headerComposer, headerMaterialized, composeUi.d());

            BoxScope headerBoxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

            // The visible header text comes from this resource read, not from title. title is used
            // only by accessibleDescription below. When called from reportNoticeDialog, both come
            // from R.string.report_traffic_desc_title.
            String headerDescText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_traffic_desc_title, $composer, 6);
            // The headline-small style from w_2.a.c is used directly, with none of the scaling
            // from noticeTextStyle.
            TextStyle headerStyle = w_2.a.c($composer, w_2.b).getHeadlineSmall();

            p1_2.a_2 headerPalette = p1_2.b;
            // The same headerPalette.f() value also colors the close glyph further down.
            long headerTextColor = headerPalette.f();
            // j_2.b.a() is wrapped with MinifiedCalls.boxTextAlign before it reaches the text call.
            int headerOverflow = j_2.b.a();

            String headerText = title;
            boolean focusable = true;
            // Built inside out: aligned with headerAlignment.d(), then z_2.k with
            // getMinButtonHeight(), then accessibleDescription with title and focusable true.
            Modifier titleModifier = AccessibilityModifiersKt.accessibleDescription(
                    z_2.k(
                            headerBoxScope.align(
                                    androidx.compose.ui.Modifier.Companion,
                                    headerAlignment.d()
                            ),
                            ModalDialogKt.getMinButtonHeight(),
                            0.0f,
                            2,
                            null
                    ),
                    headerText,
                    focusable,
                    null,
                    null,
                    12,
                    null
            );

            // Passes headerDescText, titleModifier, headerTextColor, the wrapped alignment and
            // headerStyle. The other arguments keep the values shown, and the three trailing ints
            // are passed as given.
            u0_2.b(
                    headerDescText,
                    titleModifier,
                    headerTextColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    w2.MinifiedCalls.boxTextAlign(headerOverflow),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    headerStyle,
                    $composer,
                    384,
                    0,
                    65016
            );

            // The close button's modifier is built in this order: aligned by headerAlignment.m(),
            // padded by 4 through z_2.m, sized by getMinButtonHeight through MinifiedCalls.sizeDp, given onClose
            // and an i2.j_2 role through androidx.compose.foundation.d_2.f, then described with
            // R.string.report_notice_close.
            Modifier closeButtonModifier = headerBoxScope.align(
                    androidx.compose.ui.Modifier.Companion,
                    headerAlignment.m()
            );

            closeButtonModifier = z_2.m(
                    closeButtonModifier,
                    0.0f,
                    0.0f,
                    x2.MinifiedCalls.dp(4),
                    0.0f,
                    11,
                    null
            );

            closeButtonModifier = androidx.compose.foundation.layout.MinifiedCalls.sizeDp(
                    closeButtonModifier,
                    ModalDialogKt.getMinButtonHeight()
            );

            // onClose reaches the close box only through this wrapper, together with the role
            // built from i2.j_2.b.a().
            closeButtonModifier = androidx.compose.foundation.d_2.f(
                    closeButtonModifier,
                    false,
                    null,
                    i2.MinifiedCalls.boxRole(i2.j_2.b.a()),
                    onClose,
                    3,
                    null
            );

            // The close box's spoken label comes from this resource. The glyph inside it is given
            // a null modifier, so it has no label of its own.
            String contentDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_notice_close, $composer, 6);

            // Here accessibleDescription receives focusable false and -1.0f, whereas the title's
            // call receives focusable true.
            Modifier closeButtonFinalModifier = AccessibilityModifiersKt.accessibleDescription(
                    closeButtonModifier,
                    contentDescription,
                    false,
                    null,
                    -1.0f,
                    6,
                    null
            );

            // The inner close box uses headerAlignment.d(), while the header box around it uses
            // n().
            MeasurePolicy closeButtonPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(
                    headerAlignment.d(),
                    false
            );

            int closeButtonKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap closeButtonLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier closeButtonMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(
                    $composer,
                    closeButtonFinalModifier
            );

            Function0<ComposeUiNode> closeButtonFactory = composeUi.a();
            if (!($composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            // Opened while the header box is still open, so the close box becomes the header box's
            // last child.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(closeButtonFactory);
            } else {
                $composer.useNode();
            }

            Composer closeButtonComposer = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer);
            r5_2.b(
                    closeButtonComposer,
                    closeButtonPolicy,
                    composeUi.c()
            );

            r5_2.b(closeButtonComposer, closeButtonLocalMap, composeUi.e());
            Function2 closeButtonSetKey = composeUi.b();

            if (closeButtonComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(closeButtonComposer.rememberedValue(), closeButtonKey)) {
                closeButtonComposer.updateRememberedValue(closeButtonKey);
                closeButtonComposer.apply(closeButtonKey, closeButtonSetKey);
            }

            r5_2.b(closeButtonComposer, closeButtonMaterialized, composeUi.d());

            // The only child of the close box: a glyph at 20 sp in headerPalette.f(), with a null
            // modifier.
            u0_2.b(
                    "\u2715",
                    null,
                    headerPalette.f(),
                    androidx.compose.ui.unit.TextUnitKt.getSp(20),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    3462,
                    0,
                    131058
            );

            // One endNode() for the close button box and one for the header box, matching the two startReusableNode()
            // calls above.
            $composer.endNode();
            $composer.endNode();

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }

        // The restart lambda calls reportNoticeHeader again with the same title and onClose, and
        // with bit 0x1 added to the caller's $changed.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                    new Function2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.reportNoticeHeader(
                                    title,
                                    onClose,
                                    (Composer) oComposer,
                                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 0x00000001)
                            );

                            return kotlin.Unit.INSTANCE;
                        }
                    }
            );
        }
    }

    /**
     * Lays out blocks in one column. $default bit 0x1 marks blocks as defaulted and bit 0x2 marks
     * the modifier. A defaulted modifier becomes androidx.compose.ui.Modifier.Companion before use.
     */
    private static final void reportNoticeBody(
            final List<? extends HtmlBlock> blocks,
            Modifier modifier,
            Composer composer,
            final int $changed,
            final int $default
    ) {
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(1015825053);

        // When bit 0x1 of $default is set, the blocks slot is marked 0x6 without asking the
        // composer. Otherwise the slot comes from $changed, or from changedInstance(blocks) if the
        // caller left it empty.
        if (($default & 0x00000001) != 0) {
            $dirty |= 0x00000006;
        } else if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.changedInstance(blocks)
                    ? 0x00000004
                    : 0x00000002;
        }

        // The modifier slot 0x30 works the same way. Example: $changed 0, $default 2, blocks the
        // same instance gives $dirty = 0x2 | 0x30 = 0x32, and 0x32 & 0x13 = 0x12, so the pass may
        // skip. If blocks is a new instance, 0x34 & 0x13 = 0x10 and the body composes.
        int modifierDefaultParamsMask = $default & 0x00000002;
        if (modifierDefaultParamsMask != 0) {
            $dirty |= 0x00000030;
        } else if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.changed(modifier)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($dirty & 0x00000013) == 0x00000012 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The substitution happens after the skip test, so a skipped pass leaves the modifier
            // argument exactly as it was received.
            if (modifierDefaultParamsMask != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(
                        1015825053,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.ReportNoticeBody (ReportNoticeDialog.kt:271)"
                );
            }

            // The caller's modifier comes first. Then r0_2.e with state from androidx.compose.foundation.ScrollKt.rememberScrollState(0, ...) is
            // applied, then blockSpacing through z_2.k.
            Modifier bodyModifier = z_2.k(
                    r0_2.e(
                            modifier,
                            androidx.compose.foundation.ScrollKt.rememberScrollState(
                                    0,
                                    $composer,
                                    0,
                                    1
                            ),
                            false,
                            null,
                            false,
                            14,
                            null
                    ),
                    0.0f,
                    blockSpacing,
                    1,
                    null
            );

            // The body column policy uses b_2.a.e() and c1.e_2.a.j(), the same pair as the card
            // column.
            MeasurePolicy bodyPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    androidx.compose.foundation.layout.b_2.a.e(),
                    c1.e_2.a.j(),
                    $composer,
                    0
            );

            int bodyKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap bodyLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(
                    $composer,
                    bodyModifier
            );

            b2.g_2.a_2 composeUi = b2.g_2.m;
            Function0<ComposeUiNode> bodyFactory = composeUi.a();
            if (!($composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(bodyFactory);
            } else {
                $composer.useNode();
            }

            Composer bodyComposer = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer);
            r5_2.b(bodyComposer, bodyPolicy, composeUi.c());
            r5_2.b(bodyComposer, bodyLocalMap, composeUi.e());

            Function2 bodySetKey = composeUi.b();
            if (bodyComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(bodyComposer.rememberedValue(), bodyKey)) {
                bodyComposer.updateRememberedValue(bodyKey);
                bodyComposer.apply(bodyKey, bodySetKey);
            }

            r5_2.b(bodyComposer, bodyMaterialized, composeUi.d());

            ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // Wraps the whole loop. It is closed by the endReplaceGroup() after the loop on every
            // path that does not throw.
            $composer.startReplaceGroup(-2027534939);

            // index counts the blocks already emitted, so only position 0 is exempt from spacing
            // regardless of isTight(). Example: [Heading, tight Paragraph, Image] get 0, 0 and
            // blockSpacing before them.
            int index = 0;
            for (HtmlBlock block : blocks) {
                // The first block and tight blocks get no top spacing.
                float spacingBefore = index != 0 && !block.isTight()
                        ? blockSpacing
                        : x2.MinifiedCalls.dp(0);

                // Each subtype has its own replace-group key. When the block at a position changes
                // subtype between passes, the old content is replaced rather than reused.
                if (block instanceof HtmlBlock.Heading) {
                    $composer.startReplaceGroup(615615757);

                    HtmlBlock.Heading headingBlock = (HtmlBlock.Heading) block;
                    // spacingBefore goes in the second float of z_2.m with mask 13. All four
                    // subtypes build their spacing modifier with the same call.
                    Modifier headingModifier = z_2.m(
                            androidx.compose.ui.Modifier.Companion,
                            0.0f,
                            spacingBefore,
                            0.0f,
                            0.0f,
                            13,
                            null
                    );

                    // $default 0 tells the renderer that the block and this spacing modifier are
                    // both supplied.
                    NoticeHeadingText(
                            headingBlock,
                            headingModifier,
                            $composer,
                            0,
                            0
                    );

                    $composer.endReplaceGroup();
                } else if (block instanceof HtmlBlock.Paragraph) {
                    $composer.startReplaceGroup(615618991);

                    HtmlBlock.Paragraph paragraphBlock = (HtmlBlock.Paragraph) block;
                    Modifier paragraphModifier = z_2.m(
                            androidx.compose.ui.Modifier.Companion,
                            0.0f,
                            spacingBefore,
                            0.0f,
                            0.0f,
                            13,
                            null
                    );

                    NoticeParagraphText(
                            paragraphBlock,
                            paragraphModifier,
                            $composer,
                            0,
                            0
                    );

                    $composer.endReplaceGroup();
                } else if (block instanceof HtmlBlock.ListItem) {
                    $composer.startReplaceGroup(615622253);

                    HtmlBlock.ListItem listItemBlock = (HtmlBlock.ListItem) block;
                    Modifier listItemModifier = z_2.m(
                            androidx.compose.ui.Modifier.Companion,
                            0.0f,
                            spacingBefore,
                            0.0f,
                            0.0f,
                            13,
                            null
                    );

                    NoticeListItemRow(
                            listItemBlock,
                            listItemModifier,
                            $composer,
                            0,
                            0
                    );

                    $composer.endReplaceGroup();
                } else if (block instanceof HtmlBlock.Image) {
                    $composer.startReplaceGroup(615625358);

                    HtmlBlock.Image imageBlock = (HtmlBlock.Image) block;
                    Modifier imageModifier = z_2.m(
                            androidx.compose.ui.Modifier.Companion,
                            0.0f,
                            spacingBefore,
                            0.0f,
                            0.0f,
                            13,
                            null
                    );

                    NoticeIllustration(
                            imageBlock,
                            imageModifier,
                            $composer,
                            0,
                            0
                    );

                    $composer.endReplaceGroup();
                } else {
                    // Any other HtmlBlock subtype opens and closes an empty group, then throws
                    // NoWhenBranchMatchedException out of composition. Only these four subtypes may appear in blocks.
                    $composer.startReplaceGroup(615614305);
                    $composer.endReplaceGroup();
                    throw new kotlin.NoWhenBranchMatchedException();
                }

                // index advances only after a block has been emitted. The throwing branch never
                // reaches this line.
                index++;
            }

            // Closes the loop group, then endNode() matches the column startReusableNode().
            $composer.endReplaceGroup();
            $composer.endNode();

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }

        // The restart lambda captures the modifier after default substitution. $default is passed
        // again unchanged, so bit 0x2 still resolves the modifier to androidx.compose.ui.Modifier.Companion.
        final Modifier restartModifier = modifier;
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                    new Function2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.reportNoticeBody(
                                    blocks,
                                    restartModifier,
                                    (Composer) oComposer,
                                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 0x00000001),
                                    $default
                            );

                            return kotlin.Unit.INSTANCE;
                        }
                    }
            );
        }
    }

    /**
     * Renders one Paragraph as text. Style and color depend on isDocumentStyle(), and the leading
     * offset comes from getIndent(). block is checked with changed() rather than
     * changedInstance().
     */
    private static final void NoticeParagraphText(
            final HtmlBlock.Paragraph block,
            Modifier modifier,
            Composer composer,
            final int $changed,
            final int $default
    ) {
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(767428556);

        if (($default & 0x00000001) != 0) {
            $dirty |= 0x00000006;
        } else if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.changed(block)
                    ? 0x00000004
                    : 0x00000002;
        }

        int modifierDefaultParamsMask = $default & 0x00000002;
        if (modifierDefaultParamsMask != 0) {
            $dirty |= 0x00000030;
        } else if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.changed(modifier)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($dirty & 0x00000013) == 0x00000012 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (modifierDefaultParamsMask != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(
                        767428556,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.NoticeParagraphText (ReportNoticeDialog.kt:310)"
                );
            }

            // The AnnotatedString is passed whole to u0_2.c, together with whatever annotations it
            // carries.
            AnnotatedString paragraphText = block.getText();

            // isDocumentStyle() is the emphasized flag for both noticeTextStyle and
            // noticeTextColor. A document-style paragraph therefore gets the 1.2 scale and
            // getEmphasisText().
            TextStyle bodyStyle = noticeTextStyle(
                    block.isDocumentStyle(),
                    $composer,
                    0
            );

            long textColor = noticeTextColor(
                    block.isDocumentStyle(),
                    $composer,
                    0
            );

            // The indent goes in the first float of z_2.m with mask 14. Example: getIndent() 0
            // gives dp(0), and getIndent() 3 gives dp(3 * indentWidth).
            Modifier paragraphModifier = z_2.m(
                    modifier,
                    x2.MinifiedCalls.dp(block.getIndent() * indentWidth),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
            );
            int selectableOverflow = 0;

            // Uses u0_2.c with the AnnotatedString from getText(). Markers and fallback text use u0_2.b
            // with plain strings.
            u0_2.c(
                    paragraphText,
                    paragraphModifier,
                    textColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    selectableOverflow,
                    0,
                    null,
                    null,
                    bodyStyle,
                    $composer,
                    0,
                    0,
                    131064
            );

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }

        final Modifier restartModifier = modifier;
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                    new Function2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.NoticeParagraphText(
                                    block,
                                    restartModifier,
                                    (Composer) oComposer,
                                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 0x00000001),
                                    $default
                            );

                            return kotlin.Unit.INSTANCE;
                        }
                    }
            );
        }
    }

    /**
     * Renders one Heading. Style and color are chosen as for paragraphs, but there is no indent,
     * and the modifier is wrapped with accessibleHeading.
     */
    private static final void NoticeHeadingText(
            final HtmlBlock.Heading block,
            Modifier modifier,
            Composer composer,
            final int $changed,
            final int $default
    ) {
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(983830500);

        if (($default & 0x00000001) != 0) {
            $dirty |= 0x00000006;
        } else if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.changed(block)
                    ? 0x00000004
                    : 0x00000002;
        }

        int modifierDefaultParamsMask = $default & 0x00000002;
        if (modifierDefaultParamsMask != 0) {
            $dirty |= 0x00000030;
        } else if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.changed(modifier)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($dirty & 0x00000013) == 0x00000012 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (modifierDefaultParamsMask != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(
                        983830500,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.NoticeHeadingText (ReportNoticeDialog.kt:299)"
                );
            }

            AnnotatedString headingText = block.getText();
            TextStyle headingStyle = noticeTextStyle(
                    block.isDocumentStyle(),
                    $composer,
                    0
            );

            long headingColor = noticeTextColor(
                    block.isDocumentStyle(),
                    $composer,
                    0
            );

            Modifier headingModifier = modifier;
            boolean focusable = true;

            // accessibleHeading receives focusable true, false for the next flag, and nulls for
            // the rest. The mask 23 is passed as given.
            Modifier headingSemanticsModifier = AccessibilityModifiersKt.accessibleHeading(
                    headingModifier,
                    null,
                    null,
                    null,
                    focusable,
                    false,
                    23,
                    null
            );

            int selectableOverflow = 0;

            u0_2.c(
                    headingText,
                    headingSemanticsModifier,
                    headingColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    selectableOverflow,
                    0,
                    null,
                    null,
                    headingStyle,
                    $composer,
                    0,
                    0,
                    131064
            );

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }

        final Modifier restartModifier = modifier;
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                    new Function2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.NoticeHeadingText(
                                    block,
                                    restartModifier,
                                    (Composer) oComposer,
                                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 0x00000001),
                                    $default
                            );

                            return kotlin.Unit.INSTANCE;
                        }
                    }
            );
        }
    }

    /**
     * Renders one ListItem as a row: marker text, then item text, both baseline-aligned. One
     * accessibility string describes the whole row.
     */
    private static final void NoticeListItemRow(
            final HtmlBlock.ListItem block,
            Modifier modifier,
            Composer composer,
            final int $changed,
            final int $default
    ) {
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(-1186913071);

        if (($default & 0x00000001) != 0) {
            $dirty |= 0x00000006;
        } else if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.changed(block)
                    ? 0x00000004
                    : 0x00000002;
        }

        int modifierDefaultParamsMask = $default & 0x00000002;
        if (modifierDefaultParamsMask != 0) {
            $dirty |= 0x00000030;
        } else if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.changed(modifier)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($dirty & 0x00000013) == 0x00000012 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (modifierDefaultParamsMask != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(
                        -1186913071,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.NoticeListItemRow (ReportNoticeDialog.kt:329)"
                );
            }

            // Visible marker. Example: ordinal 3 gives 3 followed by a period, and a null ordinal
            // gives the bullet string instead.
            String marker = block.getOrdinal() != null
                    ? (block.getOrdinal().intValue() + ".")
                    : "・";

            // The spoken prefix uses a full-width comma, so ordinal 3 gives "3，". semanticsText is
            // this prefix followed by getText().getText(); items without an ordinal get no prefix.
            String accessibilityPrefix = block.getOrdinal() != null
                    ? (block.getOrdinal().intValue() + "，")
                    : "";

            String semanticsText = accessibilityPrefix + block.getText().getText();

            Modifier rowModifier = modifier;
            // The indent is applied as in paragraphs, except that getIndent() is cast to float
            // before the multiplication.
            Modifier rowMarker = z_2.m(
                    rowModifier,
                    x2.MinifiedCalls.dp(((float) block.getIndent()) * indentWidth),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
            );

            // The row is described by semanticsText with focusable false. The marker and item text
            // below get no descriptions of their own.
            Modifier rowSemantics = AccessibilityModifiersKt.accessibleDescription(
                    rowMarker,
                    semanticsText,
                    false,
                    null,
                    null,
                    14,
                    null
            );

            // Row policy: b_2.a.l with dp(6) between children, and c1.e_2.a.k(). The $changed
            // value 6 is passed as given.
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                    androidx.compose.foundation.layout.b_2.a.l(
                            x2.MinifiedCalls.dp(6)
                    ),
                    c1.e_2.a.k(),
                    $composer,
                    6
            );

            int rowKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(
                    $composer,
                    rowSemantics
            );

            b2.g_2.a_2 composeUi = b2.g_2.m;
            Function0<ComposeUiNode> rowFactory = composeUi.a();
            if (!($composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(rowFactory);
            } else {
                $composer.useNode();
            }

            Composer rowComposer = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer);
            r5_2.b(rowComposer, rowPolicy, composeUi.c());
            r5_2.b(rowComposer, rowLocalMap, composeUi.e());

            Function2 rowSetKey = composeUi.b();
            if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), rowKey)) {
                rowComposer.updateRememberedValue(rowKey);
                rowComposer.apply(rowKey, rowSetKey);
            }

            r5_2.b(rowComposer, rowMaterialized, composeUi.d());

            RowScope rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // List items always pass false to both helpers. Marker and item text get the body
            // style and getBodyText(), whatever the block holds.
            TextStyle markerStyle = noticeTextStyle(false, $composer, 6);
            long markerColor = noticeTextColor(false, $composer, 6);

            // alignByBaseline on both children keeps the marker on the same baseline as the item
            // text.
            Modifier markerModifier = rowScope.alignByBaseline(
                    androidx.compose.ui.Modifier.Companion
            );

            int maxLines = 0;

            u0_2.b(
                    marker,
                    markerModifier,
                    markerColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    maxLines,
                    0,
                    null,
                    markerStyle,
                    $composer,
                    0,
                    0,
                    65528
            );

            // The AnnotatedString from getText() is shown as it is. The accessibility text above
            // uses only its plain getText() string.
            AnnotatedString itemText = block.getText();
            TextStyle itemStyle = noticeTextStyle(false, $composer, 6);
            long itemColor = noticeTextColor(false, $composer, 6);

            Modifier itemModifier = rowScope.alignByBaseline(
                    androidx.compose.ui.Modifier.Companion
            );

            int selectableOverflow = 0;

            u0_2.c(
                    itemText,
                    itemModifier,
                    itemColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    selectableOverflow,
                    0,
                    null,
                    null,
                    itemStyle,
                    $composer,
                    0,
                    0,
                    131064
            );

            // This endNode() matches the row startReusableNode() above.
            $composer.endNode();

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }

        final Modifier restartModifier = modifier;
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                    new Function2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.NoticeListItemRow(
                                    block,
                                    restartModifier,
                                    (Composer) oComposer,
                                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 0x00000001),
                                    $default
                            );

                            return kotlin.Unit.INSTANCE;
                        }
                    }
            );
        }
    }

    /**
     * Image block: loads getUrl() through r_2.a. Once a load state of type AsyncImagePainter.State.Error arrives,
     * text replaces the image for as long as the URL stays the same.
     */
    private static final void NoticeIllustration(
            final HtmlBlock.Image block,
            Modifier modifier,
            Composer composer,
            final int $changed,
            final int $default
    ) {
        int $dirty = $changed;
        Composer $composer = composer.startRestartGroup(1054290366);

        if (($default & 0x00000001) != 0) {
            $dirty |= 0x00000006;
        } else if (($changed & 0x00000006) == 0) {
            $dirty |= $composer.changed(block)
                    ? 0x00000004
                    : 0x00000002;
        }

        int modifierDefaultParamsMask = $default & 0x00000002;
        if (modifierDefaultParamsMask != 0) {
            $dirty |= 0x00000030;
        } else if (($changed & 0x00000030) == 0) {
            $dirty |= $composer.changed(modifier)
                    ? 0x00000020
                    : 0x00000010;
        }

        if (($dirty & 0x00000013) == 0x00000012 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (modifierDefaultParamsMask != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(
                        1054290366,
                        $dirty,
                        -1,
                        "gov.alvavo.police.feature.report.notice.NoticeIllustration (ReportNoticeDialog.kt:391)"
                );
            }

            // The flag is keyed on getUrl(), so a new URL creates a fresh false flag and the new
            // address is loaded. Example: URL a fails and its flag becomes true. A later pass with
            // URL b sees changed() true and stores a new false state.
            $composer.startReplaceGroup(5004770);
            boolean rememberInvalid = $composer.changed(block.getUrl());
            Object imageBroken = $composer.rememberedValue();

            if (rememberInvalid || imageBroken == o_2.a.a()) {
                // a5_2.f is called with Boolean.FALSE. Its result is stored here and used below as
                // a MutableState<Boolean>.
                imageBroken = a5_2.f(
                        Boolean.FALSE,
                        null,
                        2,
                        null
                );

                $composer.updateRememberedValue(imageBroken);
            }

            final MutableState<Boolean> brokenState = (MutableState<Boolean>) imageBroken;
            $composer.endReplaceGroup();

            // altBlank, the brokenText choice and the null contentDescription all rest on the same
            // StringsKt.isBlank test of getAlt().
            boolean altBlank = block.getAlt() == null || kotlin.text.StringsKt.isBlank(block.getAlt());
            // Opened before the branch. The broken path closes it with its own endReplaceGroup(),
            // and the image path closes it right after the if.
            $composer.startReplaceGroup(-439232990);

            // Reading the flag during composition makes this pass depend on it. When
            // onImageLoadState sets it to true, the composable recomposes into this branch.
            if (isImageBroken(brokenState)) {
                $composer.startReplaceGroup(-439229982);

                // Example: a null or blank alt gives R.string.report_notice_image_unavailable, and
                // an alt of Map gives Map.
                String brokenText = altBlank
                        ? androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_notice_image_unavailable, $composer, 6)
                        : block.getAlt();

                $composer.endReplaceGroup();

                TextStyle brokenStyle = noticeTextStyle(false, $composer, 6);
                long brokenColor = noticeTextColor(false, $composer, 6);

                final Modifier brokenModifier = modifier;
                int maxLines = 0;

                // $dirty & 0x70 passes this method's modifier bits on to the text call, since
                // brokenModifier is the same modifier.
                u0_2.b(
                        brokenText,
                        brokenModifier,
                        brokenColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        maxLines,
                        0,
                        null,
                        brokenStyle,
                        $composer,
                        $dirty & 0x00000070,
                        0,
                        65528
                );

                // The broken path ends its group, the trace and the restart group itself, then
                // returns. The endRestartGroup() at the bottom of the method is therefore not
                // reached a second time.
                $composer.endReplaceGroup();

                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }

                ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(
                            new Function2() {
                                public Object invoke(Object oComposer, Object oChanged) {
                                    ReportNoticeDialogKt.NoticeIllustration(
                                            block,
                                            brokenModifier,
                                            (Composer) oComposer,
                                            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 0x00000001),
                                            $default
                                    );

                                    return kotlin.Unit.INSTANCE;
                                }
                            }
                    );
                }

                return;
            }

            $composer.endReplaceGroup();

            // The URL goes straight to r_2.a. A null or blank alt is turned into a null
            // contentDescription before the call.
            String imageData = block.getUrl();
            String contentDescription = block.getAlt();

            if (contentDescription == null || kotlin.text.StringsKt.isBlank(contentDescription)) {
                contentDescription = null;
            }

            // contentScale comes from z1.h_2.a.b() and is passed as the seventh argument of r_2.a.
            ContentScale contentScale = z1.h_2.a.b();

            Modifier imageModifier = f0_2.g(
                    modifier,
                    0.0f,
                    1,
                    null
            );

            // Images without alt text are hidden from accessibility services.
            Modifier accessibilityModifier = altBlank
                    ? AccessibilityModifiersKt.hideFromAccessibility(androidx.compose.ui.Modifier.Companion)
                    : androidx.compose.ui.Modifier.Companion;

            // then() appends the accessibility part after the caller's modifier and f0_2.g. When
            // alt is present, appending Modifier.Companion adds nothing.
            imageModifier = imageModifier.then(accessibilityModifier);

            // Keyed on brokenState, which changes only with the URL. The callback is therefore
            // rebuilt together with the flag it writes.
            $composer.startReplaceGroup(5004770);
            boolean rememberState = $composer.changed(brokenState);
            Object stateCallback = $composer.rememberedValue();

            if (rememberState || stateCallback == o_2.a.a()) {
                stateCallback = (Function1<coil3.compose.AsyncImagePainter.State, Unit>) state -> onImageLoadState(brokenState, state);

                $composer.updateRememberedValue(stateCallback);
            }

            $composer.endReplaceGroup();

            // Arguments in use: imageData, contentDescription, imageModifier, the load-state
            // callback in fifth position, and contentScale. The others keep the values shown.
            r_2.a(
                    imageData,
                    contentDescription,
                    imageModifier,
                    null,
                    (Function1) stateCallback,
                    null,
                    contentScale,
                    0.0f,
                    null,
                    0,
                    false,
                    $composer,
                    0x180000,
                    0,
                    1960
            );

            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }

        // Restart lambda for the image path. It captures the modifier after default substitution,
        // just as the broken path captures brokenModifier.
        final Modifier restartModifier = modifier;
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(
                    new Function2() {
                        public Object invoke(Object oComposer, Object oChanged) {
                            ReportNoticeDialogKt.NoticeIllustration(
                                    block,
                                    restartModifier,
                                    (Composer) oComposer,
                                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 0x00000001),
                                    $default
                            );

                            return kotlin.Unit.INSTANCE;
                        }
                    }
            );
        }
    }

    /**
     * Returns getEmphasisText() when emphasized and getBodyText() otherwise. Each branch has its
     * own replace group inside this method's group, and the outer group is ended before the single
     * return.
     */
    private static final long noticeTextColor(
            boolean emphasized,
            Composer composer,
            final int $changed
    ) {
        composer.startReplaceGroup(1765891495);

        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(
                    1765891495,
                    $changed,
                    -1,
                    "gov.alvavo.police.feature.report.notice.noticeTextColor (ReportNoticeDialog.kt:442)"
            );
        }

        long color;

        if (emphasized) {
            composer.startReplaceGroup(509648476);
            color = AppTheme.INSTANCE.getColors(composer, 6).getEmphasisText();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(509649936);
            color = AppTheme.INSTANCE.getColors(composer, 6).getBodyText();
            composer.endReplaceGroup();
        }

        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();

        return color;
    }

    /**
     * Base style is w_2.a.c(...).getBodyLarge(). Everything except font size and line height is copied
     * unchanged.
     */
    private static final TextStyle noticeTextStyle(
            boolean emphasized,
            Composer composer,
            final int $changed
    ) {
        // This replace group is ended just before the single return, on both the emphasized and
        // the plain path.
        composer.startReplaceGroup(1089868376);

        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(
                    1089868376,
                    $changed,
                    -1,
                    "gov.alvavo.police.feature.report.notice.noticeTextStyle (ReportNoticeDialog.kt:431)"
            );
        }

        // Callers that pass false receive this style unchanged.
        TextStyle baseStyle = w_2.a.c(composer, w_2.b).getBodyLarge();

        // Emphasized text scales font size and line height by 1.2.
        if (emphasized) {
            // x2.MinifiedCalls.checkArithmetic runs on the font size here and on the line height
            // below, each before it is scaled.
            long baseFontSize = NoticeDialogCalls.fontSize(baseStyle);
            x2.MinifiedCalls.checkArithmetic(baseFontSize);

            // MinifiedCalls.rawType keeps the unit type and MinifiedCalls.value supplies the value, so size 16 becomes 16 * 1.2
            // = 19.2 in the same unit.
            long headingFontSize = androidx.compose.ui.unit.TextUnitKt.pack(
                    x2.MinifiedCalls.rawType(baseFontSize),
                    x2.MinifiedCalls.value(baseFontSize) * 1.2f
            );

            long lineHeight = NoticeDialogCalls.lineHeight(baseStyle);
            x2.MinifiedCalls.checkArithmetic(lineHeight);

            // h3_2.c receives the scaled font size and the scaled line height. The mask 16646141
            // is passed as given.
            baseStyle = h3_2.c(
                    baseStyle,
                    0L,
                    headingFontSize,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    androidx.compose.ui.unit.TextUnitKt.pack(
                            x2.MinifiedCalls.rawType(lineHeight),
                            x2.MinifiedCalls.value(lineHeight) * 1.2f
                    ),
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16646141,
                    null
            );
        }

        TextStyle result = baseStyle;

        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();

        return result;
    }

    /**
     * Reads through getValue(). Called during composition, this ties the caller to later writes of
     * the flag.
     */
    private static final boolean isImageBroken(MutableState<Boolean> imageBroken) {
        return imageBroken.getValue().booleanValue();
    }

    /**
     * Called only from onImageLoadState, always with true. Nothing here resets the flag to false;
     * a new state object replaces it when the URL changes.
     */
    private static final void setImageBroken(MutableState<Boolean> imageBroken, boolean value) {
        imageBroken.setValue(value);
    }

    /**
     * Used only by the header box's semantics lambda.
     */
    private static final Unit applySemantics(SemanticsPropertyReceiver $this$semantics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        androidx.compose.ui.semantics.SemanticsPropertiesKt.setTraversalGroup($this$semantics, true);

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Used only by the scrim Box, whose semantics node is marked with invisibleToUser.
     */
    private static final Unit applyDialogSemantics(SemanticsPropertyReceiver $this$semantics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        androidx.compose.ui.semantics.SemanticsPropertiesKt.invisibleToUser($this$semantics);

        return kotlin.Unit.INSTANCE;
    }

    /**
     * The captured title becomes the card's pane title. The caller rebuilds this lambda whenever
     * changed(title) reports a change.
     */
    private static final Unit applyTitleSemantics(String title, SemanticsPropertyReceiver $this$semantics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        androidx.compose.ui.semantics.SemanticsPropertiesKt.setPaneTitle($this$semantics, title);

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Only AsyncImagePainter.State.Error changes anything. Every other state leaves the flag as it is, including
     * states that arrive after a failure.
     */
    private static final Unit onImageLoadState(MutableState<Boolean> imageBroken, coil3.compose.AsyncImagePainter.State state) {
        // checkNotNullParameter throws on a null state before the instanceof test runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");

        if (state instanceof coil3.compose.AsyncImagePainter.State.Error) {
            setImageBroken(imageBroken, true);
        }

        return kotlin.Unit.INSTANCE;
    }
}
