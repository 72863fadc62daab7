/*
 * Asks the user to confirm completing a project and reports the answer through the view model.
 * Observers for the span properties, the title and the message resource id are attached before the
 * span properties are loaded. The message is rebuilt when either the id or the span properties
 * change, since either may arrive first. Both buttons post a bundle with a boolean result under
 * one request key, then notify an event.
 */
package com.solrolio.view.dialog.confirm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.solrolio.databinding.DialogConfirmBinding
import app.confirm.ConfirmCompleteProjectViewModel
import app.ui.applySpanProperties
import app.ui.setOnSingleClick

open class ConfirmProjectDialog :
    Hilt_ConfirmProjectDialog<DialogConfirmBinding>(DialogConfirmBinding::inflate) {

    val viewModel: ConfirmCompleteProjectViewModel by viewModels()
    override val baseViewModel get() = viewModel
    /**
     * Stays null until the secondary message emits; while it is null, the span observer clears the
     * message text and only applies styling.
     */
    var messageResId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupWindow()
        viewModel.loadSpanProperties()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.spanProperties.observe(this) { spanProperties ->
            binding!!.messageTV.text = messageResId?.let { getString(it, spanProperties.spanText) }
            binding!!.messageTV.applySpanProperties(spanProperties)
        }
        viewModel.primaryMessage.observe(this) {
            binding!!.titleText.setText(it)
        }
        viewModel.secondaryMessage.observe(this) {
            messageResId = it
            // If the span properties have not loaded yet, this only stores the id, and the span
            // observer formats the text later.
            viewModel.spanProperties.value?.let { spanProperties ->
                binding!!.messageTV.text = messageResId?.let { resId -> getString(resId, spanProperties.spanText) }
                binding!!.messageTV.applySpanProperties(spanProperties)
            }
        }
    }

    override fun setupWindow() {
        super.setupWindow()
        binding!!.cancelBtn.setOnSingleClick {
            val arguments = viewModel.createArguments()
            // Cancel reports false and Yes reports true, under the same result key and request
            // key.
            arguments.putBoolean("key.action.confirm.result", false)
            viewModel.postResult(arguments, "confirm.complete.project")
            viewModel.notifyEvent()
        }
        binding!!.yesBtn.setOnSingleClick {
            val arguments = viewModel.createArguments()
            arguments.putBoolean("key.action.confirm.result", true)
            viewModel.postResult(arguments, "confirm.complete.project")
            viewModel.notifyEvent()
        }
    }
}
