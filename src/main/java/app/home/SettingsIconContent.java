/*
 * Draws the settings icon as a composable body, which HomeComposables wraps in a lambda. invoke
 * adapts the untyped Function2 call to content. content draws an icon from a drawable, uses a
 * string resource as its description and applies the theme's icon tint.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.theme.AppTheme;

import com.PoliceAPP.R;



import kotlin.jvm.functions.Function2;

final class SettingsIconContent implements Function2 {
    public static final SettingsIconContent INSTANCE = new SettingsIconContent();

    SettingsIconContent() {
    }

    public final void content(Composer composer, int i) {
        // Skips to the end of the group when the low two bits of i equal 2 and the composer allows
        // skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events are emitted only while a trace is running. The start here is paired with
        // the end after the icon call.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-677357217, i, -1, "gov.alvavo.police.feature.home.ComposableSingletons$HomeScreenKt.lambda$-677357217.<anonymous> (HomeScreen.kt:105)");
        }
        n0.MinifiedCalls.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_common_settings, composer, 6), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.setting, composer, 6), null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 0, 4);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
