package gov.alvavo.police.component;

/** Base type of the app-scoped component. */
public abstract class AbstractAppInjector implements AppInjector {}
