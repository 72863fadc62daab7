package com.solrolio.view.fragment.photos

import app.ui.showToastResource
import com.solrolio.R

/** Tells the user that no app on the device opens what the photo list handed on. */
class OnIntentFailedAction(private val fragment: PhotoListFragment) : () -> Unit {
    override fun invoke() {
        fragment.showToastResource(R.string.no_app_to_open)
    }
}
