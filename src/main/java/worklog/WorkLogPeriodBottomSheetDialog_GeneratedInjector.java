package worklog;

import com.solrolio.view.dialog.workLog.WorkLogPeriodBottomSheetDialog;

/**
 * The fragment component as Hilt_WorkLogPeriodBottomSheetDialog sees it: it sets the injected
 * fields of WorkLogPeriodBottomSheetDialog.
 */
public interface WorkLogPeriodBottomSheetDialog_GeneratedInjector {
    void injectWorkLogPeriodBottomSheetDialog(WorkLogPeriodBottomSheetDialog dialog);
}
