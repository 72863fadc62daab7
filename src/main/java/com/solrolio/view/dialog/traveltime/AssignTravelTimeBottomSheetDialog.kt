/*
 * Shows one travel time entry's allocation options in a bottom sheet and lets the user save a new
 * allocation, ask to delete the entry, or cancel. The list is fed from the view model's entries,
 * and option taps go back to its onOptionClicked. The view model's allocationChanged state turns
 * the save button on or off. Save and delete each post the entry under "single.travel.time" with
 * their own result key, then call notifyEvent.
 */
package com.solrolio.view.dialog.traveltime

import app.bundle.BundleFactory
import travel.time.adapter.TravelTimeAdapter
import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.DialogAssignTravelTimeAllocationTypeBinding
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpacingDecoration
import app.ui.applyBottomMarginInset
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.traveltime.TravelTimeDetailViewModel

@AndroidEntryPoint
class AssignTravelTimeBottomSheetDialog :
    Hilt_AssignTravelTimeBottomSheetDialog<DialogAssignTravelTimeAllocationTypeBinding>(
        DialogAssignTravelTimeAllocationTypeBinding::inflate,
    ) {
    override val viewModel by viewModels<TravelTimeDetailViewModel>()

    /**
     * Built on first use without locking; both uses here run from view callbacks on the main
     * thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        TravelTimeAdapter(1, viewModel::onOptionClicked)
    }

    override fun initViews() {
        binding.root.applyBottomMarginInset()
    }

    override fun setupClickListeners() {
        with(binding) {
            saveChangesBtn.setOnSingleClick {
                viewModel.run {
                    // Only an explicit false stops here; a null value still goes on to the type
                    // check.
                    if (allocationChanged.value == false) return@run
                    // With no type chosen, nothing is posted and notifyEvent is skipped.
                    val travelTimeType = allocationType.value ?: return@run
                    // Only assignedTravelTime changes; every other field of the entry comes over
                    // through copy.
                    val entry =
                        entryState.travelTimeEntry.copy(
                            travelTime =
                                entryState.travelTimeEntry.travelTime
                                    .copy(assignedTravelTime = travelTimeType),
                        )

                    postResult(
                        BundleFactory.bundleOf("single.travel.time" to entry),
                        "result.travel.time.entry.modified",
                    )
                    notifyEvent()
                }
            }
            deleteBtn.setOnSingleClick {
                viewModel.run {
                    // Deletion posts the entry as it was, with no new allocation applied.
                    postResult(
                        BundleFactory.bundleOf("single.travel.time" to entryState.travelTimeEntry),
                        "result.delete.travel.time.request",
                    )
                    notifyEvent()
                }
            }
            cancelBtn.setOnSingleClick {
                viewModel.notifyEvent()
            }
        }
    }

    override fun onViewReady() {
        with(binding) {
            travelTimeRv.setupVerticalList(
                adapter,
                SpacingDecoration(
                    top = resources.getDimensionPixelSize(R.dimen.dp_8),
                ),
            )
        }
    }

    override fun observeViewModel() {
        // Calling super keeps the base class's observers registered.
        super.observeViewModel()
        viewModel.run {
            entries.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
            allocationChanged.observe(viewLifecycleOwner) {
                binding.saveChangesBtn.isEnabled = it
            }
        }
    }
}
