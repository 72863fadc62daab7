/*
 * Shows an employee's role and lets the user assign or change it, all through
 * EmployeeProfileViewModel. Tapping a role card calls prepareRoleSelection, asks roleProvider for
 * the assignable roles and navigates to an assign-role bottom sheet. The chosen role comes back as
 * a fragment result and is passed to onRoleChanged. The observers then redraw the role
 * description, the card visibility and a rebuilt list of per-config switches, whose toggles reach
 * the view model through roleConfigChanged.
 */
package com.solrolio.view.fragment.employee.employeeProfile

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentEmployeeRoleSettingsBinding
import com.google.android.material.materialswitch.MaterialSwitch
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applyTopPaddingInsets
import app.ui.getExtraIfExist
import com.solrolio.R
import com.solrolio.enums.UserRole
import app.ui.setOnSingleClick
import app.ui.setTextColorRes
import app.userrole.config.UserRoleConfigSwitchListener
import app.navigation.actions.AssignRoleBottomSheetAction
import app.ui.status.StatusIconTextView
import app.core.FontUtils
import app.profile2.EmployeeProfileViewModel

@AndroidEntryPoint
class EmployeeRoleSettingsFragment : Hilt_EmployeeRoleSettingsFragment<FragmentEmployeeRoleSettingsBinding>(FragmentEmployeeRoleSettingsBinding::inflate) {

    override val viewModel: EmployeeProfileViewModel by viewModels()

    override fun onPostSetup() {
        observeRoleChanged()
    }

    private fun observeRoleChanged() {
        // The androidx listener fires once for each result set under this key, and registering
        // again under the same key replaces the earlier listener.
        setFragmentResultListener("key.result.user.role") { _, bundle ->
            bundle.getExtraIfExist<UserRole>("key.user.role") {
                // The role read from the result bundle under "key.user.role" is handed to the view
                // model.
                viewModel.onRoleChanged(it)
            }
        }
    }

    override fun setupViews() {
        binding.toolbar.applyTopPaddingInsets()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.toolbar.setOnBackBtnClickListener {
            viewModel.onRetryClicked()
        }
        binding.chooseRoleCard.setOnSingleClick {
            with(viewModel) {
                prepareRoleSelection()
                // Passes null as the current role, unlike the update card, which passes the
                // selected user's role.
                val roles = roleProvider.getAssignableRoles(null)
                navigate(AssignRoleBottomSheetAction(R.string.assign_role_title, roles))
            }
        }
        binding.updateRoleCard.onUpdateRoleClicked = {
            with(viewModel) {
                prepareRoleSelection()
                val user = selectedUser
                // With no selectedUser, nothing is shown, although prepareRoleSelection has
                // already run.
                if (user != null) {
                    val roles = roleProvider.getAssignableRoles(user.role)
                    navigate(AssignRoleBottomSheetAction(R.string.change_role_title, roles))
                }
            }
        }
        // The bound reference keeps this viewModel instance, so toggles go to the same view model
        // the observers read.
        binding.roleConfigSwitch.roleConfigChanged = viewModel::onRoleConfigChanged
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            // Each emission is destructured into the permission statuses and the role to describe.
            permissionsLiveData.observe(viewLifecycleOwner) { (permissionStatusList, role) ->
                with(binding.roleDescription.binding) {
                    with(messageText) {
                        setText(role.roleName)
                        setTextColorRes(role.roleSecondaryColorRes)
                    }
                    // A null badge leaves the icon showing whatever image it had before.
                    role.roleBadgeRes?.let {
                        iconImage.setImageResource(it)
                    }
                    // Clearing first makes each emission replace the list instead of appending to
                    // the rows already shown.
                    messageLayout.removeAllViews()
                    permissionStatusList.forEach { status ->
                        val statusView = StatusIconTextView(messageLayout.context)
                        with(statusView.binding) {
                            // granted and denied permissions use different icons
                            imageView.setImageResource(if (status.isGranted) 2131231475 else 2131231420)
                            textView.setText(status.permission.titleResId)
                        }
                        messageLayout.addView(statusView)
                    }
                }
            }

            primaryAvailabilityLiveData.observe(viewLifecycleOwner) {
                // The choose-role card shows only while this value is true.
                binding.chooseRoleCard.isVisible = it
            }
            secondaryAvailabilityLiveData.observe(viewLifecycleOwner) {
                // A true value opens the same sheet as tapping chooseRoleCard, with no click
                // needed. It is reset once taken, so a recreated view does not open it again.
                if (it) {
                    secondaryAvailabilityLiveData.value = false
                    prepareRoleSelection()
                    val roles = roleProvider.getAssignableRoles(null)
                    navigate(AssignRoleBottomSheetAction(R.string.assign_role_title, roles))
                }
            }
            canEditRolesLiveData.observe(viewLifecycleOwner) {
                binding.updateRoleCard.isVisible = it
            }

            userLiveData.observe(viewLifecycleOwner) {
                binding.updateRoleCard.setUpdateRoleCard(it)
            }

            roleConfigLiveData.observe(viewLifecycleOwner) { configMap ->
                with(binding.roleConfigSwitch) {
                    // The switch list is rebuilt from scratch on every emission, so earlier
                    // switches and their listeners are dropped.
                    removeAllViews()
                    if (configMap.isNotEmpty()) {
                        addView(createRowLayout())

                        // Separator rows come before each switch but not after the last: three
                        // entries give row, switch, row, switch, row, switch, six children in all.
                        configMap.onEachIndexed { index, (type, isEnable) ->

                            val container = FrameLayout(context).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // Each container is tagged with its config type's name, while
                                // every switch carries the same fixed tag.
                                tag = type.name
                                // The blocking view is added before the switch, so the FrameLayout
                                // draws the switch above it.
                                addView(createBlockingView())
                            }

                            val dynamicSwitch = MaterialSwitch(context, null).apply {
                                setText(type.titleResId)
                                typeface = fontUtils.getTypeface(FontUtils.FontType.POPPINS_REGULAR)
                                textSize = 12f
                                tag = "switcher.view"
                                setTextColorRes(2131101000)
                                // The checked state is set before the listener is attached, so
                                // restoring it does not report a change.
                                isChecked = isEnable
                                setPadding(horizontalPaddingPx, 0, horizontalPaddingPx, 0)
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    resources.getDimensionPixelSize(2131165401)
                                ).apply {
                                    setMargins(0, verticalPaddingPx, 0, verticalPaddingPx)
                                }
                                requestLayout()
                                // The listener gets the roleConfigSwitch view and the config type,
                                // so each toggle is tied to its own entry.
                                setOnCheckedChangeListener(UserRoleConfigSwitchListener(this@with, type))
                            }

                            container.addView(dynamicSwitch)

                            addView(container)
                            if (index < configMap.size - 1) {
                                addView(createRowLayout())
                            }
                        }
                    }
                    // Runs even for an empty map, after the switch list has been rebuilt.
                    applyAvailability()
                }
            }
            isAssignedLiveData.observe(viewLifecycleOwner) {
                // The role config card shows only while this value is true.
                binding.roleConfigCard.isVisible = it
            }
            roleConfigMapLiveData.observe(viewLifecycleOwner) {
                // Availability is set separately from the map, so it can change without rebuilding
                // the switches.
                binding.roleConfigSwitch.availability = it
            }
        }
    }
}
