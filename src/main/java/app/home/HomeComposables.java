package app.home;

import androidx.compose.runtime.o_2;

import oc.p_2;

import x0.f_2;

public final class HomeComposables {

    public static final HomeComposables INSTANCE = new HomeComposables();
    /**
     * The key matches the one traced in SettingsIconContent, and the lambda is built once when the
     * class loads.
     */
    private static p_2<o_2, Integer, ac.d0_2> settingsIconLambda = (p_2) f_2.b(-677357217, false, SettingsIconContent.INSTANCE);

    public final p_2<o_2, Integer, ac.d0_2> getSettingsIconLambda() {
        return settingsIconLambda;
    }
}
