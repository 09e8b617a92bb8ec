/*
 * Sets up the app theme inside a composition. It provides a PoliceColors with every default
 * through a static composition local, then runs the caller's content under MaterialTheme with a
 * ColorScheme built once from ColorDefaults. PoliceThemeContent opens a restart group, may skip
 * its body when inputs are unchanged, and registers updateContent so that recomposition can call
 * it again. Code below reads the colors through getLocalColors, which ThemeColorsHolder consumes.
 */
package theme;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.g3_2;
import androidx.compose.runtime.j0_2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.ColorScheme;
import material.MaterialColorsFactory;
import androidx.compose.material3.MaterialThemeKt;

public final class PoliceTheme {
    /**
     * The factory defaultColors runs only when a reader has no value provided above it in the
     * composition.
     */
    private static final ProvidableCompositionLocal<PoliceColors> localColors = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(PoliceTheme::defaultColors);
    /**
     * Built once at class load; the 0L slots and the trailing -482862704, 15 and null go to
     * MaterialColorsFactory.create unchanged.
     */
    private static final ColorScheme materialColorScheme = MaterialColorsFactory.create(ColorDefaults.getTitleBarTextColor(),
            ColorDefaults.getBadgeColor(), ColorDefaults.getTitleBarColor(), ColorDefaults.getTitleBarTextColor(), 0L, ColorDefaults.getCardBorderColor(), ColorDefaults.getBadgeColor(), 0L, 0L, ColorDefaults.getAccentBlueColor(),
            ColorDefaults.getBadgeColor(), 0L, 0L, ColorDefaults.getBadgeColor(), ColorDefaults.getStatusDismissedColor(), ColorDefaults.getBadgeColor(), ColorDefaults.getStatusDismissedColor(),
            ColorDefaults.getScrimColor(), ColorDefaults.getStatusDismissedColor(), 0L, 0L, 0L,
            ColorDefaults.getAccentGreenColor(), ColorDefaults.getBadgeColor(), 0L, 0L, ColorDefaults.getSectionHeaderColor(), ColorDefaults.getScrimColor(),
            ColorDefaults.getQuickHelpColor(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, -482862704, 15, null);

    // A mask with every bit set takes the default for each color
    private static final PoliceColors defaultColors() {
        // Yields the same values as the set that PoliceThemeContent provides, so readers see equal
        // colors with or without a provider.
        return new PoliceColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                Integer.MAX_VALUE, null);
    }
    public static final void PoliceThemeContent(Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        // Opens a restart group that endRestartGroup below closes on every path, including the
        // skip path.
        Composer restartComposer = composer.startRestartGroup(333967921);
        // When bits 1 and 2 of changed (mask 6) are both clear, dirty gets 4 or 2 depending on
        // changedInstance(content). If either bit is already set, the caller's value is kept.
        if ((changed & 6) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 4 : 2;
        }
        // When dirty's low two bits equal 2 and getSkipping() is true, the body is skipped through skipToGroupEnd()
        // instead of running.
        if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Each traceEventStart has a matching traceEventEnd after the body, and both run only
            // while tracing is on.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(333967921, dirty, -1, "gov.alvavo.police.core.ui.theme.PoliceTheme (Theme.kt:63)");
            }
            // Each run provides a new PoliceColors that equals defaultColors() field by field;
            // j0_2.c receives it with the remembered content lambda and restartComposer.
            j0_2.c(localColors.provides(new PoliceColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, Integer.MAX_VALUE, null)),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1915917681, true, new Function2() {
                public final void drawContent(Composer composer2, int changed2) {
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(1915917681, changed2, -1, "gov.alvavo.police.core.ui.theme.PoliceTheme.<anonymous> (Theme.kt:65)");
                        }
                        // Passes the shared ColorScheme, the typography from ThemeTypography and
                        // the caller's content.
                        MaterialThemeKt.MaterialTheme(getMaterialColorScheme(), null, ThemeTypography.getTypography(), content, composer2, 390, 2);
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object first, Object second) {
                    // Adapts the untyped pair to drawContent, unboxing the flags from Number.
                    drawContent((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, g3_2.i | 48);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // On recomposition the scope calls updateContent with the original content and changed
            // values.
            scope.updateScope((composer1, changed1) -> updateContent(content, changed, composer1, (int) changed1));
        }
    }

    private static final Unit updateContent(Function2<? super Composer, ? super Integer, Unit> content, int changed, Composer composer, int changed1) {
        // Calls PoliceThemeContent again with changed | 1 passed through updateChangedFlags.
        PoliceThemeContent(content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final ColorScheme getMaterialColorScheme() {
        return materialColorScheme;
    }

    public static final ProvidableCompositionLocal<PoliceColors> getLocalColors() {
        return localColors;
    }
}
