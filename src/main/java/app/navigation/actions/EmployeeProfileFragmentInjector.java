/*
 * Declares one method that injects dependencies into a given EmployeeProfileFragment instance.
 */
package app.navigation.actions;

import com.solrolio.view.fragment.employee.employeeProfile.EmployeeProfileFragment;

public interface EmployeeProfileFragmentInjector {

    void injectEmployeeProfileFragment(
            EmployeeProfileFragment fragment
    );
}
