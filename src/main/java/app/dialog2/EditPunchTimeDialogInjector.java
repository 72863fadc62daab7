package app.dialog2;

import com.solrolio.view.dialog.editTime.EditPunchTimeBottomSheetDialog;

/**
 * The fragment component as Hilt_EditPunchTimeBottomSheetDialog sees it: it sets the injected
 * fields of EditPunchTimeBottomSheetDialog.
 */
public interface EditPunchTimeDialogInjector {
    void injectEditPunchTimeBottomSheetDialog(EditPunchTimeBottomSheetDialog dialog);
}
