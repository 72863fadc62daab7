/*
 * Shows a non-cancelable dialog that lists punch overlaps from PunchOverlapViewModel and lets the
 * user delete them. Tapping a row navigates to a delete screen, whose answer returns through the
 * "delete.clock.in.confirmation" fragment result and starts the deletion on a background
 * coroutine. The confirm button sends the view model's deleteCompleted flag back to the caller and
 * fires an event. The list's height and contents are driven by two LiveData streams observed in
 * observeViewModel.
 */
package com.solrolio.view.dialog.overlap

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.bundle.BundleFactory
import com.solrolio.R
import com.solrolio.databinding.DialogPunchOverlapInfoBinding
import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.entity.punch.PunchOverlapUiEntity
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpacingDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import valnelia.PunchOverlapDeleteArgs
import app.punch.adapter.OverlapEvsaRiaAdapter
import punchoverlap.PunchOverlapBundleCompat
import punch.overlap.PunchOverlapViewModel
import punch.overlap.deletePunchOverlap
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.onboarding3.EventViewModel

@AndroidEntryPoint
class PunchOverlapInfoDialogFragment :
    Hilt_PunchOverlapInfoDialogFragment<DialogPunchOverlapInfoBinding>(
        DialogPunchOverlapInfoBinding::inflate
    ) {

    val viewModel by viewModels<PunchOverlapViewModel>()

    override val baseViewModel: EventViewModel
        get() = viewModel

    override fun getTheme(): Int {
        return R.style.LightStatusBarBottomSheetDialog
    }

    override fun onPostViewCreated() {
        // register a result listener
        setFragmentResultListener("delete.clock.in.confirmation") { _, bundle ->

            val confirmed = bundle.getBoolean("key.delete.confirm.result", false)
            // On API 33 and above the punch is read through the compat helper. Older versions read
            // "extra.punch" with the deprecated getParcelable call, where the safe cast turns a
            // parcelable of another type into null.
            @Suppress("DEPRECATION") val punch = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PunchOverlapBundleCompat.getPunchOverlap(bundle) as PunchOverlap?
            } else {
                bundle.getParcelable<Parcelable>("extra.punch") as? PunchOverlap
            }
            // Deletion needs all three conditions. A missing confirm key defaults to false, so an
            // incomplete result deletes nothing. A delete already in progress blocks a second one.
            if (viewModel.isLoading().not() && confirmed && punch != null) {
                // The work runs in viewModelScope on Dispatchers.Default, so it is tied to the
                // view model rather than to this dialog's view.
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.deletePunchOverlap(punch)
                }
            }

            Unit
        }
    }

    /**
     * Returning false stops back presses and outside taps from dismissing the dialog.
     */
    override fun getCancelable(): Boolean {
        return false
    }

    override fun setupWindow() {
        super.setupWindow()

        binding!!.confirmButton.setOnSingleClick {
            // deleteCompleted is read at click time, so the caller receives whatever value the
            // view model holds at that moment.
            viewModel.postResult(
                BundleFactory.create("key.delete.complete.result" to viewModel.deleteCompleted),
                "delete.clock.in.completed"
            )
            viewModel.notifyEvent()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.paddingPixelsLiveData.observe(viewLifecycleOwner) {
            // The emitted value is used directly as the list's height in pixels. requestLayout is
            // needed for the changed height to take effect.
            binding!!.punchOverlapRV.layoutParams.height = it
            binding!!.punchOverlapRV.requestLayout()
        }

        viewModel.overlapsLiveData.observe(viewLifecycleOwner) { overlaps ->
            adapter.submitList(overlaps)
        }
    }

    /**
     * The adapter is created at construction, so it already exists when onPreViewCreated attaches
     * it to the list.
     */
    val adapter = OverlapEvsaRiaAdapter(::onClickDeleteOverlap)

    private fun onClickDeleteOverlap(overlap: PunchOverlapUiEntity) {
        // The navigation arguments carry both the original overlap entity and the punch converted
        // from it.
        val direction = PunchOverlapDeleteArgs(
            overlap.original.toPunch(),
            overlap.original
        )
        viewModel.navigateTo(direction)
    }

    override fun onPreViewCreated() {
        binding!!.punchOverlapRV.setupVerticalList(
            adapter = adapter,
            decoration = SpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.punch_popup_page_margin_22dp),
                resources.getDimensionPixelSize(R.dimen.punch_popup_page_margin_22dp),
                5
            )
        )
    }
}
