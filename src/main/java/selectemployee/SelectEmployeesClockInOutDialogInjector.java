package selectemployee;

import com.solrolio.view.dialog.selectEmployee.SelectEmployeesClockInOutDialog;

/**
 * The fragment component as Hilt_SelectEmployeesClockInOutDialog sees it: it sets the injected
 * fields of SelectEmployeesClockInOutDialog.
 */
public interface SelectEmployeesClockInOutDialogInjector {
    void inject(SelectEmployeesClockInOutDialog dialog);
}
