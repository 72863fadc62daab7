package app.nav.repeatdays;

/**
 * The fragment component as Hilt_RepeatDaysDialogFragment sees it. The screen has no injected
 * fields: the base only casts the component to this type and checks it for null, so the type
 * declares nothing.
 */
public interface RepeatDaysInjector {
}
