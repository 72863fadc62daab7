/*
 * Implements a confirm-delete dialog whose two buttons report the user's choice through the view
 * model rather than returning it directly. Subclasses supply the view model and the title and
 * message string resources. onViewCreated sets the title and wires the observer and click
 * handlers. Last, it pushes span properties built from the view model into mutableSpanProperties,
 * and the spanProperties observer turns them into the formatted, styled message.
 */
package com.solrolio.view.dialog.base

import android.os.Bundle
import android.view.View
import com.solrolio.entity.properties.SpanProperties
import com.solrolio.databinding.DialogDeleteBinding
import app.clockin.SpanPropertiesFactory
import app.ui.applySpanProperties
import app.ui.setOnSingleClick
import app.onboarding3.SpanPropertiesFormViewModel

abstract class BaseDeleteDialogFragment : BaseCustomDialogFragment<DialogDeleteBinding>(DeleteBindingInflater) {
    protected abstract val viewModel: SpanPropertiesFormViewModel
    abstract fun getMessageResId(): Int
    abstract fun getTitleResId(): Int
    override fun setupWindow() {
        super.setupWindow()
        // Cancel and delete differ only in the boolean stored under key.delete.confirm.result:
        // false here, true below. Both post the bundle under the span title and then call
        // notifyEvent.
        binding!!.cancelBtn.setOnSingleClick(
            {
                val key: String = viewModel.getSpanTitle()
                val bundle: Bundle = viewModel.createArguments()
                bundle.putBoolean("key.delete.confirm.result", false)
                viewModel.postResult(bundle, key)
                viewModel.notifyEvent()
            },
        )
        binding!!.deleteBtn.setOnSingleClick(
            {
                val key: String = viewModel.getSpanTitle()
                val bundle: Bundle = viewModel.createArguments()
                bundle.putBoolean("key.delete.confirm.result", true)
                viewModel.postResult(bundle, key)
                viewModel.notifyEvent()
            },
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The message string takes spanText as its only format argument, and the same properties
        // then style the text; this observer expects a non-null value.
        viewModel.spanProperties.observe(
            this,
            { spanProperties ->
                binding!!.messageTV.setText(
                    getString(
                        getMessageResId(),
                        *arrayOf<Any?>(spanProperties!!.spanText),
                    ),
                )
                binding!!.messageTV.applySpanProperties(spanProperties)
            },
        )
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.dialogTitle.setText(getTitleResId())
        observeViewModel()
        setupWindow()
        val spanProperties: SpanProperties? = SpanPropertiesFactory.createSpanProperties(
            viewModel.spanPropertiesBuilder,
            viewModel.getSpanKey(),
        )
        // This value is set only after the observer above is registered, so the message view is
        // filled from it.
        viewModel.mutableSpanProperties.setValue(spanProperties)
    }
}
