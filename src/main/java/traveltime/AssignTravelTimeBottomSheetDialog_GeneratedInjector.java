package traveltime;

import com.solrolio.view.dialog.traveltime.AssignTravelTimeBottomSheetDialog;

/**
 * The fragment component as Hilt_AssignTravelTimeBottomSheetDialog sees it: it sets the injected
 * fields of AssignTravelTimeBottomSheetDialog.
 */
public interface AssignTravelTimeBottomSheetDialog_GeneratedInjector {
    void injectAssignTravelTimeBottomSheetDialog(AssignTravelTimeBottomSheetDialog dialog);
}
