/*
 * A bottom sheet dialog that mirrors its view model's LiveData into the bound views: a title, a
 * background, a subtitle and the current time. The subtitle is built from a format resource and
 * its arguments, then rendered as HTML. Observers are tied to the view lifecycle, so updates stop
 * once the view is destroyed.
 */
package com.solrolio.view.dialog.clockInOut

import android.text.Html
import androidx.fragment.app.viewModels
import com.solrolio.databinding.BsDialogAutoClockInOutBinding
import com.solrolio.viewModel.dialog.clockInOut.AutoClockInOutDialogViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AutoClockInOutBottomSheetDialog : Hilt_AutoClockInOutBottomSheetDialog<BsDialogAutoClockInOutBinding>(
    BsDialogAutoClockInOutBinding::inflate
){

    override val viewModel: AutoClockInOutDialogViewModel by viewModels<AutoClockInOutDialogViewModel>()

    val isDraggable = true

    /**
     * Calling super first keeps any observers the base dialog registers.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.titleRes.observe(viewLifecycleOwner){
            binding.clockInOutTitleTV.setText(it)
        }

        viewModel.backgroundRes.observe(viewLifecycleOwner){
            binding.root.setBackgroundResource(it)
        }

        // The pair's first item is the format string resource and the second holds the format
        // arguments.
        viewModel.subtitle.observe(viewLifecycleOwner){ (resId, values) ->
            val text = getString(resId, values)
            // Legacy-mode HTML parsing turns markup in the formatted string into styled text.
            binding.projectNameTV.text =
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        }

        viewModel.currentTime.observe(viewLifecycleOwner){
            binding.clockInOutTimeTV.text = it
        }

    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
