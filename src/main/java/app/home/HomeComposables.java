/*
 * Holds one composable lambda, built once when the class loads, that draws the settings icon
 * through SettingsIconContent.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;


public final class HomeComposables {

    public static final HomeComposables INSTANCE = new HomeComposables();
    /**
     * Passes the same key that SettingsIconContent uses in traceEventStart, which ties the lambda
     * and its trace to one group.
     */
    private static Function2<Composer, Integer, kotlin.Unit> settingsIconLambda = (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-677357217, false, SettingsIconContent.INSTANCE);

    public final Function2<Composer, Integer, kotlin.Unit> getSettingsIconLambda() {
        return settingsIconLambda;
    }
}
