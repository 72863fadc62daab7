package talnelia.args;

import com.solrolio.view.fragment.employee.selectEmployee.SelectEmployeesWithCrewFragment;

/**
 * The fragment component as Hilt_SelectEmployeesWithCrewFragment sees it: it sets the injected
 * fields of SelectEmployeesWithCrewFragment.
 */
public interface SelectEmployeesWithCrewFragmentComponent {
    void injectSelectEmployeesWithCrewFragment(SelectEmployeesWithCrewFragment fragment);
}
