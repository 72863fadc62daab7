package app.dialog2;

import com.solrolio.view.dialog.editTime.EditUnpaidBreakTimeBottomSheetDialog;

/**
 * The fragment component as Hilt_EditUnpaidBreakTimeBottomSheetDialog sees it: it sets the
 * injected fields of EditUnpaidBreakTimeBottomSheetDialog.
 */
public interface EditUnpaidBreakTimeDialogInjector {
    void injectEditUnpaidBreakTimeBottomSheetDialog(EditUnpaidBreakTimeBottomSheetDialog dialog);
}
