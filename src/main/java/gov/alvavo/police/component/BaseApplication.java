/*
 * Creates the app injector through a Hilt ApplicationComponentManager whose supplier calls
 * AppComponent.builder, then injects the application into it. onCreate calls injectIfNeeded before
 * super.onCreate, so injection comes before any setup a subclass runs after calling super.
 */
package gov.alvavo.police.component;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.UnsafeCasts;

abstract class BaseApplication extends Application {
    private boolean initialized = false;
    private final ApplicationComponentManager injectorHolder =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return AppComponent.builder().appModule(new ApplicationContextModule(BaseApplication.this)).build();
                        }
                    });

    public final ApplicationComponentManager getInjectorHolder() {
        return injectorHolder;
    }

    public final Object getInjector() {
        return getInjectorHolder().generatedComponent();
    }

    protected void injectIfNeeded() {
        if (!initialized) {
            // The flag is set before inject runs, so any later call returns at once, even one made
            // from inside inject.
            initialized = true;
            ((AppInjector) getInjector()).inject((TaipeiApp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }
}
