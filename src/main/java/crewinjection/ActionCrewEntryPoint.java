package crewinjection;

import com.solrolio.view.dialog.crew.ActionCrewBottomSheetDialog;

/**
 * The fragment component as Hilt_ActionCrewBottomSheetDialog sees it: it sets the injected fields
 * of ActionCrewBottomSheetDialog.
 */
public interface ActionCrewEntryPoint {
    void inject(ActionCrewBottomSheetDialog dialog);
}
