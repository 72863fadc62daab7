/*
 * Shows notifications in a list with category tabs, pull-to-refresh and paging, all driven by
 * NotificationsViewModel. Listeners set up here pass user actions (tab picks, refresh, scrolling
 * to the bottom, visible rows, row clicks) to the view model. Observers feed its LiveData back
 * into the tabs, list, spinner, footer and empty state, and are bound to viewLifecycleOwner. One
 * lazily created adapter is shared by the list setup and the observers.
 */
package com.solrolio.view.fragment.notifications

import app.notifications.adapter.NotificationListAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import callbacks.BaseProjectInsertionAdapter
import app.ui.notifications.NotificationsRefreshHandler
import com.solrolio.R
import com.solrolio.databinding.FragmentNotificationsListBinding
import com.solrolio.enums.notifications.UINotificationsCategory
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.listeners.LoadMoreScrollListener
import app.listeners.VisibleItemsScrollListener
import app.notifications.NotificationsViewModel
import app.ui.applyGroupPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setVisibleOrGone
import app.ui.setupVerticalList

@AndroidEntryPoint
class NotificationsListFragment : Hilt_NotificationsListFragment<FragmentNotificationsListBinding>(FragmentNotificationsListBinding::inflate) {
    override val viewModel by viewModels<NotificationsViewModel>()

    /**
     * Created on first access without synchronization. Row clicks go straight to the view model.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        NotificationListAdapter(viewModel::onNotificationClicked)
    }

    override fun setupViews() = binding.run {
        toolbar.applyTopPaddingInsets()
        notificationsRV.applyGroupPaddingInsets()
    }

    override fun setupWindowInsets() = with(binding) {
        super.setupWindowInsets()
        toolbar.setOnBackBtnClickListener {
            viewModel.onRetryClicked()
        }
        categoryOptionsTL.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab whose tag is not a UINotificationsCategory is ignored.
                val category = tab.tag as? UINotificationsCategory ?: return
                // Cancel a pending category switch before starting the new one
                viewModel.categoryJob?.cancel(null)
                // The job is stored on the view model so the next selection can cancel it. It runs
                // in viewModelScope rather than the view's scope.
                viewModel.categoryJob = viewModel.viewModelScope.launch {
                    viewModel.delayedCategoryUpdate(category)
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab) {

            }
        })
        refreshLayout.setOnRefreshListener(NotificationsRefreshHandler(this@NotificationsListFragment))
    }

    override fun observeViewModel() = with(binding) {
        super.observeViewModel()
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            categoryOptionsTL.setCategories(it)
        }
        // Tabs are matched by tag, not by position, so tab order does not matter. The first match
        // is selected, and if no tab matches, none is selected by the loop.
        viewModel.selectedCategory.observe(viewLifecycleOwner) { category ->
            categoryOptionsTL.selectedCategory = category
            // Select the tab whose tag holds the given category
            for (i in 0 until categoryOptionsTL.tabCount) {
                val tab = categoryOptionsTL.getTabAt(i) ?: continue
                if ((tab.tag as? UINotificationsCategory) == category) {
                    tab.select()
                    break
                }
            }
        }
        viewModel.canManage.observe(viewLifecycleOwner) { canManage ->
            categoryOptionsTL.setVisibleOrGone(canManage)
        }
        viewModel.listItems.observe(viewLifecycleOwner) {
            adapter.submitList(it, BaseProjectInsertionAdapter(viewModel, 0))
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The loading flag drives the swipe spinner, while isRefreshing drives the footer row.
            refreshLayout.isRefreshing = it
        }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { show ->
            if (adapter.showFooter == show) return@observe
            // The flag is set before itemCount is read. When itemCount counts the footer, a list
            // of 10 rows inserts at 10 after showing (count 11) and removes at 10 after hiding
            // (count 10).
            adapter.showFooter = show
            if (show)
                adapter.notifyItemInserted(adapter.itemCount - 1)
            else
                adapter.notifyItemRemoved(adapter.itemCount)
        }
        // A true value shows the empty-state layout.
        viewModel.filteredItems.observe(viewLifecycleOwner) { isEmpty ->
            emptyListLL.setVisibleOrGone(isEmpty)
        }
        // Any emission, whatever its value, scrolls back to the top.
        viewModel.refreshEventsView.observe(viewLifecycleOwner) {
            notificationsRV.scrollToPosition(0)
        }
    }

    override fun setupBindings() {
        with(binding) {
            // The load-more listener asks the view model for the next page, and the visible-items
            // listener reports which rows are on screen.
            notificationsRV.setupVerticalList(
                adapter = adapter,
                loadMoreListener = LoadMoreScrollListener().apply {
                    onLoadMore = viewModel::onScrollReachedBottom
                },
                visibleItemsListener = VisibleItemsScrollListener(viewModel::onNotificationsVisible)
            )
            refreshLayout.setColorSchemeResources(R.color.primary_color)
        }
    }
}
