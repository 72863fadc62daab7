/*
 * Shows a horizontally snapping list of punches next to a child map fragment, and keeps the list,
 * the ViewModel's selection and the map in step. After the view is created, a coroutine in the
 * ViewModel scope is started with the map fragment. The loading LiveData then builds the adapter,
 * punches fills it and indexEvent scrolls it. Snapping the list to an item writes that index back
 * to the ViewModel and asks it to show the punch. Fragment results carrying updated punches are
 * fed back into the ViewModel.
 */
package com.solrolio.view.fragment.map

import app.punch.adapter.PunchAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.PagerSnapHelper
import com.solrolio.R
import com.solrolio.databinding.FragmentSoldaTraBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.listeners.SnapScrollListener
import app.punch2.LoadPunchesCoroutine
import app.punch2.EvsaRiaUpdate
import app.punch2.SoldaTraViewModel
import app.soldatra.ClockInLocationLambda
import app.soldatra.ClockOutLocationLambda
import app.soldatra.ProjectSelectLambda
import app.soldatra.PunchSelectLambda
import app.soldatra.ToggleCheckListener
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.getExtraIfExist
import ui.scrollToItem
import app.ui.setOnSingleClick
import app.ui.setupHorizontalList

@AndroidEntryPoint
class SoldaTraFragment : Hilt_SoldaTraFragment<FragmentSoldaTraBinding>(
    FragmentSoldaTraBinding::inflate
) {
    override val viewModel: SoldaTraViewModel by viewModels()
    /**
     * Assigned only inside the loading observer. The punches observer calls submitList on it, so
     * loading must emit before punches or that call throws UninitializedPropertyAccessException.
     */
    private lateinit var punchAdapter: PunchAdapter

    override fun onPostSetup() {
        // Results posted under this key have their bundle handed to EvsaRiaUpdate along with the
        // ViewModel.
        setFragmentResultListener("key.punches.time.changed") { _, bundle ->
            bundle.getExtraIfExist("key.updated.punches", EvsaRiaUpdate(viewModel))
        }
    }

    override fun setupViews() {
        binding.backBtn.applyTopMarginInsets()

        binding.punchInRV.applyBottomMarginOffset()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding.backBtn.setOnSingleClick {
            viewModel.navigateBack()
        }

        val snapHelper = PagerSnapHelper()

        // Tracks the snapped item so the map shows the matching punch
        val scrollListener = SnapScrollListener(snapHelper) {
            viewModel.selectedIndex = it
            viewModel.showPunchOnMap()
        }

        binding.punchInRV.addOnScrollListener(scrollListener)

        binding.toggleButton.setOnCheckedChangeListener(ToggleCheckListener(this, 0))
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            loading.observe(viewLifecycleOwner) {
                // Every loading emission builds a new adapter and reattaches the list, replacing
                // the previous adapter rather than updating it.
                punchAdapter = PunchAdapter(
                    it,
                    ProjectSelectLambda(this@SoldaTraFragment),
                    PunchSelectLambda(this@SoldaTraFragment, 0),
                    ClockInLocationLambda(this@SoldaTraFragment, 0),
                    ClockOutLocationLambda(this@SoldaTraFragment, 0)
                )

                binding.punchInRV.setupHorizontalList(punchAdapter, PagerSnapHelper())
            }

            punches.observe(viewLifecycleOwner) {
                // Depends on the adapter already created by the loading observer.
                punchAdapter.submitList(it)
            }

            indexEvent.observe(viewLifecycleOwner) {
                binding.punchInRV.scrollToItem(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // The result is nullable if no fragment with that id exists, and it is passed on
            // unchanged.
            val mapFragment = childFragmentManager.findFragmentById(R.id.mapView)

            // The loading runs in the ViewModel's scope, so it is cancelled when the ViewModel is
            // cleared, not when the view is destroyed.
            viewModelScope.launch(block = LoadPunchesCoroutine(this@with, mapFragment))
        }
    }
}
