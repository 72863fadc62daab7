package selectemployee;

import com.solrolio.view.dialog.selectEmployee.SelectEmployeeWorkLogDialog;

/**
 * The fragment component as Hilt_SelectEmployeeWorkLogDialog sees it: it sets the injected fields
 * of SelectEmployeeWorkLogDialog.
 */
public interface SelectEmployeeWorkLogDialogInjector {
    void inject(SelectEmployeeWorkLogDialog dialog);
}
