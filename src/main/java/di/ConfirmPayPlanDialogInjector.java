package di;

/**
 * The fragment component as Hilt_ConfirmPayPlanDialog sees it. The screen has no injected fields:
 * the base only casts the component to this type and checks it for null, so the type declares
 * nothing.
 */
public interface ConfirmPayPlanDialogInjector {
}
