/*
 * Runs a shared create/edit project form and fills its footer's additionalOptionsLL with a child
 * binding supplied by each subclass. Clicks and text edits in the header, footer and content
 * bindings are passed to ProjectScreenViewModel, and the view model's LiveData sets texts, hints,
 * chips, visibility and snackbars back on those views. Answers from other screens (selected users,
 * delete confirmation, location) come in through fragment result listeners keyed by string names.
 * childBinding works only between onCreateView and onDestroyView. enableAdjustResize is called on
 * start, and the soft input mode is set to SOFT_INPUT_ADJUST_NOTHING on stop.
 */
package com.solrolio.view.fragment.addEditProject

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.solrolio.R
import com.solrolio.databinding.FragmentCreateEditProjectBaseBinding
import com.solrolio.entity.location.Location
import com.solrolio.entity.user.BaseUser
import com.solrolio.view.fragment.base.BaseFragment
import app.navigation.actions2.ActionHomeHostFragmentToDeleteProjectDialog
import app.project.editor.ProjectScreenViewModel
import app.camera.TooltipFactory
import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.enableAdjustResize
import app.ui.getExtraIfExist
import app.ui.setVisibleOrGone
import app.ui.setErrorState
import com.google.android.material.chip.Chip
import app.ui.setOnSingleClick
import app.ui.setOnTextChanged
import app.ui.setNullableStringResOrHide
import app.ui.showStatusSnackbar

