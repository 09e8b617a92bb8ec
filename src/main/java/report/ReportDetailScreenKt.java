/*
 * Draws the report detail screen from a ReportDetailUiState. reportDetailScreen passes a top bar
 * lambda and a body lambda to n0.k0_2.a. The body stacks a background image and, only when the
 * state holds a record, a scrolling column with two detailCard sections whose rows come from
 * fieldList and detailField, plus correctionNotice in the first. reportDetailScreen, detailCard,
 * detailField, fieldList and correctionNotice each open a restart group, check change flags, skip
 * their body when nothing changed, and register a lambda that re-runs them. Layout nodes are
 * created on first insertion and reused afterwards.
 */
package report;

import androidx.compose.foundation.layout.PaddingValues;

import a11y.AccessibilityModifiers;


import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.r5_2;


import com.PoliceAPP.R;

import androidx.compose.foundation.shape.RoundedCornerShape;

import app.report2.ReportFormComponents;

import j1.p1_2;

import java.util.List;

import l2.h3_2;

import n0.u0_2;
import n0.w_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import theme.AppTheme;

import u.r0_2;

import app.ui.PoliceTopBar;


import androidx.compose.ui.layout.MeasurePolicy;
import z1.h_2;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.graphics.painter.Painter;

public final class ReportDetailScreenKt {

    /**
     * Horizontal padding of the scrolling column, read in the body through getSidePadding(); the
     * column's vertical padding is the separate local spacing of 12.
     */
    private static final float sidePadding = x2.MinifiedCalls.dp(12);
    /**
     * Shared by the clip and the border in detailCard, so the outline follows the same 8 dp
     * corners as the clipped fill; one instance serves every card.
     */
    private static final RoundedCornerShape cardShape = f0.MinifiedCalls.roundedCornerShapeDp(x2.MinifiedCalls.dp(8));

