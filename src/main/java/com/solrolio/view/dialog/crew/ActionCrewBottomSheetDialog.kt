/*
 * A bottom sheet for creating or editing a crew: the name field and a selectable employee list
 * fill a draft crew (newCrew) held in CrewDialogViewModel. Each edit calls updateSaveEnabled, so
 * the action button's enabled state follows the draft. The action button posts the draft under a
 * key picked from the dialog type and then calls notifyEvent. View model LiveData supplies the
 * list, the button title, its enabled state and the name text.
 */
package com.solrolio.view.dialog.crew

import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.solrolio.databinding.BsDialogActionCrewBinding
import com.solrolio.entity.id.Id
import com.solrolio.enums.ActionCrewDialogType
import app.crew.dialog.CrewDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.employees.EmployeeListAdapter
import app.ui.applyBottomMarginInset
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.ui.trimmedString

@AndroidEntryPoint
class ActionCrewBottomSheetDialog :
    Hilt_ActionCrewBottomSheetDialog<BsDialogActionCrewBinding>(BsDialogActionCrewBinding::inflate) {

    override val viewModel: CrewDialogViewModel by viewModels()
    private val fullHeight: Boolean = true
    /**
     * fullHeight is fixed at true, so the soft keyboard is always requested.
     */
    override fun shouldShowSoftInput(): Boolean = fullHeight

    private val employeeAdapter = EmployeeListAdapter(
        useAvatarLayout = true,
        onEmployeeClicked = { user ->
            viewModel.run {
                // Toggle the clicked employee's selection, then rebuild the crew's member ids
                val current = users.value?.map { u -> u.copy(isSelected = if (u.id == user.id) !u.isSelected else u.isSelected) }
                users.value = current
                // Ids come from the list after it was reassigned, so they reflect the toggle; with
                // A selected and B not, clicking B gives [Id(A), Id(B)].
                newCrew.users = users.value?.filter { it.isSelected }?.map { Id(it.id) }.orEmpty()
                updateSaveEnabled()
            }
        })

    override fun initViews() {
        binding.root.applyBottomMarginInset()
    }

    override fun onViewReady() {
        binding.run {
            nameET.doAfterTextChanged { str ->
                viewModel.run { newCrew.apply { crewName = str.trimmedString }; updateSaveEnabled() }
            }
            actionBtn.setOnSingleClick {
                viewModel.run {
                    postResult(
                        bundleOf("extra.crew" to newCrew),
                        if (dialogType == ActionCrewDialogType.CREATE_CREW) "key.create.crew.result" else "key.edit.crew.result"
                    )
                    notifyEvent()
                }
            }
            // Cancel calls notifyEvent without posting, so no crew result is delivered.
            cancelBtn.setOnSingleClick { viewModel.notifyEvent() }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            users.observe(this@ActionCrewBottomSheetDialog) { employeeAdapter.submitList(it) }
            actionTitleRes.observe(this@ActionCrewBottomSheetDialog) { binding.actionBtn.text = it?.let(::getString) }
            saveEnabled.observe(this@ActionCrewBottomSheetDialog) { binding.actionBtn.isEnabled = it }
            // setText fires the doAfterTextChanged listener, which writes the trimmed name back
            // into the draft and rechecks the save state.
            crewName.observe(this@ActionCrewBottomSheetDialog) { binding.nameET.setText(it) }
        }
    }

    override fun setupClickListeners() {
        binding.employeeRV.setupVerticalList(employeeAdapter)
    }

}
