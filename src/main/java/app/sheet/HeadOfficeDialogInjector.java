package app.sheet;

import com.solrolio.view.dialog.headOffice.HeadOfficeBottomSheetDialog;

/**
 * The fragment component as Hilt_HeadOfficeBottomSheetDialog sees it: it sets the injected fields
 * of HeadOfficeBottomSheetDialog.
 */
public interface HeadOfficeDialogInjector {
    void injectHeadOfficeBottomSheetDialog(HeadOfficeBottomSheetDialog dialog);
}
