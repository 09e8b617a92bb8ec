package theme;

import common.UnitValue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f3_2;
import androidx.compose.runtime.f4_2;
import androidx.compose.runtime.g3_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.k3_2;
import androidx.compose.runtime.y_2;

import composition.ComposableLambdas;

import function.BinaryFunction;

import intrinsics.ParameterChecks;

import material.MaterialColors;
import material.MaterialColorsFactory;
import material.MaterialThemeProvider;

public final class PoliceTheme {
    /**
     * Created once, with defaultColors passed as its factory argument.
     */
    private static final f3_2<PoliceColors> localColors = j0_2.j(PoliceTheme::defaultColors);
    /**
     * Built once at class load from ColorDefaults. The 0L arguments and the trailing numbers are
     * passed as written and do not come from any color here.
     */
    private static final MaterialColors materialColorScheme = MaterialColorsFactory.create(ColorDefaults.getTitleBarTextColor(),
            ColorDefaults.getBadgeColor(), ColorDefaults.getTitleBarColor(), ColorDefaults.getTitleBarTextColor(), 0L, ColorDefaults.getCardBorderColor(), ColorDefaults.getBadgeColor(), 0L, 0L, ColorDefaults.getAccentBlueColor(),
            ColorDefaults.getBadgeColor(), 0L, 0L, ColorDefaults.getBadgeColor(), ColorDefaults.getStatusDismissedColor(), ColorDefaults.getBadgeColor(), ColorDefaults.getStatusDismissedColor(),
            ColorDefaults.getScrimColor(), ColorDefaults.getStatusDismissedColor(), 0L, 0L, 0L,
            ColorDefaults.getAccentGreenColor(), ColorDefaults.getBadgeColor(), 0L, 0L, ColorDefaults.getSectionHeaderColor(), ColorDefaults.getScrimColor(),
            ColorDefaults.getQuickHelpColor(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, -482862704, 15, null);

    // A mask with every bit set takes the default for each color
    private static final PoliceColors defaultColors() {
        return new PoliceColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                Integer.MAX_VALUE, null);
    }
    public static final void PoliceThemeContent(BinaryFunction<? super Composer, ? super Integer, UnitValue> content, Composer composer, int changed) {
        int dirty = changed;
        // Null content is rejected before any composer call, with "content" as the parameter name.
        ParameterChecks.checkNotNull(content, "content");
        Composer restartComposer = composer.o(333967921);
        // When bits 1 and 2 of changed (mask 6) are both clear, dirty gets 4 or 2 depending on
        // k(content). If either bit is already set, the caller's value is kept.
        if ((changed & 6) == 0) {
            dirty |= restartComposer.k(content) ? 4 : 2;
        }
        // When dirty's low two bits equal 2 and r() is true, the body is skipped through y()
        // instead of running.
        if ((dirty & 3) == 2 && restartComposer.r()) {
            restartComposer.y();
        } else {
            if (y_2.P()) {
                y_2.Y(333967921, dirty, -1, "gov.alvavo.police.core.ui.theme.PoliceTheme (Theme.kt:63)");
            }
            // A fresh all-defaults PoliceColors is supplied on every pass; because equality is by
            // value, each one compares equal to the previous one.
            j0_2.c(localColors.d(new PoliceColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, Integer.MAX_VALUE, null)),
                    (BinaryFunction) ComposableLambdas.rememberLambda(1915917681, true, new BinaryFunction() {
                public final void drawContent(Composer composer2, int changed2) {
                    if ((changed2 & 3) == 2 && composer2.r()) {
                        composer2.y();
                    } else {
                        if (y_2.P()) {
                            y_2.Y(1915917681, changed2, -1, "gov.alvavo.police.core.ui.theme.PoliceTheme.<anonymous> (Theme.kt:65)");
                        }
                        MaterialThemeProvider.provide(getMaterialColorScheme(), null, ThemeTypography.getTypography(), content, composer2, 390, 2);
                        if (y_2.P()) {
                            y_2.X();
                        }
                    }
                }

                @Override
                public Object invoke(Object first, Object second) {
                    // Adapts the untyped two-argument call. The second argument must be a Number,
                    // or the cast throws.
                    drawContent((Composer) first, ((Number) second).intValue());
                    return UnitValue.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, g3_2.i | 48);
            if (y_2.P()) {
                y_2.X();
            }
        }
        f4_2 scope = restartComposer.v();
        if (scope != null) {
            // Re-entry passes the original changed value with bit 0 set, not dirty; for example,
            // changed 6 becomes 7.
            scope.a((composer1, changed1) -> updateContent(content, changed, composer1, (int) changed1));
        }
    }

    private static final UnitValue updateContent(BinaryFunction<? super Composer, ? super Integer, UnitValue> content, int changed, Composer composer, int changed1) {
        PoliceThemeContent(content, composer, k3_2.a(changed | 1));
        return UnitValue.INSTANCE;
    }

    public static final MaterialColors getMaterialColorScheme() {
        return materialColorScheme;
    }

    public static final f3_2<PoliceColors> getLocalColors() {
        return localColors;
    }
}
