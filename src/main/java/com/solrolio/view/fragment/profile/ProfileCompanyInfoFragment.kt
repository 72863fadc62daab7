/*
 * Shows the company profile as a list of rows and turns taps on those rows into view-model
 * actions, navigation, analytics events and head-office or pay-period updates. The adapter is
 * built once with the fragment, and every listener it is given works through viewModel. LiveData
 * from the view model then drives the list contents, the date picker, single-row refreshes and a
 * tooltip. Results from other screens arrive through string-keyed fragment result listeners; each
 * one updates the company, launches a coroutine on the view model's scope, or navigates.
 */
package com.solrolio.view.fragment.profile

import profile.adapter.ProfileAdapter
import analytics.AnalyticsEvent
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.solrolio.databinding.FragmentProfileCompanyInfoBinding
import com.solrolio.entity.project.Project
import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.entity.request.UpdateProjectRequest
import com.solrolio.enums.HeadOfficeSetupType
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.PayPeriod
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.ViewMode
import com.solrolio.enums.project.ProjectScreenScenario
import com.google.android.material.datepicker.MaterialDatePicker
import common.UpdateCompanyAddressAction
import app.profile3.CompanyInfoClickAction
import app.profile3.CompanyProfileViewModel
import app.profile3.DatePickerSetupAction
import app.profile3.PayPeriodChangeAction
import app.profile3.HeadOfficeSetupNavigation
import app.profile3.UpdateHeadOfficeCoroutine
import app.profile3.UpdatePayPeriodCoroutine
import app.ui.base.OpenCompanyQrCodeAction
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.launch
import app.navigation.profile.ActionProfileCompanyInfoFragmentToCreateEditHeadOfficeFragment
import app.navigation.profile.ActionProfileCompanyInfoFragmentToSetupPayPeriodFragment
import app.navigation.profile.DateSelectionListener
import app.navigation.profile.PayPeriodStartLambda
import app.camera.TooltipFactory
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList
import app.ui.signal
import app.settings.adapter.ProfileRowViewHolder
import androidx.appcompat.content.res.AppCompatResources

