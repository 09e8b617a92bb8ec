/*
 * Stores one label string and, when called as a Function3 with a RowScope, a Composer and a
 * changed-flags int, passes that string to u0_2.b with the composer. PoliceDialog wraps it in
 * rememberComposableLambda under key 675135086 and hands the result to g_2.b together with
 * onConfirm.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;


import androidx.compose.runtime.Composer;

import n0.u0_2;

import kotlin.jvm.functions.Function3;


final class ConfirmButtonLabel implements Function3 {
    /**
     * Set only by the constructor; PoliceDialog passes the resolved confirm text here, including
     * the string-resource default.
     */
    final String val$text;

    ConfirmButtonLabel(String text) {
        this.val$text = text;
    }

    public final void drawContent(RowScope textButton, Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
        // Drawing is skipped only when bit 4 of changed is set, bit 0 is clear and getSkipping() is true.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(675135086, changed, -1, "gov.alvavo.police.core.ui.PoliceDialog.<anonymous>.<anonymous> (PoliceDialog.kt:51)");
            }
            u0_2.b(val$text, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Skip path: skipToGroupEnd keeps what the previous run of this group emitted.
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        // A changedArg that is not a Number throws ClassCastException here.
        this.drawContent((RowScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
