/*
 * Shows an info dialog whose title and message come from resource ids that subclasses supply, with
 * an OK button that fires the view model's event. The final onViewCreated fixes the order: bind
 * text, observe the view model, then set up the window, where the click handler is attached.
 */
package com.solrolio.view.dialog.base

import android.os.Bundle
import android.view.View
import app.onboarding3.EventViewModel
import app.ui.setOnSingleClick
import com.solrolio.databinding.DialogInfoBinding

abstract class BaseInfoDialogFragment
: BaseCustomDialogFragment<DialogInfoBinding>(DialogInfoBinding::inflate) {

    // The OK button notifies the dialog's event view model.
    abstract override val baseViewModel: EventViewModel

    abstract fun getTitleResId() : Int
    abstract fun getMessageResId() : Int

    override fun setupWindow() {
        super.setupWindow()

        binding!!.okBtn.setOnSingleClick {
            baseViewModel.notifyEvent()
        }
    }

    // Open, so a subclass can replace or extend the default title and subtitle binding.
    open fun bindText() {
        binding!!.titleText.setText(getTitleResId())
        binding!!.subtitleText.setText(getMessageResId())
    }

    // Final, so subclasses cannot reorder these steps. Each step reads binding with !!, so binding
    // must be set by this point.
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindText()
        observeViewModel()
        setupWindow()
    }
}
