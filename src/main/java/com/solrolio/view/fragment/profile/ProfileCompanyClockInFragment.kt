/*
 * Shows a profile screen that lists company clock-in items and lets the user pick a clock-in
 * method. Tapping an item asks the view model to open the method dialog in default mode. Dialog
 * results come back through string-keyed fragment result listeners and go to the view model. The
 * view model's items feed the adapter, so the list only changes through the view model.
 */
package com.solrolio.view.fragment.profile

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentProfileCompanyClockInBinding
import com.solrolio.enums.ClockInMethodDialogMode
import com.solrolio.enums.PunchInType
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.profile.ToClockInMethodDialogDirections
import profile.adapter.ProfileAdapter
import app.profile3.ClockInMethodViewModel
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.getExtraIfExist
import app.ui.setupVerticalList

@AndroidEntryPoint
class ProfileCompanyClockInFragment :
    Hilt_ProfileCompanyClockInFragment<FragmentProfileCompanyClockInBinding>(FragmentProfileCompanyClockInBinding::inflate) {
    override val viewModel by viewModels<ClockInMethodViewModel>()

    /**
     * The click lambda reads viewModel only when an item is tapped, so it can be built as a field
     * before the fragment is attached.
     */
    private val adapter = ProfileAdapter(onClockInClick = {
        viewModel.navigateTo(
            ToClockInMethodDialogDirections(it, ClockInMethodDialogMode.DEFAULT)
        )
    })

    override fun registerResultListeners() {
        setFragmentResultListener("result.company.clock.in.method") { _, bundle ->
            bundle.getExtraIfExist<PunchInType>("key.company.clock.in.method") {
                viewModel.onClockInMethodSelectionDialogResult(it)
            }
        }

        setFragmentResultListener("confirm.company.clock.in.type.change") { _, bundle ->
            if (bundle.getBoolean("key.action.confirm.result")) {
                bundle.getExtraIfExist<PunchInType>(
                    "key.company.clock.in.type.change"
                ) {
                    viewModel.onDialogResult(it)
                }
            }
        }
    }

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
        binding.recyclerView.applyBottomPaddingInsets()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.toolbar.setOnBackBtnClickListener { viewModel.navigateBack() }
    }

    override fun observeState() {
        super.observeState()
        // Uses the view's lifecycle, so updates stop when the view is destroyed while the fragment
        // lives on.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun setupRecyclerView() {
        with(binding.recyclerView) {
            setupVerticalList(
                adapter = this@ProfileCompanyClockInFragment.adapter
            )
        }
    }
}
