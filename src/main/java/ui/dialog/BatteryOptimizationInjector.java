package ui.dialog;

import com.solrolio.view.dialog.restriction.BatteryOptimizationRestrictionDialog;

/**
 * The fragment component as Hilt_BatteryOptimizationRestrictionDialog sees it: it sets the
 * injected fields of BatteryOptimizationRestrictionDialog.
 */
public interface BatteryOptimizationInjector {
    void inject(BatteryOptimizationRestrictionDialog dialog);
}
