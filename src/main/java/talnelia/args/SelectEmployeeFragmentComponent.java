package talnelia.args;

import com.solrolio.view.fragment.employee.selectEmployee.SelectEmployeeFragment;

/**
 * The fragment component as Hilt_SelectEmployeeFragment sees it: it sets the injected fields of
 * SelectEmployeeFragment.
 */
public interface SelectEmployeeFragmentComponent {
    void injectSelectEmployeeFragment(SelectEmployeeFragment fragment);
}
