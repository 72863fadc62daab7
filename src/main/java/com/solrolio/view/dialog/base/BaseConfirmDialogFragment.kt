/*
 * A confirmation dialog with a title, a formatted message and cancel and yes buttons. Subclasses
 * supply the view model and the title and message resources. The message arrives as SpanProperties
 * from the view model. Either button posts a Bundle with a boolean result under the request key
 * from getSpanTitle(), then calls notifyEvent.
 */
package com.solrolio.view.dialog.base

import android.os.Bundle
import android.view.View
import com.solrolio.databinding.DialogConfirmBinding
import app.onboarding3.SpanPropertiesViewModel
import app.ui.applySpanProperties
import app.ui.setOnSingleClick
import app.ui.setTextColorRes
import com.solrolio.entity.properties.SpanProperties

abstract class BaseConfirmDialogFragment :
    BaseCustomDialogFragment<DialogConfirmBinding>(DialogConfirmBinding::inflate) {

    protected abstract val viewModel: SpanPropertiesViewModel

    open fun getYesLabelRes(): Int = 2132017509

    open fun getCancelLabelRes(): Int = 2132017500

    open fun getYesColorRes(): Int = 2131101066

    /**
     * A fixed colour for the cancel button. Unlike getYesColorRes it cannot be overridden.
     */
    private val yesColorRes: Int = 2131100996

    abstract fun getTitleResId(): Int

    abstract fun getMessageResId(): Int

    /**
     * Labels are set first, then observers, then click listeners. loadSpanProperties comes last so
     * its emission finds the observer already attached.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            titleText.setText(getTitleResId())
            cancelBtn.apply {
                setText(getCancelLabelRes())
                setTextColorRes(yesColorRes)
            }

            yesBtn.apply {
                setText(getYesLabelRes())
                setTextColorRes(getYesColorRes())
            }
        }
        observeViewModel()
        setupWindow()
        viewModel.loadSpanProperties()
    }

    override fun setupWindow() {
        super.setupWindow()
        binding!!.cancelBtn.setOnSingleClick {
            viewModel.apply {
                // Whoever receives the result must listen under this same key, which comes from
                // getSpanTitle().
                val requestKey = getSpanTitle()
                createArguments().run {
                    // Both buttons write to the same key, so the receiver can tell them apart only
                    // by this value. Cancel posts false and yes posts true.
                    putBoolean("key.action.confirm.result", false)
                    postResult(this, requestKey)
                }
                notifyEvent()
            }
        }
        binding!!.yesBtn.setOnSingleClick {
            viewModel.apply {
                val requestKey = getSpanTitle()
                createArguments().run {
                    putBoolean("key.action.confirm.result", true)
                    postResult(this, requestKey)
                }
                notifyEvent()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.spanProperties.observe(this) {
            showSpanMessage(it)
        }

    }

    open fun showSpanMessage(spanProperties: SpanProperties) {
        // The message resource must contain a format placeholder such as %1$s, which receives
        // spanText.
        val txt = getString(getMessageResId(), spanProperties.spanText)
        binding!!.messageTV.text = txt
        binding!!.messageTV.applySpanProperties(spanProperties)
    }
}
