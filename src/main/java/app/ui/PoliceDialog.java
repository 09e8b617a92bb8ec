/*
 * Builds the content for c_2.a from a message, confirm and dismiss callbacks and up to three label
 * texts, with Compose restart and skipping support. showDialog first folds changed, defaultBits
 * and composer change checks into a dirty mask of bit groups, one per parameter. It then either
 * skips the whole group, or resolves omitted labels and remembers up to four slot lambdas: a
 * confirm slot wrapping ConfirmButtonLabel, dismiss and neutral slots that are null when their
 * text is null, and a message slot. startRestartGroup, startDefaults and each startReplaceGroup
 * are closed by their matching end calls in the same run. A restart lambda registered after
 * endRestartGroup calls recomposeDialog, which reruns showDialog with the resolved values.
 */
package app.ui;


import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n0.c_2;
import n0.g_2;
import n0.u0_2;
import n0.w_2;

import kotlin.jvm.functions.Function3;


public final class PoliceDialog {

    /**
     * Bits 1, 2, 4, 8, 16 and 32 of defaultBits mark message, onConfirm, onDismiss, confirmText,
     * dismissText and neutralText as omitted; only the three texts get replacement values, and
     * message, onConfirm and onDismiss must be non-null whatever defaultBits says.
     */
    public static final void showDialog(String message, Function0<Unit> onConfirm, Function0<Unit> onDismiss, String confirmText, String dismissText, String neutralText, Composer composer, int changed, int defaultBits) {
        int dirty;
        int confirmBits;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer startedComposer = composer.startRestartGroup(-926613783);
        if ((defaultBits & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) != 0) {
            dirty = changed;
        } else {
            // Example: with changed 0, a message different from the one stored last time gives 4
            // and an equal one gives 2; a group the caller already filled (bits 1-2 nonzero in
            // changed) is kept as is.
            dirty = changed | (startedComposer.changed(message) ? 4 : 2);
        }
        if ((defaultBits & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // changedInstance compares the callback by identity, so a new but equivalent lambda
            // object counts as changed.
            dirty |= startedComposer.changedInstance(onConfirm) ? 32 : 16;
        }
        if ((defaultBits & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startedComposer.changedInstance(onDismiss) ? 256 : 128;
        }
        String localConfirmText = confirmText;
        // The confirm group is read from changed before defaultBits; an omitted confirmText always
        // records 1024, and its resource value is resolved later in the body.
        if ((changed & 3072) == 0) {
            if ((defaultBits & 8) == 0) {
                confirmBits = startedComposer.changed(localConfirmText) ? 2048 : 1024;
            } else {
                confirmBits = 1024;
            }
            dirty |= confirmBits;
        }
        String localDismissText = dismissText;
        if ((defaultBits & 16) != 0) {
            // An omitted dismissText sets both 8192 and 16384 in its group.
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startedComposer.changed(localDismissText) ? 16384 : 8192;
        }
        String localNeutralText = neutralText;
        if ((defaultBits & 32) != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= startedComposer.changed(localNeutralText) ? 131072 : 65536;
        }
        // 74899 selects bit 0 plus the lower bit of each group (2, 16, 128, 1024, 8192, 65536).
        // The body is skipped only when all six are set, bit 0 is clear and getSkipping() is true. If bit 0
        // of changed is set, the body always runs.
        if ((74899 & dirty) != 74898 || !startedComposer.getSkipping()) {
            // Opens the defaults section that endDefaults closes; omitted texts are resolved only
            // inside it.
            startedComposer.startDefaults();
            // Defaults are resolved when bit 0 is clear or getDefaultsInvalid() is true. Otherwise skipToGroupEnd() keeps the
            // values passed in, and the restart lambda passes them already resolved.
            if ((changed & 1) == 0 || startedComposer.getDefaultsInvalid()) {
                // The confirm label defaults to the "done" string resource
                if ((defaultBits & 8) != 0) {
                    localConfirmText = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.PoliceAPP.R.string.done, startedComposer, 6);
                    // -7169 is ~7168, which clears bits 10 to 12, so dirty carries no change state
                    // for the confirm text once the resource value replaces it.
                    dirty &= -7169;
                }
                if ((defaultBits & 16) != 0) {
                    // A null text makes the matching slot lambda below null.
                    localDismissText = null;
                }
                if ((defaultBits & 32) != 0) {
                    localNeutralText = null;
                }
            } else {
                // The path that keeps the passed values still clears the confirm group, so dirty
                // has the same confirm bits as after resolving.
                startedComposer.skipToGroupEnd();
                if ((defaultBits & 8) != 0) {
                    dirty &= -7169;
                }
            }
            startedComposer.endDefaults();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-926613783, dirty, -1, "gov.alvavo.police.core.ui.PoliceDialog (PoliceDialog.kt:44)");
            }
            // A replace group around each conditional rememberComposableLambda keeps slot
            // positions aligned whether the lambda is created or not; each group is closed right
            // after.
            startedComposer.startReplaceGroup(-1417605326);
            ComposableLambda neutralButton = localNeutralText == null ? null : androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(273272016, true, new Function2() {

                public final void drawContent(Composer innerComposer, int innerChanged) {
                    // The slot is skipped only when bit 0 is clear, bit 1 is set and getSkipping() is true;
                    // skipToGroupEnd() runs instead of drawing.
                    if ((innerChanged & 3) != 2 || !innerComposer.getSkipping()) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(273272016, innerChanged, -1, "gov.alvavo.police.core.ui.PoliceDialog.<anonymous>.<anonymous> (PoliceDialog.kt:47)");
                        }
                        // Reads the neutralText parameter; localNeutralText is either neutralText
                        // or null, so whenever this lambda exists the two are equal. The style
                        // comes from getTitleMedium.
                        u0_2.b(neutralText, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, w_2.a.c(innerComposer, w_2.b).getTitleMedium(), innerComposer, 0, 0, 65534);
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
            }, startedComposer, 54);
            startedComposer.endReplaceGroup();
            startedComposer.startReplaceGroup(-1417594667);
            ComposableLambda dismissButton = localDismissText == null ? null : androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1880285739, true, new Function2() {

                public final void drawContent(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) != 2 || !innerComposer.getSkipping()) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(1880285739, innerChanged, -1, "gov.alvavo.police.core.ui.PoliceDialog.<anonymous>.<anonymous> (PoliceDialog.kt:56)");
                        }
                        // Like the neutral slot, this reads the dismissText parameter, which
                        // equals localDismissText whenever the slot exists.
                        Function3 label = (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1892933352, true, new DismissButtonLabel(dismissText), innerComposer, 54);
                        // onDismiss goes to g_2.b here and is also passed as the first argument of
                        // c_2.a.
                        g_2.b(onDismiss, null, false, null, null, null, null, null, null, label, innerComposer, 805306368, 510);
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
            }, startedComposer, 54);
            startedComposer.endReplaceGroup();
            // localConfirmText is reassigned above, so the anonymous class needs this effectively
            // final copy holding the resolved text.
            String confirmLabel = localConfirmText;
            c_2.a(onDismiss, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(427193137, true, new Function2() {

                public final void drawContent(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) != 2 || !innerComposer.getSkipping()) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(427193137, innerChanged, -1, "gov.alvavo.police.core.ui.PoliceDialog.<anonymous> (PoliceDialog.kt:50)");
                        }
                        // Key 675135086 is also the trace key used inside ConfirmButtonLabel.
                        Function3 label = (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(675135086, true, new ConfirmButtonLabel(confirmLabel), innerComposer, 54);
                        g_2.b(onConfirm, null, false, null, null, null, null, null, null, label, innerComposer, 805306368, 510);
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
            }, startedComposer, 54), null, (Function2) dismissButton, null, (Function2) neutralButton, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(252485878, true, new Function2() {

                public final void drawContent(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) != 2 || !innerComposer.getSkipping()) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(252485878, innerChanged, -1, "gov.alvavo.police.core.ui.PoliceDialog.<anonymous> (PoliceDialog.kt:48)");
                        }
                        // The message slot takes getBodyMedium and the neutral slot takes
                        // getTitleMedium, both from w_2.a.c.
                        u0_2.b(message, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, w_2.a.c(innerComposer, w_2.b).getBodyMedium(), innerComposer, 0, 0, 65534);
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
            }, startedComposer, 54), null, 0L, 0L, 0L, 0L, 0.0F, null, startedComposer, (dirty >> 6) & 14 | 1572912, 0, 16276);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
        }
        // No restart is registered when endRestartGroup() returns null.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // These hold the resolved defaults. Because recomposeDialog sets bit 0 of changed, a
            // restart keeps them unless getDefaultsInvalid() is true; in that case the still-set
            // defaultBits resolve them again.
            String finalConfirmText = localConfirmText;
            String finalDismissText = localDismissText;
            String finalNeutralText = localNeutralText;
            scope.updateScope((composer2, changedValue) -> recomposeDialog(message, onConfirm, onDismiss, finalConfirmText, finalDismissText, finalNeutralText, changed, defaultBits, composer2, (int) changedValue));
        }
    }

    /**
     * Reruns showDialog with bit 0 of changed set before RecomposeScopeImplKt.updateChangedFlags; changedInt is not used.
     */
    private static final Unit recomposeDialog(String message, Function0 onConfirm, Function0 onDismiss, String confirmText, String dismissText, String neutralText, int changed, int defaultBits, Composer composer, int changedInt) {
        showDialog(message, onConfirm, onDismiss, confirmText, dismissText, neutralText, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
        return kotlin.Unit.INSTANCE;
    }
}
