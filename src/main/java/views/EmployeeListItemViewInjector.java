package views;

import com.solrolio.view.customView.employeeListItem.EmployeeListItemView;

/** Sets the injected fields of an employee row. */
public interface EmployeeListItemViewInjector {

    void inject(EmployeeListItemView view);
}
