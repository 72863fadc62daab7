/*
 * Declares one method that injects dependencies into a given EmployeeRoleSettingsFragment
 * instance.
 */
package app.navigation.actions;

import com.solrolio.view.fragment.employee.employeeProfile.EmployeeRoleSettingsFragment;

public interface EmployeeRoleSettingsFragmentInjector {

    void injectEmployeeRoleSettingsFragment(
            EmployeeRoleSettingsFragment fragment
    );
}
