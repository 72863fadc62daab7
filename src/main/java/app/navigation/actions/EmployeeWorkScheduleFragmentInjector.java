/*
 * Declares one method that injects dependencies into a given EmployeeWorkScheduleFragment
 * instance.
 */
package app.navigation.actions;

import com.solrolio.view.fragment.employee.employeeProfile.EmployeeWorkScheduleFragment;

public interface EmployeeWorkScheduleFragmentInjector {

    void injectEmployeeWorkScheduleFragment(
            EmployeeWorkScheduleFragment fragment
    );
}
