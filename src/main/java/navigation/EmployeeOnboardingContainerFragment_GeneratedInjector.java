package navigation;

import com.solrolio.view.fragment.onboarding.employee.EmployeeOnboardingContainerFragment;

/**
 * The fragment component as Hilt_EmployeeOnboardingContainerFragment sees it: it sets the injected
 * fields of EmployeeOnboardingContainerFragment.
 */
public interface EmployeeOnboardingContainerFragment_GeneratedInjector {
    void injectEmployeeOnboardingContainerFragment(EmployeeOnboardingContainerFragment fragment);
}
