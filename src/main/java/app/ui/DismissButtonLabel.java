package app.ui;

import a0.k0_2;

import ac.d0_2;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.y_2;

import n0.u0_2;

import oc.q_2;

import pc.p_2;

/**
 * Text content of the dismiss button, drawing the label given at construction.
 */
final class DismissButtonLabel implements q_2 {
    final String val$text;

    DismissButtonLabel(String text) {
        this.val$text = text;
    }

    public final void drawContent(k0_2 textButton, o_2 composer, int changed) {
        p_2.f(textButton, "$this$TextButton");
        // Drawing is skipped only when bit 4 of changed is set, bit 0 is clear and r() is true.
        if ((changed & 17) != 16 || !composer.r()) {
            if (y_2.P()) {
                y_2.Y(1892933352, changed, -1, "gov.alvavo.police.core.ui.PoliceDialog.<anonymous>.<anonymous>.<anonymous> (PoliceDialog.kt:57)");
            }
            u0_2.b(val$text, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (y_2.P()) {
                y_2.X();
                return;
            }
            return;
        }
        composer.y();
    }

    /**
     * Untyped entry point; casts its three arguments and forwards to drawContent.
     */
    @Override
    public Object f(Object scope, Object composerArg, Object changedArg) {
        this.drawContent((k0_2) scope, (o_2) composerArg, ((Number) changedArg).intValue());
        return d0_2.a;
    }
}
