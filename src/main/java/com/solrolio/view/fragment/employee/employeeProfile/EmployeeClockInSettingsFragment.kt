/*
 * Shows an employee's clock-in settings as one vertical list: profile rows followed by permission
 * rows. Tapping a clock-in row opens the clock-in method dialog in employee-settings mode. The
 * choice returns as a fragment result, and the bundle and a PunchInTypeSelectedLambda built on the
 * view model go to getExtraIfExist. Two LiveData streams from EmployeeProfileViewModel2 feed the
 * two adapters separately.
 */
package com.solrolio.view.fragment.employee.employeeProfile

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.solrolio.enums.ClockInMethodDialogMode
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEmployeeClockInSettingsBinding
import obnovex.EmployeePermissionDiffCallback
import app.profile2.EmployeeProfileViewModel2
import app.profile2.PunchInTypeSelectedLambda
import app.employees.EmployeePermissionAdapter
import app.navigation.actions.ClockInMethodDialogAction
import profile.adapter.ProfileAdapter
import app.ui.applyTopPaddingInsets
import app.ui.getExtraIfExist
import app.ui.setupVerticalList

@AndroidEntryPoint
class EmployeeClockInSettingsFragment :
    Hilt_EmployeeClockInSettingsFragment<FragmentEmployeeClockInSettingsBinding>(
        ClockInSettingsBindingInflater.INFLATER
    ) {
    override val viewModel by viewModels<EmployeeProfileViewModel2>()

    override fun onPostSetup() {
        // The request key must match the one the dialog sends its result under, or the choice
        // never reaches the view model.
        setFragmentResultListener("result.company.clock.in.method") { _, bundle ->
            bundle.getExtraIfExist(
                "key.company.clock.in.method",
                PunchInTypeSelectedLambda(viewModel)
            )
        }
    }

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        // The toolbar's back button calls onRetryClicked rather than leaving the screen here.
        binding.toolbar.setOnBackBtnClickListener {
            viewModel.onRetryClicked()
        }
    }

    private val adapter = ProfileAdapter(onClockInClick = {
        viewModel.navigateTo(
            ClockInMethodDialogAction(
                it,
                ClockInMethodDialogMode.EMPLOYEE_CLOCK_IN_SETTINGS
            )
        )
    })

    private val secondaryAdapter = EmployeePermissionAdapter(EmployeePermissionDiffCallback())

    /**
     * ConcatAdapter lists every ProfileAdapter row before any permission row.
     */
    private val concatAdapter: ConcatAdapter = ConcatAdapter(adapter, secondaryAdapter)
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            // The adapters are fields and outlive the view, but the observers are bound to
            // viewLifecycleOwner, so updates stop when the view is destroyed.
            profileItemsLiveData.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
            permissionItemsLiveData.observe(viewLifecycleOwner) {
                secondaryAdapter.submitList(it)
            }
        }
    }

    override fun setupBindings() {
        // Links the concatenated adapter to the list, which therefore draws both sources in one
        // scroll.
        binding.recyclerView.setupVerticalList(concatAdapter)
    }
}
