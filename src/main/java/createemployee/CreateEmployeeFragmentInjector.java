package createemployee;

import com.solrolio.view.fragment.auth.createEmployee.CreateEmployeeFragment;

/**
 * The fragment component as Hilt_CreateEmployeeFragment sees it: it sets the injected fields of
 * CreateEmployeeFragment.
 */
public interface CreateEmployeeFragmentInjector {
    void inject(CreateEmployeeFragment fragment);
}
