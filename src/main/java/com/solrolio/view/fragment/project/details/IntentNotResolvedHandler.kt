package com.solrolio.view.fragment.project.details

import com.solrolio.R

/** Tells the user that no app on the device opens the link the screen tried to open. */
class IntentNotResolvedHandler(val fragment: ProjectDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showMessageResId(R.string.no_app_to_open)
    }
}
