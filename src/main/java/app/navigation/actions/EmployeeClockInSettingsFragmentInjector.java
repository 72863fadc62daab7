/*
 * Declares one method that injects dependencies into a given EmployeeClockInSettingsFragment
 * instance.
 */
package app.navigation.actions;

import com.solrolio.view.fragment.employee.employeeProfile.EmployeeClockInSettingsFragment;

public interface EmployeeClockInSettingsFragmentInjector {

    void injectEmployeeClockInSettingsFragment(
            EmployeeClockInSettingsFragment fragment
    );
}
