/*
 * Shows an integration's projects as a checkable list, with a status dropdown, a select-all toggle
 * and a done button, all backed by IntegrationViewModel2. Views come from BindingInflater through
 * the Hilt base class, which calls the setup and observe hooks. LiveData observers push view-model
 * state into the views, and click handlers write back into the view model's mutable fields. The
 * select-all flag is kept in the view model's loading value, so the toggle's look follows it
 * through the loading observer.
 */
package com.solrolio.view.fragment.syncProjects

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.adapters.ProjectListAdapter
import app.adapters.SingleChoiceAdapter
import com.solrolio.R
import com.solrolio.databinding.FragmentSyncSolroLioProjectListBinding
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpacingDecoration
import app.integration.IntegrationViewModel2
import app.integration.SyncSelectedProjectsLambda
import kotlinx.coroutines.launch
import ui.sync.SolroLioProjectItemClickListener
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.widget.DropDownTextView

@AndroidEntryPoint
class SyncSolroLioProjectListFragment :
    Hilt_SyncSolroLioProjectListFragment<FragmentSyncSolroLioProjectListBinding>(BindingInflater) {

    override val viewModel: IntegrationViewModel2 by viewModels()
    /**
     * Assigned only inside the statusOptions observer and replaced on each emission; reading it
     * before the first emission throws UninitializedPropertyAccessException.
     */
    lateinit var dropDownAdapter: SingleChoiceAdapter

    /**
     * Built on first access, from setupBindings or the integrations observer; the toggle listener
     * receives this fragment.
     */
    private val projectAdapter by lazy {
        ProjectListAdapter(SolroLioProjectToggle(this))
    }

    override fun setupViews() = binding.run {
        backBtn.applyTopMarginInsets()
        doneBtn.applyBottomMarginInset()
    }

    override fun setupWindowInsets() = binding.run {
        super.setupWindowInsets()
        searchInput.onItemClickListener =
            SolroLioProjectItemClickListener(this@SyncSolroLioProjectListFragment)
        // Flips the select-all state and applies it to every project
        selectBtn.setOnSingleClick {
            // A null flag stays null, and the map then sets isChecked false on every project
            // because null == true is false; a false flag becomes true and checks all of them.
            viewModel.mutableLoading.value = viewModel.mutableLoading.value?.not()
            viewModel.mutableIntegrations.value = viewModel.mutableIntegrations.value?.map {
                it.copy(isChecked = viewModel.mutableLoading.value == true)
            }
        }

        doneBtn.setOnSingleClick {
            when {
                // A null list counts as 0 and goes to onDoneClicked; with at least one checked
                // project the sync runs in the view model's scope, so it is not cancelled with the
                // view.
                viewModel.mutableIntegrations.value?.count { it.isChecked } ?: 0 >= 1 -> {
                    viewModel.viewModelScope.launch {
                        SyncSelectedProjectsLambda(viewModel)(this)
                    }
                }

                else -> {
                    viewModel.onDoneClicked()
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.statusOptions.observe(viewLifecycleOwner) { projectStatuses ->
            dropDownAdapter = SingleChoiceAdapter(requireContext(), projectStatuses.toMutableList())

            dropDownAdapter.apply {
                selectedPosition = 0
                notifyDataSetChanged()
            }

            binding.searchInput.apply {
                if (this is DropDownTextView) {
                    setAdapter(dropDownAdapter)
                    // first() throws on an empty status list; passing false sets the text without
                    // filtering the dropdown.
                    setText(projectStatuses.first(), false)
                }
            }
        }

        viewModel.integrations.observe(viewLifecycleOwner) {
            projectAdapter.submitList(it)
        }

        viewModel.syncing.observe(viewLifecycleOwner) {
            binding.searchBar.root.visibility =
                if (it) View.VISIBLE else View.GONE
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // The button mode mirrors the flag that the select-all click flips.
            binding.selectBtn.selectedMode = it
        }
    }

    override fun setupBindings() = binding.run {
        projectRV.setupVerticalList(
            projectAdapter,
            SpacingDecoration(0, resources.getDimensionPixelSize(R.dimen.spacing_2))
        )
    }
}
