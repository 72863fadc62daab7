/*
 * Lists travel time allocation options in a bottom sheet dialog. Entries from the list view model
 * are submitted to a lazily created adapter, which is attached to the RecyclerView in
 * setupClickListeners. Tapping an option runs OptionClickHandler, which posts the chosen type as
 * the dialog result through the same view model.
 */
package com.solrolio.view.dialog.traveltime

import app.traveltime.TravelTimeListViewModel
import app.ui.applyBottomMarginInset
import app.ui.setupVerticalList
import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.DialogSelectTravelTimeAllocationTypeBinding
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpacingDecoration
import travel.time.adapter.TravelTimeAdapter

@AndroidEntryPoint
class SelectTravelTimeBottomSheetDialog :
  Hilt_SelectTravelTimeBottomSheetDialog<DialogSelectTravelTimeAllocationTypeBinding>(
    DialogSelectTravelTimeAllocationTypeBinding::inflate
  ) {

  override val viewModel by viewModels<TravelTimeListViewModel>()
  private val adapter by lazy(LazyThreadSafetyMode.NONE) {
    TravelTimeAdapter(1, OptionClickHandler(viewModel))
  }

  fun getPeekHeight(): Int = 0
  override val skipCollapsed: Boolean
    get() = true

  override fun initViews() {
    binding.rootConstraint.applyBottomMarginInset()
  }

  override fun observeViewModel() {
    super.observeViewModel()

    // Tied to viewLifecycleOwner, so list updates stop once the dialog's view is destroyed.
    viewModel.entries.observe(viewLifecycleOwner) {
      adapter.submitList(it)
    }
  }

  override fun setupClickListeners() {
    binding.travelTimeAllocationTypeRv.apply {
      setupVerticalList(
        this@SelectTravelTimeBottomSheetDialog.adapter,
        SpacingDecoration(
          0,
          resources.getDimensionPixelSize(R.dimen.spacing_s),
          7
        )
      )
    }
  }
}
