/*
 * Builds the app-scoped injector through a builder. appModule only rejects a null argument and
 * returns the same builder. build returns a new AppComponentImpl.
 */
package gov.alvavo.police.component;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import checks.Preconditions;

/** Factory for the app-scoped component. */
public final class AppComponent {
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /** Builds the app-scoped component. */
  public static final class AppComponentBuilder {
    @Deprecated
    public AppComponentBuilder appModule(ApplicationContextModule holder) {
      Preconditions.checkNotNull(holder);
      return this;
    }

    public AbstractAppInjector build() {
      return new AppComponentImpl();
    }

    private AppComponentBuilder() {}
  }

  private static final class AppComponentImpl extends AbstractAppInjector {
    private final AppComponentImpl self = this;

    AppComponentImpl() {}

    /**
     * The body is empty, so BaseApplication.injectIfNeeded sets nothing on the application.
     */
    @Override
    public void inject(TaipeiApp has) {}
  }
}
