package app.bottomsheet;

import com.solrolio.view.dialog.contactUs.ChooseContactUsWayDialog;

/**
 * The fragment component as Hilt_ChooseContactUsWayDialog sees it: it sets the injected fields of
 * ChooseContactUsWayDialog.
 */
public interface ChooseContactUsWayEntryPoint {
    void inject(ChooseContactUsWayDialog dialog);
}
