/*
 * Lays out one row node that holds an onBack element built by t_2.a with a back icon, or a 48 dp
 * Box, followed by a title and a nested row for the actions content, with Compose restart and
 * skipping support. showTopBar builds the same kind of dirty mask as the dialog, one group per
 * parameter, then either skips the group or applies defaults for omitted parameters and emits the
 * nodes. The outer row gets the caller's modifier chained with f0_2.g, b_2.b with the AppTheme
 * top-bar background colour, statusBarsPadding, f0_2.j and z_2.k. Each startReusableNode is paired
 * with an endNode, innermost first, and a restart lambda reruns showTopBar through
 * recomposeTopBar.
 */
package app.ui;

import a0.j0_2;
import androidx.compose.foundation.layout.RowScope;


import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r5_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import b2.g_2;

import c1.e_2;

import extension.TitleModifiers;

import j1.p1_2;

import l2.h3_2;

import n0.t_2;
import n0.w_2;

import kotlin.jvm.functions.Function3;


import theme.AppTheme;


import androidx.compose.ui.layout.MeasurePolicy;

public final class PoliceTopBar {

    /**
     * Bits 2, 4, 8, 16 and 32 of defaultBits mark modifier, backText, onBack, fillWidth and
     * actions as omitted; bit 1 only marks the title group, and title must still be non-null.
     */
    public static final void showTopBar(String title, Modifier modifier, String backText, Function0<Unit> onBack, boolean fillWidth, Function3<? super RowScope, ? super Composer, ? super Integer, Unit> actions, Composer composer, int changed, int defaultBits) {
        int dirtyStart;
        int dirty;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        Composer startedComposer = composer.startRestartGroup(-120486204);
        if ((defaultBits & 1) != 0) {
            dirtyStart = changed | 6;
        } else if ((changed & 6) != 0) {
            dirtyStart = changed;
        } else {
            dirtyStart = changed | (startedComposer.changed(title) ? 4 : 2);
        }
        Modifier modifier2 = modifier;
        if ((defaultBits & 2) != 0) {
            dirtyStart |= 48;
        } else if ((changed & 48) == 0) {
            // The modifier is compared with changed, that is by equality, while onBack and actions
            // use changedInstance, that is by identity.
            dirtyStart |= startedComposer.changed(modifier2) ? 32 : 16;
        }
        String backText2 = backText;
        if ((defaultBits & 4) != 0) {
            dirtyStart |= 384;
        } else if ((changed & 384) == 0) {
            dirtyStart |= startedComposer.changed(backText2) ? 256 : 128;
        }
        Function0<Unit> onBack2 = onBack;
        if ((defaultBits & 8) != 0) {
            dirty = dirtyStart | 3072;
        } else if ((changed & 3072) == 0) {
            dirty = dirtyStart | (startedComposer.changedInstance(onBack2) ? 2048 : 1024);
        } else {
            dirty = dirtyStart;
        }
        boolean localFillWidth = fillWidth;
        if ((defaultBits & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            // The boolean overload of changed compares the primitive value directly.
            dirty |= startedComposer.changed(localFillWidth) ? 16384 : 8192;
        }
        Function3 actions2 = actions;
        if ((defaultBits & 32) != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= startedComposer.changedInstance(actions2) ? 131072 : 65536;
        }
        // Example: a changed fillWidth puts 16384 instead of 8192 in its group, so the masked
        // value is 66706 rather than 74898 and the body runs.
        if ((74899 & dirty) != 74898 || !startedComposer.getSkipping()) {
            // Defaults are applied every time the body runs, with no startDefaults section and no
            // bit 0 check, so a restart overwrites the captured values of omitted parameters with
            // the same defaults.
            if ((defaultBits & 2) != 0) {
                modifier2 = androidx.compose.ui.Modifier.Companion;
            }
            if ((defaultBits & 4) != 0) {
                backText2 = null;
            }
            if ((defaultBits & 8) != 0) {
                onBack2 = null;
            }
            if ((defaultBits & 16) != 0) {
                localFillWidth = true;
            }
            if ((defaultBits & 32) != 0) {
                // The default actions content comes from TopBarSingletons.INSTANCE, so an omitted
                // actions argument still leaves the nested row a lambda to invoke.
                actions2 = TopBarSingletons.INSTANCE.getTopBarContent();
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-120486204, dirty, -1, "gov.alvavo.police.core.ui.PoliceTopBar (PoliceTopBar.kt:95)");
            }
            AppTheme primaryTheme = AppTheme.INSTANCE;
            // Modifiers chain in call order: f0_2.g on modifier2, then b_2.b with
            // getTopBarBackground, then statusBarsPadding last.
            Modifier background = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.statusBarsPadding(androidx.compose.foundation.b_2.b(f0_2.g(modifier2, 0, 1, null), primaryTheme.getColors(startedComposer, 6).getTopBarBackground(), null, 2, null));
            // dp(48) here is the same value used for the back button size and the spacer width.
            Modifier minHeight = f0_2.j(background, x2.MinifiedCalls.dp(48), 0.0F, 2, null);
            Modifier rowModifier = z_2.k(minHeight, x2.MinifiedCalls.dp(4), 0.0F, 2, null);
            // The outer row uses arrangement b_2.a.d() and the actions row uses b_2.a.c(), both
            // with alignment e_2.a.h().
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.b_2.a.d(), e_2.a.h(), startedComposer, 48);
            int currentCompositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            androidx.compose.runtime.CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
            // materializeModifier resolves the composed elements of rowModifier against
            // startedComposer; the result is what gets set on the node.
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(startedComposer, rowModifier);
            g_2.a_2 nodeCompanion = g_2.m;
            Function0<ComposeUiNode> constructor = nodeCompanion.a();
            // invalidApplier throws, so nodes are only emitted when an Applier is in place.
            if (!(startedComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // startReusableNode() opens the outer row, which the second endNode() at 506 closes. createNode(constructor) runs
            // only when getInserting() is true, and useNode() runs otherwise.
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(constructor);
            } else {
                startedComposer.useNode();
            }
            // Every node property below is set through nodeComposer, with each value paired with
            // its setter from nodeCompanion.
            Composer nodeComposer = androidx.compose.runtime.MinifiedCalls.updaterConstructor(startedComposer);
            Function2 setMeasurePolicy = nodeCompanion.c();
            r5_2.b(nodeComposer, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = nodeCompanion.e();
            r5_2.b(nodeComposer, localMap, setLocalMap);
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The hash is written only when getInserting() is true or the stored value differs.
            if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                // Remembering the hash lets later runs skip apply while it stays the same.
                nodeComposer.updateRememberedValue(currentCompositeKeyHash);
                nodeComposer.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = nodeCompanion.d();
            r5_2.b(nodeComposer, materialized, setModifier);
            // Back button, or a spacer of the same width when there is no back action
            if (backText2 != null && onBack2 != null) {
                startedComposer.startReplaceGroup(-1200637277);
                // (dirty >> 9) & 14 moves the onBack group from bits 10-11 down to bits 1-2, the
                // group of t_2.a's first argument; for example, an unchanged onBack (1024) becomes
                // 2.
                t_2.a(onBack2, androidx.compose.foundation.layout.MinifiedCalls.sizeDp(androidx.compose.ui.Modifier.Companion, x2.MinifiedCalls.dp(48)), false, null, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(61596448, true, new Function2() {

                    public final void drawContent(Composer innerComposer, int innerChanged) {
                        if ((innerChanged & 3) != 2 || !innerComposer.getSkipping()) {
                            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                androidx.compose.runtime.ComposerKt.traceEventStart(61596448, innerChanged, -1, "gov.alvavo.police.core.ui.PoliceTopBar.<anonymous>.<anonymous> (PoliceTopBar.kt:112)");
                            }
                            int resId = com.PoliceAPP.R.drawable.ic_title_back;
                            // The content description formats a11y_back_to with the backText
                            // parameter, which equals backText2 here because backText2 is either
                            // backText or null.
                            n0.MinifiedCalls.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(resId, innerComposer, 6), androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.a11y_back_to, new Object[]{backText}, innerComposer, 6), null, p1_2.b.e(), innerComposer, 3072, 4);
                            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                androidx.compose.runtime.ComposerKt.traceEventEnd();
                                return;
                            }
                            return;
                        }
                        innerComposer.skipToGroupEnd();
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        this.drawContent((Composer) composerArg, ((Number) changedArg).intValue());
                        return kotlin.Unit.INSTANCE;
                    }
                }, startedComposer, 54), startedComposer, (dirty >> 9) & 14 | 196656, 28);
                startedComposer.endReplaceGroup();
            } else {
                startedComposer.startReplaceGroup(-1199900376);
                // This Box is given dp(48), the same value as the back button's size, when
                // backText or onBack is null.
                androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.layout.MinifiedCalls.widthDp(androidx.compose.ui.Modifier.Companion, x2.MinifiedCalls.dp(48)), startedComposer, 6);
                startedComposer.endReplaceGroup();
            }
            // j0_2.a takes RowScopeInstance, Modifier.Companion and 1.0f; the same z_2.k call with
            // dp(4) also wraps the outer row.
            Modifier titleModifier = z_2.k(j0_2.a(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, androidx.compose.ui.Modifier.Companion, 1.0f, false, 2, null), x2.MinifiedCalls.dp(4), 0.0f, 2, null);
            long titleColor = primaryTheme.getColors(startedComposer, 6).getTopBarContent();
            TextStyle titleStyle = w_2.a.c(startedComposer, w_2.b).getTitleLarge();
            // fillWidth chooses TitleModifiers.withDefaults, or withOptions with true as its
            // fourth option; dirty & 14 passes the title's change group as the first argument's
            // group.
            n0.u0_2.b(title, titleModifier.then(localFillWidth ? TitleModifiers.withDefaults(androidx.compose.ui.Modifier.Companion, null, 1, null) : TitleModifiers.withOptions(androidx.compose.ui.Modifier.Companion, null, null, null, true, false, 23, null)), titleColor, 0, null, null, null, 0, null, w2.MinifiedCalls.boxTextAlign(w2.j_2.b.a()), 0, 0, false, 0, 0, null, titleStyle, startedComposer, dirty & 14, 0, 65016);
            // Trailing row that hosts the actions content
            int rowFlags = (dirty >> 6) & 7168 | 432;
            MeasurePolicy actionsMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.b_2.a.c(), e_2.a.h(), startedComposer, 54);
            int currentCompositeKeyHash2 = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
            androidx.compose.runtime.CompositionLocalMap localMap2 = startedComposer.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(startedComposer, androidx.compose.ui.Modifier.Companion);
            // The nested row reuses the constructor and setters of nodeCompanion from the outer
            // row.
            Function0<ComposeUiNode> constructor2 = nodeCompanion.a();
            if (!(startedComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // This row is nested inside the outer row. The two endNode() calls close it first, then the
            // outer row.
            startedComposer.startReusableNode();
            if (startedComposer.getInserting()) {
                startedComposer.createNode(constructor2);
            } else {
                startedComposer.useNode();
            }
            Composer actionsNodeComposer = androidx.compose.runtime.MinifiedCalls.updaterConstructor(startedComposer);
            Function2 setMeasurePolicy2 = nodeCompanion.c();
            r5_2.b(actionsNodeComposer, actionsMeasurePolicy, setMeasurePolicy2);
            Function2 setLocalMap2 = nodeCompanion.e();
            r5_2.b(actionsNodeComposer, localMap2, setLocalMap2);
            Function2 setCompositeKeyHash2 = nodeCompanion.b();
            if (actionsNodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(actionsNodeComposer.rememberedValue(), currentCompositeKeyHash2)) {
                actionsNodeComposer.updateRememberedValue(currentCompositeKeyHash2);
                actionsNodeComposer.apply(currentCompositeKeyHash2, setCompositeKeyHash2);
            }
            Function2 setModifier2 = nodeCompanion.d();
            r5_2.b(actionsNodeComposer, materialized2, setModifier2);
            // Runs while the nested node is open, so whatever actions2 emits becomes children of
            // the trailing row.
            actions2.invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, startedComposer, (rowFlags >> 6) & 112 | 6);
            // Closing order matters: the nested row ends first, then the outer row, and removing
            // either call leaves the node tree unbalanced.
            startedComposer.endNode();
            startedComposer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            // Skip path: neither row node is emitted again, and skipToGroupEnd keeps the previous
            // result.
            startedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // The captured values include defaults applied in this run; they are passed back
            // together with the same defaultBits.
            Modifier modifier3 = modifier2;
            String backText3 = backText2;
            Function0 onBack3 = onBack2;
            boolean fillWidth2 = localFillWidth;
            Function3 actions3 = actions2;
            scope.updateScope((composer2, changedValue) -> recomposeTopBar(title, modifier3, backText3, onBack3, fillWidth2, actions3, changed, defaultBits, composer2, (int) changedValue));
        }
    }

    /**
     * Reruns showTopBar with bit 0 of changed set before RecomposeScopeImplKt.updateChangedFlags; changedInt is not used.
     */
    private static final Unit recomposeTopBar(String title, Modifier modifier, String backText, Function0 onBack, boolean fillWidth, Function3 actions, int changed, int defaultBits, Composer composer, int changedInt) {
        showTopBar(title, modifier, backText, onBack, fillWidth, actions, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
        return kotlin.Unit.INSTANCE;
    }
}