/**
 * The suppression covers the cast of the parcelable array to Array<BaseUser>. childBindingFactory
 * is called with (inflater, container, false), and the view it returns is added to the footer by
 * this class.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseCreateEditProjectFragment<CB: ViewBinding>(
    val childBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> CB,
) : BaseFragment<FragmentCreateEditProjectBaseBinding>(FragmentCreateEditProjectBaseBinding::inflate) {
    /**
     * viewModels() scopes the view model to this fragment, so every subclass shares its state only
     * with its own instance.
     */
    override val viewModel: ProjectScreenViewModel by viewModels()
    protected val tooltips = TooltipFactory

    final override fun onPostSetup() {
        // The view model is not called if the key is missing or the array is null.
        setFragmentResultListener("result.selected.users") { _, bundle ->
            if(bundle.containsKey("key.selected.base.users")) {
                // On API 33 and newer the class-typed getter is used, and on older versions the
                // deprecated untyped one.
                val parcelables: Array<out Parcelable>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArray("key.selected.base.users", BaseUser::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArray("key.selected.base.users")
                }
                val selectedUsers = parcelables as Array<BaseUser>?
                selectedUsers?. let { listUser ->
                    viewModel.processSelectedUsers(listUser.toList())
                }
            }
        }

        // This result comes from the dialog opened by deleteBtn, so a deletion needs that button
        // click and a confirmation.
        setFragmentResultListener("delete.project.confirmation") { _, bundle ->
            val result = bundle.getBoolean("key.delete.confirm.result")
            if(result) {
                // A missing project_id becomes an empty string, and that string is still passed to
                // deleteProject.
                val projectId = bundle.getString("project_id", "")
                viewModel.deleteProject(projectId)
            }
        }

        setFragmentResultListener("result.location") { _, bundle ->
            bundle.getExtraIfExist<Location>("location", viewModel::onLocationReceived)
        }
    }

    /**
     * Applies insets: top padding on the header and bottom margin on the content's root.
     */
    final override fun setupViews() = with(binding) {
        headerView.applyTopPaddingInsets()
        contentBinding.root.applyBottomMarginInset()
    }

    /**
     * Apart from the base call, this method only installs listeners that forward input to the view
     * model.
     */
    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.apply {
            headerView.setOnBackBtnClickListener { viewModel.onBackClicked() }
            footerBinding.projectNameTIE.setOnTextChanged { viewModel.onNameTextChanged(it) }
            footerBinding.projectAddressTIE.setOnTextChanged { viewModel.onAddressTextChanged(it) }
            footerBinding.editClockInLocationTV.setOnSingleClick { viewModel.openLocation() }
            footerBinding.infoIV.setOnSingleClick {
                tooltips.createTooltip(requireContext(), viewLifecycleOwner, R.string.tooltip_assign_to_project_permission)
                    .showAlignBottom(footerBinding.infoIV, 0, 6)
            }
            footerBinding.assignEmployeesBtn.setOnSingleClick { viewModel.onAssignEmployeesClick() }
            footerBinding.assignEmployeesChipGroup.chipItemClick = { viewModel.onCloseChipClick(it) }
            footerBinding.assignEmployeesChipGroup.onManageClick = { viewModel.onAssignEmployeesClick() }
            footerBinding.optionalLabelTV.setOnSingleClick { viewModel.onAutoClockInToggled() }
            footerBinding.removeAllTV.setOnSingleClick { viewModel.onCancelledEmployeeSelection() }
            footerBinding.preventAutoClockInToggle.onToggleChanged = { viewModel.onAutoClockInDisabledToggled() }
            // prepareSave runs on every click, but saveProject runs only if isAutoClockInEnabled
            // returns true afterwards; otherwise the click only prepares the save.
            contentBinding.actionBtn.setOnSingleClick {
                viewModel.prepareSave()
                if(viewModel.isAutoClockInEnabled())
                    viewModel.saveProject()
            }
            // The delete dialog opens only when both the project and its _id are non-null;
            // otherwise the click does nothing.
            contentBinding.deleteBtn.setOnSingleClick {
                viewModel.getProject()?._id?.let { projectId ->
                    viewModel.navigateTo(ActionHomeHostFragmentToDeleteProjectDialog(projectId))
                }
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so no callback touches the bindings after the
     * view is destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            val toolbar = binding.headerView
            val layout = binding.footerBinding
            val contentLayout = binding.contentBinding

            titleResId.observe(viewLifecycleOwner) { resId -> toolbar.setTitleRes(resId) }
            subtitleResId.observe(viewLifecycleOwner) { resId -> layout.projectNameLabelTV.setText(resId) }
            actionResId.observe(viewLifecycleOwner) { resId -> layout.projectNameTIE.setHint(resId) }
            projectName.observe(viewLifecycleOwner) { text ->layout.projectNameTIE.setText(text) }
            hintResId.observe(viewLifecycleOwner) { resId -> layout.projectAddressLabelTV.setText(resId) }
            helperResId.observe(viewLifecycleOwner) { resId -> layout.projectAddressTIE.setHint(resId) }
            addressText.observe(viewLifecycleOwner) { text ->layout.projectAddressTIE.setText(text) }
            addressErrorResId.observe(viewLifecycleOwner) { resId -> layout.addressErrorText.setNullableStringResOrHide(resId) }
            addressError.observe(viewLifecycleOwner) { isInvalid -> layout.projectAddressTIL.setErrorState(isInvalid) }
            isUpdateScenario.observe(viewLifecycleOwner) { isUpdate -> isEditClockInAreaVisible(isUpdate) }
            // Null entries are dropped before the users are turned into chips.
            assignedUserChips.observe(viewLifecycleOwner) { users -> layout.assignEmployeesChipGroup.addUserChips(users.filterNotNull()) }
            // Each emission adds a new Chip with an optional icon and does not remove earlier
            // ones; only resetEvent clears the group.
            warningRes.observe(viewLifecycleOwner) { (textRes, iconRes) ->
                val chipGroup = layout.assignEmployeesChipGroup
                val text = chipGroup.resources.getString(textRes)
                val icon = iconRes?.let { ResourcesCompat.getDrawable(chipGroup.resources, it, chipGroup.context.theme) }
                chipGroup.addView(Chip(chipGroup.context).apply { this.text = text; chipIcon = icon })
            }
            resetEvent.observe(viewLifecycleOwner) { layout.assignEmployeesChipGroup.removeAllViews() }
            // Removes the chip whose tag equals the emitted userId; if no chip has that tag,
            // nothing changes.
            messageEvent.observe(viewLifecycleOwner) { userId -> layout.assignEmployeesChipGroup.run { findViewWithTag<View>(userId)?.let { removeView(it) } } }
            assignedPresent.observe(viewLifecycleOwner) { visibility -> layout.assignedEmployeesCV.setVisibleOrGone(visibility) }
            autoClockInEnabled.observe(viewLifecycleOwner) { visibility -> layout.additionalOptionsLL.setVisibleOrGone(visibility) }
            assignedUsersEmpty.observe(viewLifecycleOwner) { visibility -> layout.assignEmployeesBtn.setVisibleOrGone(visibility) }
            employeesPresent.observe(viewLifecycleOwner) { visibility -> layout.removeAllTV.setVisibleOrGone(visibility) }
            // The icon goes in the end position, and the zeros leave the other three positions
            // empty.
            autoClockInIcon.observe(viewLifecycleOwner) { iconRes -> layout.optionalLabelTV.setCompoundDrawablesWithIntrinsicBounds(0,0,iconRes, 0) }
            autoClockInDisabled.observe(viewLifecycleOwner) { state -> layout.preventAutoClockInToggle.setState(state) }
            actionButtonText.observe(viewLifecycleOwner) { state -> contentLayout.actionBtn.setText(state) }
            toolbarResId.observe(viewLifecycleOwner) { state -> contentLayout.deleteBtn.setText(state) }
            isEditScenario.observe(viewLifecycleOwner) { visibility -> contentLayout.deleteBtn.setVisibleOrGone(visibility) }
            // projectName is the format argument for the title string, and labelId is used
            // unformatted.
            headerState.observe(viewLifecycleOwner) { (labelId, titleId, projectName) ->
                val label = getString(labelId)
                val title = getString(titleId, projectName)
                showStatusSnackbar(label, title, false)
            }
        }
    }

    /**
     * Holds the child binding; it is null before onCreateView and after onDestroyView, so
     * childBinding throws there.
     */
    private var binding2: CB? = null
    /** The subclass's own part of the form, inside the footer's additionalOptionsLL. */
    protected val childBinding: CB get() = binding2!!
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base call comes first so that binding exists before the child view is added to it.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the child is attached to additionalOptionsLL below, not
        // to container.
        binding2 = childBindingFactory(layoutInflater, container, false)
        binding.footerBinding.additionalOptionsLL.addView(binding2!!.root)
        return binding.root
    }

    final override fun onStart() {
        super.onStart()
        enableAdjustResize()
    }

    final override fun onStop() {
        super.onStop()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    final override fun onDestroyView() {
        // Cleared so the fragment does not keep the child views after its view is gone.
        binding2 = null
        super.onDestroyView()
    }

    /**
     * When visible, the address input's end padding is set to leave room for the location label;
     * when hidden, it is reset to the project_address_padding dimension.
     */
    private fun isEditClockInAreaVisible(visible: Boolean) = binding.footerBinding.apply {
        editClockInLocationTV.setVisibleOrGone(visible)
        if(visible) {
            // reserve end padding for the location label once it has been laid out
            editClockInLocationTV.doOnLayout {
                // Measured after layout because the width is zero before it. For example, width
                // 120 with start and end margins of 8 each gives end padding 136 px.
                projectAddressTIE.updatePaddingRelative(end = it.width + it.marginEnd + it.marginStart)
            }
        }
        else projectAddressTIE.updatePaddingRelative(end = resources.getDimensionPixelSize(R.dimen.project_address_padding))
    }
}
