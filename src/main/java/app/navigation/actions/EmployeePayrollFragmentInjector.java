/*
 * Declares one method that injects dependencies into a given EmployeePayrollFragment instance.
 */
package app.navigation.actions;

import com.solrolio.view.fragment.employee.employeeProfile.EmployeePayrollFragment;

public interface EmployeePayrollFragmentInjector {

    void injectEmployeePayrollFragment(
            EmployeePayrollFragment fragment
    );
}
