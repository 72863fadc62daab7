/*
 * Shows a bottom-sheet list of days and, on confirm, sends the selected day numbers back to the
 * caller as a fragment result before dismissing. The view model supplies the list adapter through
 * its days LiveData and relays posted results back through resultEvents, which this fragment turns
 * into fragment results.
 */
package com.solrolio.view.dialog.repeatDays

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bundle.BundleFactory
import app.ui.setOnSingleClick
import com.solrolio.R
import com.solrolio.databinding.DialogRepeatDaysBinding
import dagger.hilt.android.AndroidEntryPoint
import app.repeat.days.DayPickerViewModel
import app.onboarding3.EventViewModel

@AndroidEntryPoint
class RepeatDaysDialogFragment : Hilt_RepeatDaysDialogFragment<DialogRepeatDaysBinding>(
    DialogRepeatDaysBinding::inflate
) {
    private val viewModel: DayPickerViewModel by viewModels<DayPickerViewModel>()
    /**
     * The base class receives the same DayPickerViewModel instance, typed as EventViewModel.
     */
    override val baseViewModel: EventViewModel get() = viewModel
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event is a request-key and bundle pair, forwarded so that a listener registered on
        // that key receives the bundle.
        viewModel.resultEvents.observe(this) {
            setFragmentResult(it.first, it.second)
        }

        val binding = binding!!
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        binding.confirmButton.setOnSingleClick {
            // Duplicate day numbers collapse in the hash set, and the array follows the set's
            // iteration order rather than list order. With no adapter loaded, nothing is posted,
            // yet the dialog still dismisses.
            viewModel.days.value?.let { adapter ->
                val distinctIds = adapter.items
                    .filter { it.isSelected }
                    .map { it.dayNumber }
                    .toHashSet()

                val requestKey = viewModel.selection.selectorKey
                // The selected day numbers are sent back under the request key
                viewModel.postResult(
                    BundleFactory.bundleOf(requestKey to distinctIds.toIntArray()),
                    requestKey
                )

            }
            dismiss()
        }

        // Each adapter the view model emits replaces the list's current adapter.
        viewModel.days.observe(this){
            this.binding!!.recyclerView.adapter = it
        }
    }
}
