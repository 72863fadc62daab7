package createemployee;

import com.solrolio.view.fragment.auth.createEmployee.EnterEmployeeNameFragment;

/**
 * The fragment component as Hilt_EnterEmployeeNameFragment sees it: it sets the injected fields of
 * EnterEmployeeNameFragment.
 */
public interface EnterEmployeeNameFragmentInjector {
    void inject(EnterEmployeeNameFragment fragment);
}
