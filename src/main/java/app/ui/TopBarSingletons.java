package app.ui;

import a0.k0_2;

import ac.d0_2;

import androidx.compose.runtime.o_2;
import androidx.compose.runtime.y_2;

import oc.q_2;

import pc.p_2;

public final class TopBarSingletons {

    public static final TopBarSingletons INSTANCE = new TopBarSingletons();

    /**
     * The key -89628771 matches the one passed to the trace call in renderTopBar, so change both
     * together.
     */
    private static q_2<k0_2, o_2, Integer, d0_2> topBarContent =
            (q_2<k0_2, o_2, Integer, d0_2>) (q_2) x0.f_2.b(
                    -89628771, false, TopBarContent.INSTANCE);

    public final q_2<k0_2, o_2, Integer, d0_2> getTopBarContent() {
        return topBarContent;
    }

    // Composable lambda body from ComposableSingletons$PoliceTopBarKt; it only emits trace markers.
    static final class TopBarContent implements q_2 {
        public static final TopBarContent INSTANCE = new TopBarContent();

        public final void renderTopBar(
                k0_2 topBar,
                o_2 composer,
                int changed
        ) {
            p_2.f(topBar, "<this>");

            // Skips only when bit 0 of changed is clear, bit 4 is set and the composer reports
            // that it may skip.
            if ((changed & 17) == 16 && composer.r()) {
                composer.y();
            } else {
                if (y_2.P()) {
                    y_2.Y(-89628771, changed, -1,
                            "gov.alvavo.police.core.ui.ComposableSingletons$PoliceTopBarKt.lambda$-89628771.<anonymous> (PoliceTopBar.kt:94)");
                }
                if (y_2.P()) {
                    y_2.X();
                }
            }
        }

        @Override
        public Object f(Object scope, Object composer, Object changed) {
            // The casts throw ClassCastException if a caller passes other argument types.
            renderTopBar((k0_2) scope, (o_2) composer, ((Number) changed).intValue());
            return d0_2.a;
        }
    }
}
