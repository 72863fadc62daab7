package traveltime;

import com.solrolio.view.dialog.traveltime.SelectTravelTimeBottomSheetDialog;

/**
 * The fragment component as Hilt_SelectTravelTimeBottomSheetDialog sees it: it sets the injected
 * fields of SelectTravelTimeBottomSheetDialog.
 */
public interface SelectTravelTimeBottomSheetDialog_GeneratedInjector {
    void injectSelectTravelTimeBottomSheetDialog(SelectTravelTimeBottomSheetDialog dialog);
}
