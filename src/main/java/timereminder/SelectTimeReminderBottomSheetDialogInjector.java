package timereminder;

import com.solrolio.view.dialog.timeReminder.SelectTimeReminderBottomSheetDialog;

/**
 * The fragment component as Hilt_SelectTimeReminderBottomSheetDialog sees it: it sets the injected
 * fields of SelectTimeReminderBottomSheetDialog.
 */
public interface SelectTimeReminderBottomSheetDialogInjector {
    void inject(SelectTimeReminderBottomSheetDialog dialog);
}