/** Edit company details. */
@AndroidEntryPoint
class ProfileCompanyInfoFragment : Hilt_ProfileCompanyInfoFragment<FragmentProfileCompanyInfoBinding>(
    FragmentProfileCompanyInfoBinding::inflate
) {
    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes and
     * view recreation.
     */
    override val viewModel: CompanyProfileViewModel by viewModels()

    /**
     * Created with the fragment rather than the view, so it outlives a rebuilt view; the list
     * observer resubmits items to it each time a new view is observed. Several listeners go
     * through runWhenOnline, while the pay period, info and view mode listeners navigate directly.
     */
    private val profileAdapter: ProfileAdapter = ProfileAdapter(
        companyClickListener = {
            viewModel.runWhenOnline(OpenCompanyQrCodeAction(viewModel, 0))
        },
        headOfficeClickListener = {
            viewModel.runWhenOnline(UpdateCompanyAddressAction(viewModel, 1))
        },
        datePickerClickListener = {
            viewModel.runWhenOnline(
                DatePickerSetupAction(
                    viewModel
                )
            )
        },
        payPeriodChangeListener = {
            viewModel.runWhenOnline(PayPeriodChangeAction(viewModel, it.first, it.second))
        },
        onCompanyInfoClickListener = {
            viewModel.runWhenOnline(CompanyInfoClickAction(viewModel))
        },
        onPayPeriodClickListener = {
            viewModel.navigateTo(ActionProfileCompanyInfoFragmentToSetupPayPeriodFragment(null, 0L))
        },
        onInfoCompanyClickListener = {
            val company = viewModel.appPreferences.company
            if (company != null && company.isContentBlock) {
                // The content-block flag picks one of two navigation actions; a null company takes
                // the else branch.
                viewModel.navigateTo(ActionOnlyNavDirections(2131362073))
            } else {
                viewModel.navigateTo(ActionOnlyNavDirections(2131362067))
            }
        },
        onViewModeClickListener = {
            when (it) {
                // SETUP records the analytics event before navigating, EDIT converts the stored
                // head office to a Project, which is null when none exists, and any other mode
                // does nothing.
                ViewMode.SETUP -> {
                    viewModel.analyticsEngine.track(AnalyticsEvent.COMPANY_SET_UP_OFFICE_TAPPED)
                    viewModel.navigateTo(
                        ActionOnlyNavDirections(2131361919)
                    )
                }

                ViewMode.EDIT -> {
                    val headOffice = viewModel.appPreferences.company?.headOffice
                    viewModel.navigateTo(
                        ActionProfileCompanyInfoFragmentToCreateEditHeadOfficeFragment(
                            ProjectScreenScenario.EDIT_HEAD_OFFICE,
                            NavigateTo.DEFAULT,
                            headOffice?.toProject()
                        )
                    )
                }

                else -> Unit
            }
        },
        startOfDayTimeClickListener = {
            viewModel.appPreferences.company?.headOffice?.let { headOffice ->

                if (it) {
                    // `it` is the new toggle state. The whole handler is skipped when there is no
                    // company or head office, so nothing is tracked or sent.
                    viewModel.analyticsEngine.track(AnalyticsEvent.BEG_OF_DAY_TOGGLE_TURNED_ON)
                } else if (!it) {
                    viewModel.analyticsEngine.track(AnalyticsEvent.BEG_OF_DAY_TOGGLE_TURNED_OFF)
                }

                // Carries the head office id and only the start-of-day flag.
                val updateProjectRequest = UpdateProjectRequest(
                    headOffice._id,
                    isHeadOfficeStartDayClockInEnabled = it
                )
                // Launched on viewModelScope rather than the view's lifecycle, so the update keeps
                // running if the view is destroyed while it is in flight.
                viewModel.viewModelScope.launch {
                    UpdateHeadOfficeCoroutine(viewModel, updateProjectRequest)()
                }
            }
        },
        breakEndOfDayTimeClickListener = {
            viewModel.appPreferences.company?.headOffice?.let { headOffice ->

                if (it) {
                    viewModel.analyticsEngine.track(AnalyticsEvent.END_OF_DAY_TOGGLE_TURNED_ON)
                } else if (!it) {
                    viewModel.analyticsEngine.track(AnalyticsEvent.END_OF_DAY_TOGGLE_TURNED_OFF)
                }

                // Same shape as the start-of-day request, but only the end-of-day flag is set.
                val updateProjectRequest = UpdateProjectRequest(
                    headOffice._id,
                    isHeadOfficeEndDayClockOutEnabled = it
                )
                viewModel.viewModelScope.launch {
                    UpdateHeadOfficeCoroutine(viewModel, updateProjectRequest)()
                }
            }
        },
        onDetailedTooltip = {
            viewModel.navigateBackEvent.signal()
        },
    )

    private val balloonFactory = TooltipFactory

    /**
     * Built on first use, which needs the fragment attached for requireContext, and bound to the
     * fragment, so it outlives a rebuilt view. That first use comes from the tooltip observer.
     */
    private val balloon by lazy {
        balloonFactory.createTooltip(
            requireContext(),
            this@ProfileCompanyInfoFragment,
            2132017240
        )
    }

    override fun setupListeners() {
        // Handles the answer from the pay period confirmation screen. A confirmed result saves the
        // approved period, and a declined one redraws the pay period row.
        setFragmentResultListener("confirm.pay.plan") { _, bundle ->
            if (bundle.getBoolean("key.action.confirm.result")) {
                // The typed getSerializable overload exists only from API 33, so older versions
                // cast instead. A missing or wrong-typed value ends the listener without any
                // change.
                val payPeriod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("pay_period_approved", PayPeriod::class.java)
                } else {
                    bundle.getSerializable("pay_period_approved") as? PayPeriod
                } ?: return@setFragmentResultListener

                // The mutated company is assigned back to the preference before the server update
                // starts. With no stored company, nothing is saved or sent.
                viewModel.appPreferences.company?.also { company ->
                    company.payPeriod = payPeriod
                    viewModel.appPreferences.company = company

                    viewModel.viewModelScope.launch {
                        UpdatePayPeriodCoroutine(viewModel, payPeriod)()
                    }
                }
            } else {
                // Finds the pay period row's position and posts it to messageEvent. For example,
                // if that row sits at index 3, the observer calls notifyItemChanged(3), so the row
                // is rebound from the unchanged list data. A missing list or row ends the
                // listener.
                val items = viewModel.profileItemsLiveData.value
                    ?: return@setFragmentResultListener
                val payPeriodItem = items.firstOrNull { it.type == ProfileItemType.PAY_PERIOD }
                    ?: return@setFragmentResultListener
                viewModel.messageEvent.value = items.indexOf(payPeriodItem)
            }
        }

        // A missing key falls back to the default passed here, and the update is still sent.
        setFragmentResultListener("selected_timezone_result") { _, bundle ->
            val result = bundle.getString("time.zone", "")
            viewModel.updateCompany(UpdateCompanyRequest(timezone = result))
        }
        setFragmentResultListener("setup.head.office.result") { _, bundle ->
            val setupType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("setup.head.office.key", HeadOfficeSetupType::class.java)
            } else {
                bundle.getSerializable("setup.head.office.key") as? HeadOfficeSetupType
            } ?: return@setFragmentResultListener
            // The setup type decides what happens next inside HeadOfficeSetupNavigation, run on
            // the view model's scope.
            viewModel.viewModelScope.launch {
                HeadOfficeSetupNavigation(setupType, viewModel)()
            }
        }
        // A project picked on another screen opens the head office editor in create mode,
        // prefilled with that project; a missing project does nothing.
        setFragmentResultListener("key.select.project") { _, bundle ->
            val project = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("key.select.project", Project::class.java)
            } else {
                bundle.getParcelable<Parcelable>("key.select.project") as? Project
            } ?: return@setFragmentResultListener
            viewModel.navigateTo(
                ActionProfileCompanyInfoFragmentToCreateEditHeadOfficeFragment(
                    ProjectScreenScenario.CREATE_HEAD_OFFICE, NavigateTo.DEFAULT, project
                )
            )
        }

    }

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
        binding.recyclerView.applyBottomPaddingInsets()
    }

    override fun setupBackButton() {
        super.setupBackButton()
        // Runs after the base setup, then routes the toolbar back button to onRetryClicked on the
        // view model.
        binding.toolbar.setOnBackBtnClickListener { viewModel.onRetryClicked() }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.profileItemsLiveData.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's list, so the rows shown always mirror the
            // latest view-model value.
            profileAdapter.submitList(it)
        }

        viewModel.dateSelectedEvent.observe(viewLifecycleOwner) {
            // The event carries a pair: calendar constraints and the initial selection for the
            // picker.
            val (constraints, selection) = it
            val pickerBuilder = MaterialDatePicker.Builder.datePicker()
            pickerBuilder.setTitleText(2132018480)
            pickerBuilder.setCalendarConstraints(constraints)
            pickerBuilder.setSelection(selection)
            val newPicker = pickerBuilder.build()
            newPicker.show(childFragmentManager, MaterialDatePicker::class.java.canonicalName)
            // Attached after show, which still precedes any user click. The chosen date is handed
            // on through PayPeriodStartLambda.
            newPicker.addOnPositiveButtonClickListener(
                DateSelectionListener(PayPeriodStartLambda(0, this@ProfileCompanyInfoFragment))
            )
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            // The value is an adapter position, as posted by the declined pay period branch above.
            profileAdapter.notifyItemChanged(it)
        }


        viewModel.navigateBackEvent.observe(viewLifecycleOwner) {

            // Shows the tooltip on the end-of-day toggle of the visible head office row
            val recyclerView = binding.recyclerView

            val targetType = ProfileItemType.HEAD_OFFICE
            val tooltip = balloon

            // Only children currently attached to the RecyclerView are checked. If the head office
            // row is scrolled off screen, no tooltip appears.
            for (index in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(index)
                val viewHolder = recyclerView.getChildViewHolder(child) as? ProfileRowViewHolder
                // Rows are matched by identity between their view tag and the enum constant; the
                // loop stops at the first match.
                if (viewHolder != null && viewHolder.itemView.tag === targetType) {
                    val itemView = viewHolder.binding.secondToggle
                    tooltip.showAlignTop(itemView, -160, 2)
                    break
                }
            }
        }
    }

    override fun setupBindings() {
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        AppCompatResources.getDrawable(requireContext(), 2131231862)?.also {
            dividerItemDecoration.setDrawable(it)
        }
        binding.recyclerView.setupVerticalList(
            profileAdapter,
            dividerItemDecoration
        )

        // With no item animator, notifyItemChanged rebinds the row in place without a change
        // animation.
        binding.recyclerView.itemAnimator = null
    }
}
