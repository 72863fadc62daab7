package exportfile;

import com.solrolio.view.dialog.exportFileFormat.SelectDateAndTypeForExportFileBottomSheetDialog;

/**
 * The fragment component as Hilt_SelectDateAndTypeForExportFileBottomSheetDialog sees it: it sets
 * the injected fields of SelectDateAndTypeForExportFileBottomSheetDialog.
 */
public interface SelectDateAndTypeDialogInjector {
    void injectSelectDateAndTypeForExportFileBottomSheetDialog(SelectDateAndTypeForExportFileBottomSheetDialog dialog);
}
