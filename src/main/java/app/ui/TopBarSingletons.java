/*
 * Holds one shared composable lambda for a top bar's row content, created once and returned by
 * getTopBarContent. Its body, TopBarContent, either skips or wraps an empty body in trace events,
 * so the row gets no children.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;


public final class TopBarSingletons {

    public static final TopBarSingletons INSTANCE = new TopBarSingletons();

    /**
     * Wrapped under key -89628771, the same key the body passes to traceEventStart, and created as
     * untracked.
     */
    private static Function3<RowScope, Composer, Integer, Unit> topBarContent =
            (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                    -89628771, false, TopBarContent.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getTopBarContent() {
        return topBarContent;
    }

    // Composable lambda body from ComposableSingletons$PoliceTopBarKt; it only emits trace markers.
    static final class TopBarContent implements Function3 {
        public static final TopBarContent INSTANCE = new TopBarContent();

        public final void renderTopBar(
                RowScope topBar,
                Composer composer,
                int changed
        ) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topBar, "<this>");

            // Skips only when bit 0 is clear, bit 4 is set and the composer allows skipping.
            if ((changed & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-89628771, changed, -1,
                            "gov.alvavo.police.core.ui.ComposableSingletons$PoliceTopBarKt.lambda$-89628771.<anonymous> (PoliceTopBar.kt:94)");
                }
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            renderTopBar((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return kotlin.Unit.INSTANCE;
        }
    }
}
