/*
 * Adapts an existing employee onboarding fragment to the () -> Fragment function type.
 */
package com.solrolio.view.fragment.onboarding.permission

import androidx.fragment.app.Fragment
import com.solrolio.view.fragment.onboarding.employee.EmployeeOnboardingContainerFragment

class EmployeeFragmentHolder(
    private val fragment: EmployeeOnboardingContainerFragment
) : () -> Fragment {

    /**
     * Each call returns the same instance; nothing new is built.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
