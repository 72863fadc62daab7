/*
 * Binds the budgeted hours, budgeted cost and job code fields to a per-fragment view model, in
 * both directions. In setupWindowInsets, typed text is cleaned and written into view-model inputs,
 * and focus and editor-action listeners are attached. In observeViewModel, LiveData values are
 * pushed back into the fields: text, cursor position, focus, group visibility and the currency
 * label. All observers use viewLifecycleOwner, so they stop when the fragment's view is destroyed.
 */
package com.solrolio.view.fragment.addEditProject

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.viewModels
import com.solrolio.R
import com.solrolio.databinding.FragmentCreateEditProjectBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.setOnTextChanged
import app.ui.setTextIfChanged
import app.ui.setTextWithMaxLength
import app.ui.projectedit.BudgetedCostPaddingListener
import app.ui.projectedit.CreateEditProjectEditorActionListener
import app.ui.projectedit.CreateEditProjectFocusListener
import app.ui.projectedit.ProjectEditorActionListener
import app.ui.projectedit.ProjectFieldFocusListener
import app.project.editor.ProjectScreenViewModel2

@AndroidEntryPoint
class CreateEditProjectFragment :
    Hilt_CreateEditProjectFragment<FragmentCreateEditProjectBinding>(FragmentCreateEditProjectBinding::inflate) {

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access.
     */
    override val viewModel: ProjectScreenViewModel2 by viewModels()

    //////////////////////////////////////////////////////////////////////////
    // Initialisers
    //////////////////////////////////////////////////////////////////////////

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        childBinding.projectBudgetedHoursTIE.apply {
            onFocusChangeListener = CreateEditProjectFocusListener(this@CreateEditProjectFragment)
            setOnTextChanged {
                viewModel.run {
                    // Strip the hours suffix shown in the field before storing the input
                    budgetedHoursInput = it.replace(requireContext().getString(R.string.hours), "").trim()
                }
            }
            setOnEditorActionListener(CreateEditProjectEditorActionListener(this@CreateEditProjectFragment))
        }
        childBinding.projectBudgetedCostTIE.apply {
            onFocusChangeListener = ProjectFieldFocusListener(this@CreateEditProjectFragment)
            // Only commas are removed, so "1,250" is stored as "1250", and any other grouping
            // characters are kept.
            setOnTextChanged { viewModel.budgetedCostInput = it.replace(",", "").trim() }
            setOnEditorActionListener(ProjectEditorActionListener(this@CreateEditProjectFragment))
        }
        // Typing sets jobCode, and the jobCode observer below writes the value back through
        // setTextIfChanged.
        childBinding.projectJobCodeTIE.setOnTextChanged { viewModel.jobCode.value = it }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            budgetedHoursMessage.observe(viewLifecycleOwner) {
                // The text pushed into the hours field is capped at 5 characters; the cost field
                // below is capped at 10.
                childBinding.projectBudgetedHoursTIE.setTextWithMaxLength(it, 5)
            }
            hoursEditRequested.observe(viewLifecycleOwner) {
                // Puts the cursor after the last character; null text gives position 0.
                childBinding.projectBudgetedHoursTIE.setSelection(childBinding.projectBudgetedHoursTIE.text?.length ?: 0)
            }
            costEditRequested.observe(viewLifecycleOwner) {
                childBinding.projectBudgetedHoursTIE.clearFocus()
            }
            canEditBudgetHours.observe(viewLifecycleOwner) {
                // GONE takes the group out of the layout instead of only hiding it.
                childBinding.budgetHoursGroup.visibility = if (it) View.VISIBLE else View.GONE
            }
            budgetedCostMessage.observe(viewLifecycleOwner) {
                childBinding.projectBudgetedCostTIE.setTextWithMaxLength(it, 10)
            }
            showDeleteConfirmation.observe(viewLifecycleOwner) {
                // Puts the cursor at the end of the cost field's text, or at 0 when the text is
                // null.
                childBinding.projectBudgetedCostTIE.setSelection(childBinding.projectBudgetedCostTIE.text?.length ?: 0)
            }
            showNavigateBack.observe(viewLifecycleOwner) {
                childBinding.projectBudgetedCostTIE.clearFocus()
            }
            canEditBudgetCost.observe(viewLifecycleOwner) {
                childBinding.budgetCostGroup.visibility = if (it) View.VISIBLE else View.GONE
            }
            jobCode.observe(viewLifecycleOwner) { childBinding.projectJobCodeTIE.setTextIfChanged(it) }
            currencySymbol.observe(viewLifecycleOwner) { symbol ->
                childBinding.currencyTV.apply {
                    text = symbol
                    // Reserve space at the end of the cost field for the currency label
                    if (isLaidOut && !isLayoutRequested) {
                        // Example: a 40px label with marginStart 8 and marginEnd 4 gives an end
                        // padding of 52. Layout params that are not MarginLayoutParams add 0
                        // margin.
                        childBinding.projectBudgetedCostTIE.updatePaddingRelative(
                            end = width + ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) + ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                        )
                    } else {
                        // Before layout, the label's width is not final, so the padding is left to
                        // a layout-change listener.
                        addOnLayoutChangeListener(
                            BudgetedCostPaddingListener(childBinding)
                        )
                    }
                }
            }
        }
    }
}
