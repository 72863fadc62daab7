/*
 * Info dialog giving its base class fixed title and message resources, then relabelling the action
 * button with the retry string.
 */
package com.solrolio.view.dialog.info

import androidx.fragment.app.viewModels
import app.onboarding3.EventViewModel
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel2.ActiveValneLiaViewModel

@AndroidEntryPoint
class ActivePunchInfoDialog : Hilt_ActivePunchInfoDialog() {
    private val viewModel: ActiveValneLiaViewModel by viewModels()

    override val baseViewModel: EventViewModel get() = viewModel
    override fun getTitleResId(): Int = R.string.title
    override fun getMessageResId(): Int = R.string.message
    override fun bindText() {
        super.bindText()
        // Set after super.bindText() so this label replaces whatever text the base class put on
        // the button.
        binding!!.actionButton.text = getString(R.string.retry)
    }
}
