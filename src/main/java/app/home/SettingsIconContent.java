package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y_2;

import app.theme.AppTheme;

import com.PoliceAPP.R;

import g2.c_2;
import g2.f_2;

import n0.u_2;

import kotlin.jvm.functions.Function2;

final class SettingsIconContent implements Function2 {
    public static final SettingsIconContent INSTANCE = new SettingsIconContent();

    SettingsIconContent() {
    }

    public final void content(Composer composer, int i) {
        // When the change bits equal 2 and the composer allows skipping, nothing is drawn and the
        // earlier output stands.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Each trace start must pair with the end call below.
        if (y_2.P()) {
            y_2.Y(-677357217, i, -1, "gov.alvavo.police.feature.home.ComposableSingletons$HomeScreenKt.lambda$-677357217.<anonymous> (HomeScreen.kt:105)");
        }
        // The settings drawable and setting string are passed together with the theme's icon tint.
        u_2.a(c_2.c(R.drawable.ic_common_settings, composer, 6), f_2.a(R.string.setting, composer, 6), null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 0, 4);
        if (y_2.P()) {
            y_2.X();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The casts expect the composer first and an Int-valued Number second.
        content((Composer) obj, ((Number) obj2).intValue());
        return ac.d0_2.a;
    }
}
