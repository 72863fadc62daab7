package app.ui.dialog;

import com.solrolio.view.dialog.forceUpdate.ForceUpdateDialog;

/**
 * The fragment component as Hilt_ForceUpdateDialog sees it: it sets the injected fields of
 * ForceUpdateDialog.
 */
public interface ForceUpdateDialogInjector {
    void injectForceUpdateDialog(ForceUpdateDialog dialog);
}
