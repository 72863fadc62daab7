/*
 * Function0 that always returns the onboarding container fragment it was built with.
 */
package com.solrolio.view.fragment.onboarding.vegas

internal class FragmentOwnerLambda(
    private val fragment: VegasOnboardingContainerFragment,
) : Function0<VegasOnboardingContainerFragment> {
    override fun invoke(): VegasOnboardingContainerFragment = fragment
}
