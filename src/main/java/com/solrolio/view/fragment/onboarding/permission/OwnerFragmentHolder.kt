/*
 * Adapts an existing owner onboarding fragment to the () -> Fragment function type.
 */
package com.solrolio.view.fragment.onboarding.permission

import androidx.fragment.app.Fragment
import com.solrolio.view.fragment.onboarding.owner.OwnerOnboardingContainerFragment

class OwnerFragmentHolder(
    private val fragment: OwnerOnboardingContainerFragment
) : () -> Fragment {

    /**
     * Each call returns the same instance; nothing new is built.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
