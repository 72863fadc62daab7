/*
 * Shows the editable list of profile industries as a three-column grid fed by
 * IndustrySelectionViewModel, plus a free-text field for one extra industry that appears only
 * while hasOtherSelected is true. Typing and pressing next both call updateSelectedIndustries, and
 * next then saves through updateIndustries. observeViewModel pushes the list, the field's
 * visibility and text, keyboard requests and the next button's enabled state back onto the views.
 */
package com.solrolio.view.fragment.profile.edit

import app.industry2.IndustryAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.solrolio.databinding.FragmentEditIndustryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.profile.edit.IndustriesEditClickListener
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick
import app.ui.setOnTextChanged
import app.ui.showKeyboard
import app.account.IndustrySelectionViewModel
import app.account.updateIndustries

@AndroidEntryPoint
class IndustriesEditFragment : Hilt_IndustriesEditFragment<FragmentEditIndustryBinding>(
    FragmentEditIndustryBinding::inflate
) {

    override val viewModel by viewModels<IndustrySelectionViewModel>()

    /**
     * Built on first access and held by the fragment, so one adapter instance serves every view
     * this fragment creates.
     */
    private val adapter by lazy {
        val action = IndustriesSubmitAction(this)
        IndustryAdapter(action)
    }

    override fun setupViews() {
        binding.apply {
            backBtnCard.applyTopMarginInsets()
            nextBtnCard.applyBottomMarginOffset()
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        binding.apply {
            addButton.setOnClickListener(IndustriesEditClickListener(this@IndustriesEditFragment))

            otherEditText.setOnTextChanged { char ->
                // Entries of two characters or fewer count as no other industry
                viewModel.otherIndustry = if (char.length <= 2) null else char
                // Recomputes the selection on every keystroke, so "ab" clears the extra industry
                // at once and "abc" adds it.
                viewModel.updateSelectedIndustries()
            }

            backBtnCard.setOnSingleClick {
                viewModel.navigateBack()
            }

            nextBtnCard.setOnSingleClick {
                // Recomputed again before saving, so the save reflects the current state even when
                // no text change fired.
                viewModel.updateSelectedIndustries()
                // The save runs in the view model's scope, so it is not cancelled when the
                // fragment's view is destroyed.
                viewModel.viewModelScope.launch {
                    updateIndustries(viewModel)
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.apply {
            industryItems.observe(viewLifecycleOwner) { items ->
                adapter.submitList(items)
            }
            hasOtherSelected.observe(viewLifecycleOwner) { visible ->
                binding.otherInputLayout.isVisible = visible
            }
            // Each emission of closeEvent focuses the free-text field and opens the keyboard.
            closeEvent.observe(viewLifecycleOwner) {
                binding.otherEditText.showKeyboard(viewLifecycleOwner)
            }
            otherText.observe(viewLifecycleOwner) { text ->
                binding.otherEditText.setText(text)
            }
            canSave.observe(viewLifecycleOwner) { enabled ->
                binding.nextBtnCard.isEnabled = enabled
            }
        }
    }

    override fun setupBindings() {
        binding.recycler.apply {
            layoutManager = GridLayoutManager(context, 3).apply {
                // With auto-measure off, the layout manager does not measure children to size the
                // RecyclerView.
                isAutoMeasureEnabled = false
            }
            this.adapter = this@IndustriesEditFragment.adapter
        }
        // The view is captured in a local so the observer does not reach through binding during
        // destruction.
        val recycler = binding.recycler
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The adapter outlives each view, so it is detached here to stop it keeping the
                // destroyed RecyclerView attached.
                recycler.adapter = null
            }
        })
    }
}
