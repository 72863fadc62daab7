/*
 * Declares one method that injects dependencies into a given EmployeeContactInfoFragment instance.
 */
package app.navigation.actions;

import com.solrolio.view.fragment.employee.employeeProfile.EmployeeContactInfoFragment;

public interface EmployeeContactInfoFragmentInjector {

    void injectEmployeeContactInfoFragment(
            EmployeeContactInfoFragment fragment
    );
}
