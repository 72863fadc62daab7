/*
 * Acts as a no-argument callback that asks the fragment's view model to update the selected
 * industries each time it runs.
 */
package com.solrolio.view.fragment.profile.edit

class IndustriesSubmitAction(private val fragment: IndustriesEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateSelectedIndustries()
    }
}
