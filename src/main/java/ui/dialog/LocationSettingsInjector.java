package ui.dialog;

import com.solrolio.view.dialog.restriction.LocationSettingsRestrictionDialog;

/**
 * The fragment component as Hilt_LocationSettingsRestrictionDialog sees it: it sets the injected
 * fields of LocationSettingsRestrictionDialog.
 */
public interface LocationSettingsInjector {
    void inject(LocationSettingsRestrictionDialog dialog);
}
