/*
 * Shows a paged list of CompanyCam projects to pick for syncing. Paging load states drive the
 * loading indicator, an empty-list flag and error handling in the view model. The select button
 * flips every project's selection at once. The next button starts the sync only when something is
 * selected. Closing the sync dialog reloads the list.
 */
package com.solrolio.view.fragment.syncProjects

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import app.adapters.SingleChoiceAdapter
import app.integration.IntegrationViewModel
import androidx.navigation.ActionOnlyNavDirections
import app.projectsync.ProjectListAdapter
import com.solrolio.viewModel.base.onChange.OnChange
import app.ui.applyBottomMarginInset
import app.ui.applyTopMarginInsets
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import app.widget.DropDownTextView
import com.solrolio.R
import com.solrolio.databinding.FragmentSyncCompanyCamProjectListBinding
import com.solrolio.datasource.core.PagingSourceError
import decoration.SpacingDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.sync.CompanyCamProjectItemClickListener

class SyncCompanyCamProjectListFragment :
  Hilt_SyncCompanyCamProjectListFragment<FragmentSyncCompanyCamProjectListBinding>(
    FragmentSyncCompanyCamProjectListBinding::inflate
  ) {

  override val viewModel: IntegrationViewModel by viewModels()

  lateinit var dropDownAdapter: SingleChoiceAdapter

  /**
   * Built lazily, so it is created on first use, and the toggle handler gets a reference to this
   * fragment.
   */
  private val adapter by lazy {
    ProjectListAdapter(
      CompanyCamProjectToggle(this)
    )
  }

  override fun onPostSetup() {
    // When the dialog posts a result under this key, the list reloads from its first page.
    setFragmentResultListener("key.sync.project.dialog.close") { _, _ ->
      lifecycleScope.launch {
        adapter.refresh()
      }
    }
  }

  override fun setupViews() = with(binding) {
    //set margin from window insets
    backBtn.applyTopMarginInsets()
    nextBtn.applyBottomMarginInset()
  }

  override fun setupWindowInsets() {
    super.setupWindowInsets()
    binding.apply {
      searchInput.onItemClickListener =
        CompanyCamProjectItemClickListener(this@SyncCompanyCamProjectListFragment)

      selectBtn.setOnSingleClick {
        with(viewModel) {
          // Flips the flag, and a null flag stays null; the line below copies the new value into
          // every selection entry.
          isLoading.value = isLoading.value?.let { !it }

          // If the flag is now true, every project is selected; if it is false or null, every
          // project is cleared.
          selection.selectedProjects.replaceAll { _, _ -> isLoading.value == true }

          // Wraps the selection in a new OnChange so pagingState receives a fresh value.
          pagingState.value = OnChange(selection)
        }
      }

      backBtn.setOnSingleClick { viewModel.navigateBack() }

      nextBtn.setOnSingleClick {
        with(viewModel) {
          // With nothing selected, the sync error string is shown instead of starting the sync.
          if (getSelectedCount() >= 1) viewModelScope.launch { syncProjects() }
          else showInternalError(R.string.sync_projects_error)
        }
      }
    }
  }

  override fun observeViewModel() {
    super.observeViewModel()
    with(viewModel) {
      syncTrigger.observe(viewLifecycleOwner) { type ->
        val items = resources.getStringArray(type).toList()
        dropDownAdapter = SingleChoiceAdapter(requireContext(), items.toMutableList())
        dropDownAdapter.selectedPosition = 0
        dropDownAdapter.notifyDataSetChanged()
        (binding.searchInput as? DropDownTextView)?.apply {
          setAdapter(dropDownAdapter)
          setText(items.first(), false)
        }
      }

      loading.observe(viewLifecycleOwner) { mode -> binding.selectBtn.selectedMode = mode }

      refreshing.observe(viewLifecycleOwner) { visible ->
        binding.searchBar.root.visibility = if (visible) View.VISIBLE else View.GONE
      }

      lifecycleScope.launch {
        // collectLatest cancels the previous submitData when newer paging data arrives.
        pagingFlow.collectLatest { data ->
          adapter.submitData(data)
        }
      }

      lifecycleScope.launch {
        adapter.loadStateFlow.collectLatest { load ->
          with(load) {
            // The loader stays visible while either the first load or a later page is loading.
            if (refresh is LoadState.Loading || append is LoadState.Loading) showLoading() else hideLoading()
            // This is true only when the refresh finished without error and no rows exist, for
            // example when an account has zero projects.
            val isRefreshing =
              refresh !is LoadState.Loading &&
                  append !is LoadState.Loading &&
                  refresh !is LoadState.Error &&
                  append !is LoadState.Error &&
                  refresh is LoadState.NotLoading &&
                  adapter.itemCount == 0
            viewModel.isRefreshing.value = isRefreshing
            (refresh as? LoadState.Error)?.error?.let { viewModel.handleError((it as PagingSourceError).error) }
            (append as? LoadState.Error)?.error?.let { viewModel.handleError((it as PagingSourceError).error) }
          }
        }
      }
    }
  }

  override fun setupBindings() {
    binding.projectRV.setupVerticalList(
      adapter = adapter,
      decoration = SpacingDecoration(0, resources.getDimensionPixelSize(R.dimen.default_divider_height)),
    )
  }
}
