package app.navargs;

import com.solrolio.view.dialog.assignRole.AssignRoleBottomSheetDialog;

/**
 * The fragment component as Hilt_AssignRoleBottomSheetDialog sees it: it sets the injected fields
 * of AssignRoleBottomSheetDialog.
 */
public interface AssignRoleBottomSheetDialogInjector {
    void inject(AssignRoleBottomSheetDialog dialog);
}
