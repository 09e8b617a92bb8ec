package gov.alvavo.police.component;

/** Injects the members of the application. */
public interface AppInjector {
  /**
   * AppComponentImpl implements this with an empty body.
   */
  void inject(TaipeiApp has);
}
