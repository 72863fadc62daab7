package timeoffreason;

import com.solrolio.view.dialog.timeOffReason.TimeOffReasonBottomSheetDialog;

/**
 * The fragment component as Hilt_TimeOffReasonBottomSheetDialog sees it: it sets the injected
 * fields of TimeOffReasonBottomSheetDialog.
 */
public interface TimeOffReasonBottomSheetDialogInjector {
    void inject(TimeOffReasonBottomSheetDialog dialog);
}