    /**
     * state and onBack must be non-null because both are checked on entry. modifier is replaced by
     * androidx.compose.ui.Modifier.Companion when bit 2 of $default is set.
     */
    public static final void reportDetailScreen(final ReportDetailUiState state, final Function0<Unit> onBack, Modifier modifier, Composer $composer, final int $changed, final int $default) {
        // $dirty collects a change slot per parameter: state under mask 6, onBack under mask 48
        // and modifier under mask 384. In each slot the lower value means unchanged and the higher
        // means changed, for example 2 versus 4 for state; both bits set, as the $default branches
        // write, marks the slot without asking the composer.
        int $dirty = $changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBack, "onBack");
        Composer $composer2 = $composer.startRestartGroup(-1014414250);
        // The composer is asked only when neither $default nor the caller has already filled the
        // slot; changed() compares state by equality with the value stored in the last
        // composition.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(state) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            // changedInstance compares onBack by reference, so a fresh lambda object with the same
            // behavior still counts as changed and adds 32.
            $dirty |= $composer2.changedInstance(onBack) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        Modifier modifier2;
        // When modifier is omitted its slot is marked 384 and the caller's argument is kept for
        // now; modifier2 is assigned in every branch so it is set before the skip check.
        if (modifierDefault != 0) {
            $dirty |= 384;
            modifier2 = modifier;
        } else if (($changed & 384) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 147 masks bit 0 plus the low bit of each slot. The result equals 146 only when bit 0 is
        // clear and every slot holds 2, 16 or 128. Only in that case, and only when getSkipping() also
        // holds, is the body skipped through skipToGroupEnd().
        if (($dirty & 147) == 146 && $composer2.getSkipping()) {
            // skipToGroupEnd keeps this group's output from the last composition without running
            // the body or its lambdas.
            $composer2.skipToGroupEnd();
        } else {
            // The swap to androidx.compose.ui.Modifier.Companion happens only on the drawing path, so the restart lambda can
            // capture the caller's modifier. It is swapped again on re-entry because $default is
            // passed through unchanged.
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.Modifier.Companion;
            }
            // Tracing calls run only while a trace is in progress, and each traceEventStart on the
            // drawing path is matched by a traceEventEnd before leaving.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1014414250, $dirty, -1, "gov.alvavo.police.feature.report.detail.ReportDetailScreen (ReportDetailScreen.kt:65)");
            }
            // n0.k0_2.a receives modifier2, the top bar lambda as its second argument and the body
            // lambda further on; the nulls and zeros in between fill its remaining positional
            // arguments. rememberComposableLambda keeps each lambda object across recompositions
            // under its key.
            n0.k0_2.a(modifier2, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-242969318, true, new Function2() {
                public final void topBarContent(Composer $composer3, int $changed2) {
                    // This lambda has no data parameters, so only bits 0-1 of $changed2 decide: it
                    // skips only when they equal 2 and the composer is skipping.
                    if (($changed2 & 3) != 2 || !$composer3.getSkipping()) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(-242969318, $changed2, -1, "gov.alvavo.police.feature.report.detail.ReportDetailScreen.<anonymous> (ReportDetailScreen.kt:69)");
                        }
                        // A zIndex of -1 orders the top bar beneath siblings with a higher zIndex
                        // in the same parent, so overlapping content draws on top of it.
                        Modifier $this$topBarContent_u24lambda_u240 = androidx.compose.ui.ZIndexModifierKt.zIndex(androidx.compose.ui.Modifier.Companion, -1.0f);
                        // The title comes from report_detail_title and a second label from
                        // report_record; onBack is forwarded as given, so what back does is
                        // decided entirely by the caller of reportDetailScreen.
                        PoliceTopBar.showTopBar(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_detail_title, $composer3, 6), $this$topBarContent_u24lambda_u240, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_record, $composer3, 6), onBack, false, null, $composer3, 24624, 32);
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    $composer3.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    topBarContent((Composer) composer, ((Number) changed).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }, $composer2, 54), null, null, null, 0, 0L, 0L, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1231718171, true, new Function3() {
                @Override
                public Object invoke(Object padding, Object composer, Object changed) {
                    bodyContent((PaddingValues) padding, (Composer) composer, ((Number) changed).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                // Runs with the PaddingValues handed to the body lambda; a null value fails the
                // check on entry, and the padding becomes part of the box modifier.
                public final void bodyContent(PaddingValues innerPadding, Composer $composer3, int $changed2) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                    // The innerPadding slot is filled from changed() only when the caller left
                    // bits 1-2 empty; 4 marks a value that differs from the last composition, 2 an
                    // equal one.
                    if (($changed2 & 6) == 0) {
                        $changed2 |= $composer3.changed(innerPadding) ? 4 : 2;
                    }
                    // 19 masks bit 0, the innerPadding low bit and bit 4; the body is skipped only
                    // when the result is 18 and the composer is skipping, so a set bit 0 always
                    // redraws.
                    if (($changed2 & 19) != 18 || !$composer3.getSkipping()) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(-1231718171, $changed2, -1, "gov.alvavo.police.feature.report.detail.ReportDetailScreen.<anonymous> (ReportDetailScreen.kt:90)");
                        }
                        Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        // The chain applies innerPadding through PaddingKt.padding before the
                        // ReportDetailCalls.background result is added through b_2.b; modifiers
                        // after the padding act inside the padded bounds.
                        Modifier boxModifier = androidx.compose.foundation.b_2.b(androidx.compose.foundation.layout.PaddingKt.padding(f0_2.e(companion, 0.0f, 1, null), innerPadding), ReportDetailCalls.background(w_2.a.a($composer3, w_2.b)), null, 2, null);
                        ReportDetailUiState uiState = state;
                        c1.e_2.a_2 alignment = c1.e_2.a;
                        MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.n(), false);
                        // The key hash, composition locals and materialized modifier are read
                        // before the node opens and written into it afterwards through the setters
                        // taken from nodeFactory.
                        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                        CompositionLocalMap localMap = $composer3.getCurrentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer3, boxModifier);
                        b2.g_2.a_2 nodeFactory = b2.g_2.m;
                        Function0<ComposeUiNode> constructor = nodeFactory.a();
                        // invalidApplier() is reached when the composer's applier is not an
                        // Applier; the node steps below rely on one.
                        if (!($composer3.getApplier() instanceof Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        // On first insertion createNode builds a node with constructor; on later
                        // compositions useNode takes the node already in place, so the writes that
                        // follow update that existing node.
                        $composer3.startReusableNode();
                        if ($composer3.getInserting()) {
                            $composer3.createNode(constructor);
                        } else {
                            $composer3.useNode();
                        }
                        // updaterConstructor returns the composer that the node writes go through;
                        // the same sequence recurs for each node opened in this file.
                        Composer $this$Constructor_u2dimpl = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer3);
                        r5_2.b($this$Constructor_u2dimpl, boxMeasurePolicy, nodeFactory.c());
                        r5_2.b($this$Constructor_u2dimpl, localMap, nodeFactory.e());
                        Function2 setCompositeKeyHash = nodeFactory.b();
                        // The key hash is written only when getInserting() holds or the stored value differs
                        // from compositeKeyHash. An unchanged hash is never rewritten.
                        if ($this$Constructor_u2dimpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($this$Constructor_u2dimpl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                            $this$Constructor_u2dimpl.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                            $this$Constructor_u2dimpl.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                        }
                        r5_2.b($this$Constructor_u2dimpl, materialized, nodeFactory.d());
                        BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        // Both branches of the record check below call endReplaceGroup() exactly once after this
                        // startReplaceGroup(). Keep that balance if a branch is added.
                        $composer3.startReplaceGroup(-53701258);
                        // Full-size background image behind the content
                        Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.img100006, $composer3, 6);
                        ContentScale contentScale = h_2.a.a();
                        // The image has a null content description and is drawn before the record
                        // check, so it shows whether or not a record exists and adds no spoken
                        // description.
                        androidx.compose.foundation.ImageKt.Image(painter, null, f0_2.e(companion, 0.0f, 1, null), null, contentScale, 0.0f, null, $composer3, 25008, 104);
                        // record is read once per run of this body and captured by both card
                        // lambdas below, which call its getters when they run.
                        final ReportDetailRecord record = uiState.getRecord();
                        if (record == null) {
                            // With no record the replace group closes here holding only the image,
                            // and the box ends with that single child.
                            $composer3.endReplaceGroup();
                        } else {
                            // rememberScrollState(0, ...) starts at the top and keeps the scroll
                            // position across recompositions of this branch.
                            Modifier scrollModifier = r0_2.e(f0_2.e(companion, 0.0f, 1, null), androidx.compose.foundation.ScrollKt.rememberScrollState(0, $composer3, 0, 1), false, null, false, 14, null);
                            float horizontalPadding = ReportDetailScreenKt.getSidePadding();
                            // The same 12 sets the column's vertical padding and the value handed
                            // to columnMeasurePolicy through b_2.a.l, so changing it moves both at
                            // once.
                            float spacing = 12;
                            Modifier columnModifier = androidx.compose.foundation.layout.MinifiedCalls.paddingDp(scrollModifier, horizontalPadding, x2.MinifiedCalls.dp(spacing));
                            MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.b_2.a.l(x2.MinifiedCalls.dp(spacing)), alignment.j(), $composer3, 6);
                            int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                            CompositionLocalMap columnLocalMap = $composer3.getCurrentCompositionLocalMap();
                            Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer3, columnModifier);
                            Function0<ComposeUiNode> columnConstructor = nodeFactory.a();
                            // The column goes through the same node steps as the box and nests
                            // inside it, because the box node stays open until the endNode after
                            // this branch.
                            if (!($composer3.getApplier() instanceof Applier)) {
                                androidx.compose.runtime.ComposablesKt.invalidApplier();
                            }
                            $composer3.startReusableNode();
                            if ($composer3.getInserting()) {
                                $composer3.createNode(columnConstructor);
                            } else {
                                $composer3.useNode();
                            }
                            Composer $this$Constructor_u2dimpl2 = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer3);
                            r5_2.b($this$Constructor_u2dimpl2, columnMeasurePolicy, nodeFactory.c());
                            r5_2.b($this$Constructor_u2dimpl2, columnLocalMap, nodeFactory.e());
                            Function2 setColumnKeyHash = nodeFactory.b();
                            if ($this$Constructor_u2dimpl2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($this$Constructor_u2dimpl2.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                                $this$Constructor_u2dimpl2.updateRememberedValue(Integer.valueOf(columnKeyHash));
                                $this$Constructor_u2dimpl2.apply(Integer.valueOf(columnKeyHash), setColumnKeyHash);
                            }
                            r5_2.b($this$Constructor_u2dimpl2, columnMaterialized, nodeFactory.d());
                            ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                            // The first card is titled from R.string.progress and the second from
                            // report_content; the column lays them out in call order, first above
                            // second.
                            ReportDetailScreenKt.showDetailCard(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.progress, $composer3, 6), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1787826554, true, new Function2() {
                                @Override
                                public Object invoke(Object composer, Object changed) {
                                    caseFieldsContent((Composer) composer, ((Number) changed).intValue());
                                    return kotlin.Unit.INSTANCE;
                                }

                                public final void caseFieldsContent(Composer $composer4, int $changed3) {
                                    // As in the top bar lambda, only bits 0-1 of $changed3 decide
                                    // whether this card content is skipped.
                                    if (($changed3 & 3) != 2 || !$composer4.getSkipping()) {
                                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                            androidx.compose.runtime.ComposerKt.traceEventStart(1787826554, $changed3, -1, "gov.alvavo.police.feature.report.detail.ReportDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReportDetailScreen.kt:115)");
                                        }
                                        // Case fields come first, then a 1 dp divider in the
                                        // theme's divider color, then the correction notice, so
                                        // within this card the notice sits below every case field.
                                        ReportDetailScreenKt.showFieldList(record.getCaseFields(), $composer4, 0);
                                        n0.MinifiedCalls.horizontalDivider(null, x2.MinifiedCalls.dp(1), AppTheme.instance.colors($composer4, 6).getDividerColor(), $composer4, 48, 1);
                                        // Passing 0 lets correctionNotice skip whenever the
                                        // composer is skipping, since it has no inputs of its own.
                                        ReportDetailScreenKt.showCorrectionNotice($composer4, 0);
                                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                                            return;
                                        }
                                        return;
                                    }
                                    $composer4.skipToGroupEnd();
                                }
                            }, $composer3, 54), $composer3, 48);
                            ReportDetailScreenKt.showDetailCard(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_content, $composer3, 6), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1911244387, true, new Function2() {
                                @Override
                                public Object invoke(Object composer, Object changed) {
                                    occurrenceFieldsContent((Composer) composer, ((Number) changed).intValue());
                                    return kotlin.Unit.INSTANCE;
                                }

                                public final void occurrenceFieldsContent(Composer $composer4, int $changed3) {
                                    if (($changed3 & 3) != 2 || !$composer4.getSkipping()) {
                                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                            androidx.compose.runtime.ComposerKt.traceEventStart(1911244387, $changed3, -1, "gov.alvavo.police.feature.report.detail.ReportDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReportDetailScreen.kt:123)");
                                        }
                                        // Only occurrence fields go here; an empty list leaves the
                                        // card with just its heading because fieldList draws
                                        // nothing for it.
                                        ReportDetailScreenKt.showFieldList(record.getOccurrenceFields(), $composer4, 0);
                                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                                            return;
                                        }
                                        return;
                                    }
                                    $composer4.skipToGroupEnd();
                                }
                            }, $composer3, 54), $composer3, 48);
                            // endNode() closes the column and endReplaceGroup() closes the group opened before the
                            // image. The box itself is closed by the endNode() that follows this branch.
                            $composer3.endNode();
                            $composer3.endReplaceGroup();
                        }
                        $composer3.endNode();
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    $composer3.skipToGroupEnd();
                }
            }, $composer2, 54), $composer2, (($dirty >> 6) & 14) | 805306416, 508);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda re-runs this function with the same state, onBack and $default. It
        // passes $changed with bit 0 set, wrapped by RecomposeScopeImplKt.updateChangedFlags.
        ScopeUpdateScope v = $composer2.endRestartGroup();
        // endRestartGroup returns null when nothing in this call can be invalidated, and then no
        // restart lambda is registered.
        if (v != null) {
            final Modifier finalModifier = modifier2;
            v.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $changed2) {
                    ReportDetailScreenKt.reportDetailScreen(state, onBack, finalModifier, $composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }
            });
        }
    }

    /**
     * Lays out title as a ReportFormComponents.ReportSectionHeading with content beneath it in one
     * column node; title's change slot uses mask 6 and is compared by equality, content's uses
     * mask 48 and is compared by reference.
     */
    private static final void detailCard(final String title, final Function2<? super Composer, ? super Integer, Unit> content, Composer $composer, final int $changed) {
        int $dirty = $changed;
        Composer $composer2 = $composer.startRestartGroup(1401981495);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(title) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 32 : 16;
        }
        // With bit 0 set, $dirty & 19 is odd and cannot be 18, so a forced call always draws;
        // otherwise it skips only when bits 1 and 4 are set and the composer is skipping.
        if (($dirty & 19) != 18 || !$composer2.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1401981495, $dirty, -1, "gov.alvavo.police.feature.report.detail.DetailCard (ReportDetailScreen.kt:153)");
            }
            Modifier fillWidth = f0_2.g(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null);
            RoundedCornerShape shape = cardShape;
            // Clipped white card with a thin themed border
            Modifier cardModifier = u.MinifiedCalls.borderDp(androidx.compose.foundation.b_2.b(androidx.compose.ui.draw.ClipKt.clip(fillWidth, shape), p1_2.b.f(), null, 2, null), x2.MinifiedCalls.dp(1), AppTheme.instance.colors($composer2, 6).getBorderColor(), shape);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.b_2.a.e(), c1.e_2.a.j(), $composer2, 0);
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, cardModifier);
            b2.g_2.a_2 nodeFactory = b2.g_2.m;
            Function0<ComposeUiNode> constructor = nodeFactory.a();
            if (!($composer2.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer $this$Constructor_u2dimpl = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer2);
            r5_2.b($this$Constructor_u2dimpl, measurePolicy, nodeFactory.c());
            r5_2.b($this$Constructor_u2dimpl, localMap, nodeFactory.e());
            Function2 setCompositeKeyHash = nodeFactory.b();
            if ($this$Constructor_u2dimpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($this$Constructor_u2dimpl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                $this$Constructor_u2dimpl.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                $this$Constructor_u2dimpl.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            r5_2.b($this$Constructor_u2dimpl, materialized, nodeFactory.d());
            ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // $dirty & 14 hands title's change bits on as the heading's first-argument slot.
            ReportFormComponents.ReportSectionHeading(title, null, $composer2, $dirty & 14, 2);
            // Content's slot sits in bits 4-6; shifting right by 3 and masking with 14 moves it to
            // bits 1-3, so 16 (unchanged) becomes 2 and 32 (changed) becomes 4, the values the
            // content lambdas test with & 3.
            content.invoke($composer2, ($dirty >> 3) & 14);
            // endNode closes the column node only after both the heading and the content have been
            // added to it.
            $composer2.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope v = $composer2.endRestartGroup();
        if (v != null) {
            v.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $changed2) {
                    // $changed | 1 sets bit 0 before updateChangedFlags; with bit 0 set the skip
                    // check in detailCard cannot pass, so the re-run draws title and content
                    // again.
                    ReportDetailScreenKt.detailCard(title, content, $composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            });
        }
    }

    /**
     * Shows one field as its label text above its value, with a single accessibility label on the
     * column built from the label and the spoken value.
     */
    private static final void detailField(final ReportDetailField field, Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(528967030);
        if (($changed & 6) == 0) {
            // field is compared with changed(), so ReportDetailField equality decides whether this
            // body can be skipped; fieldList passes 0, so the composer is always asked.
            $dirty = ($composer2.changed(field) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Bits 0-1 of $dirty decide: 2 with getSkipping() skips, and a set bit 0 always redraws.
        if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(528967030, $dirty, -1, "gov.alvavo.police.feature.report.detail.DetailField (ReportDetailScreen.kt:203)");
            }
            // getLabelRes() supplies a string resource id; the resolved text is both drawn and
            // placed first in a11yText.
            final String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(field.getLabelRes(), $composer2, 0);
            // The drawn value comes from getValue() while the spoken text uses getSpokenValue(),
            // so the two may differ; report_detail_field_a11y gets the label and then the spoken
            // value as its format arguments.
            String a11yText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_detail_field_a11y, new Object[]{label, field.getSpokenValue()}, $composer2, 6);
            Modifier $this$semantics = AccessibilityModifiers.a11yLabel(f0_2.g(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), a11yText, false, null, null, 14, null);
            Modifier fieldModifier = androidx.compose.foundation.layout.MinifiedCalls.paddingDp($this$semantics, x2.MinifiedCalls.dp(16), x2.MinifiedCalls.dp(10));
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.b_2.a.l(x2.MinifiedCalls.dp(2)), c1.e_2.a.j(), $composer2, 6);
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, fieldModifier);
            b2.g_2.a_2 nodeFactory = b2.g_2.m;
            Function0<ComposeUiNode> constructor = nodeFactory.a();
            if (!($composer2.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer $this$Constructor_u2dimpl = androidx.compose.runtime.MinifiedCalls.updaterConstructor($composer2);
            r5_2.b($this$Constructor_u2dimpl, measurePolicy, nodeFactory.c());
            r5_2.b($this$Constructor_u2dimpl, localMap, nodeFactory.e());
            Function2 setCompositeKeyHash = nodeFactory.b();
            if ($this$Constructor_u2dimpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($this$Constructor_u2dimpl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                $this$Constructor_u2dimpl.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                $this$Constructor_u2dimpl.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            r5_2.b($this$Constructor_u2dimpl, materialized, nodeFactory.d());
            ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            w_2 materialTheme = w_2.a;
            int themeKey = w_2.b;
            // Label and value share bodyLarge and the theme's body color, so on screen only their
            // strings tell them apart.
            TextStyle labelStyle = materialTheme.c($composer2, themeKey).getBodyLarge();
            AppTheme appTheme = AppTheme.instance;
            u0_2.b(label, null, appTheme.colors($composer2, 6).getBodyColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer2, 0, 0, 65530);
            String value = field.getValue();
            TextStyle valueStyle = materialTheme.c($composer2, themeKey).getBodyLarge();
            u0_2.b(value, null, appTheme.colors($composer2, 6).getBodyColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, $composer2, 0, 0, 65530);
            $composer2.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope v = $composer2.endRestartGroup();
        if (v != null) {
            v.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $changed2) {
                    ReportDetailScreenKt.detailField(field, $composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            });
        }
    }

    /**
     * Draws fields in list order with a divider before every field except the first. fields is
     * compared with changedInstance, by reference, so a new list with equal contents still counts
     * as changed.
     */
    private static final void fieldList(final List<ReportDetailField> fields, Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(-616709174);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(fields) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-616709174, $dirty, -1, "gov.alvavo.police.feature.report.detail.FieldList (ReportDetailScreen.kt:168)");
            }
            List $this$forEachIndexed$iv = fields;
            int index$iv = 0;
            for (Object item$iv : $this$forEachIndexed$iv) {
                int index$iv2 = index$iv + 1;
                // The index turns negative only after more than Integer.MAX_VALUE items, and that
                // case goes to kotlin.collections.CollectionsKt.throwIndexOverflow().
                if (index$iv < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                ReportDetailField field = (ReportDetailField) item$iv;
                // startReplaceGroup() and endReplaceGroup() bracket just the divider check on every iteration. Both are called
                // even when no divider is drawn.
                $composer2.startReplaceGroup(47974705);
                // Divider between consecutive fields only
                if (index$iv > 0) {
                    n0.MinifiedCalls.horizontalDivider(null, x2.MinifiedCalls.dp(1), AppTheme.instance.colors($composer2, 6).getDividerColor(), $composer2, 48, 1);
                }
                $composer2.endReplaceGroup();
                // Example: three fields give dividers before indexes 1 and 2, two in all, each
                // drawn just before its field's detailField.
                detailField(field, $composer2, 0);
                index$iv = index$iv2;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope v = $composer2.endRestartGroup();
        if (v != null) {
            v.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $changed2) {
                    // The restart re-passes the captured list instance with bit 0 set before
                    // updateChangedFlags.
                    ReportDetailScreenKt.fieldList(fields, $composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            });
        }
    }

    /**
     * Shows the report_record_tip string in bodyMedium with the theme's warning color, padded 16
     * and 10 dp just as each detailField column is.
     */
    private static final void correctionNotice(Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1992650606);
        // With no parameters, the body is skipped only when $changed is 0 and getSkipping() holds.
        if ($changed != 0 || !$composer2.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1992650606, $changed, -1, "gov.alvavo.police.feature.report.detail.CorrectionNotice (ReportDetailScreen.kt:241)");
            }
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.report_record_tip, $composer2, 6);
            TextStyle textStyle = w_2.a.c($composer2, w_2.b).getBodyMedium();
            long color = AppTheme.instance.colors($composer2, 6).getWarningColor();
            u0_2.b(text, androidx.compose.foundation.layout.MinifiedCalls.paddingDp(f0_2.g(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), x2.MinifiedCalls.dp(16), x2.MinifiedCalls.dp(10)), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer2, 48, 0, 65528);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope v = $composer2.endRestartGroup();
        if (v != null) {
            v.updateScope(new Function2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(Composer $composer3, int $changed2) {
                    ReportDetailScreenKt.correctionNotice($composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            });
        }
    }

    // Accessors used by the nested content lambdas
    public static final void showCorrectionNotice(Composer $composer, int $changed) {
        correctionNotice($composer, $changed);
    }

    /**
     * content is passed on as a raw Function2; detailCard invokes it with the composer and the
     * shifted change bits.
     */
    public static final void showDetailCard(String title, Function2 content, Composer $composer, int $changed) {
        detailCard(title, content, $composer, $changed);
    }

    /**
     * Every element must be a ReportDetailField, since fieldList casts each one as it iterates.
     */
    public static final void showFieldList(List fields, Composer $composer, int $changed) {
        fieldList(fields, $composer, $changed);
    }

    /**
     * Returns the shared sidePadding value; the body lambda calls it from inside
     * reportDetailScreen's content.
     */
    public static final float getSidePadding() {
        return sidePadding;
    }
}
