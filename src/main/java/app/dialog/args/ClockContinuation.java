package app.dialog.args;

/**
 * The fragment component as Hilt_ConfirmDeleteTaskDialog sees it. The screen has no injected
 * fields: the base only casts the component to this type and checks it for null, so the type
 * declares nothing.
 */
public interface ClockContinuation {
}
