package app.ui.layout;

import com.solrolio.view.dialog.clockInOut.ClockInOutSplashDialog;

/**
 * The fragment component as Hilt_ClockInOutSplashDialog sees it: it sets the injected fields of
 * ClockInOutSplashDialog.
 */
public interface ClockInOutSplashDialogInjector {
    void inject(ClockInOutSplashDialog dialog);
}
