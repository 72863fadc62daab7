package app.ui.bottomsheet2;

import com.solrolio.view.dialog.clockInMethod.ClockInMethodDialog;

/**
 * The fragment component as Hilt_ClockInMethodDialog sees it: it sets the injected fields of
 * ClockInMethodDialog.
 */
public interface ClockInMethodDialogInjector {
    void inject(ClockInMethodDialog dialog);
}
