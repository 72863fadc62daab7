/*
 * Shows a project's punches as a paged list with sticky headers and passes user actions to
 * EvsaRiaViewModel. Results from other screens, keyed by request strings, become view-model calls,
 * and most of them reload the punches. Toolbar and add-time clicks also go to the view model, and
 * several are wrapped in runWhenOnline. Observers copy view-model state into the toolbar, list,
 * empty view, shimmer and share intent. The endless scroll listener asks for the next page; when
 * none is left, two view-model events end loading and mark the progress item NO_MORE_LOAD.
 */
package com.solrolio.view.fragment.punchIn

import android.net.Uri
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.databinding.FragmentEvsaRiaBinding
import app.core.IntentFactory
import com.solrolio.entity.date.DateRange
import com.solrolio.entity.workLog.PayPeriodRange
import com.solrolio.enums.ExportFileFormat
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.PaginationState
import dagger.hilt.android.AndroidEntryPoint
import decoration.ProjectItemDecoration
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.getExtraIfExist
import app.ui.setOnSingleClick
import app.ui.setShimmerVisible
import app.ui.setupVerticalList
import app.ui.signalAsync
import kotlinx.coroutines.launch
import app.ui.summary.PaginationProgressItem
import app.punch.viewmodel.EvsaRiaViewModel

/**
 * The inflate lambda is passed to the base class, which creates the view binding with it.
 */
@AndroidEntryPoint
class EvsaRiaFragment :
    Hilt_EvsaRiaFragment<FragmentEvsaRiaBinding>({ inflater, container, attach ->
        FragmentEvsaRiaBinding.inflate(inflater, container, attach)
    }) {

    override val viewModel: EvsaRiaViewModel by viewModels()

    // Both delegates are lazy, so items is built on first access from here even though it is
    // declared after adapter.
    private val adapter by lazy { FlexibleAdapter(items) }
    private val items by lazy { mutableListOf<IFlexible<*>>() }

    // Progress row that the adapter shows at the list end while paging; the refreshEvent observer
    // switches it to NO_MORE_LOAD.
    private val paginationHolder by lazy { PaginationProgressItem() }

    // Loads the next page, or finishes loading when there are no more pages
    private val endlessScrollListener = object : FlexibleAdapter.EndlessScrollListener {
        // The end of the list is marked by the refreshEvent observer below.
        override fun noMoreLoad(newItemsSize: Int) {}

        // With no next page, setting punchesPageEvent to null reaches
        // adapter.onLoadMoreComplete(null) through its observer, and refreshEvent marks the footer
        // done; otherwise the next page loads in viewModelScope.
        override fun onLoadMore(lastPosition: Int, currentPage: Int) {
            val vm = viewModel
            if (!vm.hasNextPage) {
                vm.punchesPageEvent.value = null
                vm.refreshEvent.signalAsync()
            } else {
                vm.viewModelScope.launch { vm.loadNextPage() }
            }
        }
    }

    // Each request key must match the key the sending screen uses, or its result never arrives
    // here.
    override fun onPostSetup() {
        setFragmentResultListener("delete.clock.in.confirmation") { _, result ->
            with(viewModel) {
                // A missing flag defaults to false, so a result without it deletes nothing.
                if (result.getBoolean("key.delete.confirm.result", false)) {
                    result.getExtraIfExist<Punch>("extra.punch") { deleteClockIn(it) }
                }
            }
        }

        setFragmentResultListener("manually.add.time") { _, _ ->
            viewModel.reloadPunches()
        }

        setFragmentResultListener("key.date.range.filter.selected") { _, result ->
            with(viewModel) {
                result.getExtraIfExist<DateRange>("key.date.range.filter") {
                    onDateRangeFilterSelected(it)
                }
            }
        }

        setFragmentResultListener("key.clear.date.range.filter.selected") { _, result ->
            with(viewModel) {
                if (result.getBoolean("key.clear.date.range.filter", false)) {
                    // The range is cleared before the reload so that the reload runs with no
                    // filter.
                    setDateRange(false, null)
                    reloadPunches()
                }
            }
        }

        setFragmentResultListener("key.dates.for.export.selected") { _, resultBundle ->
            with(viewModel) {
                // The extra holds the chosen pay-period range together with the export formats.
                resultBundle.getExtraIfExist<Pair<PayPeriodRange, List<ExportFileFormat>>>("key.date.ranges.for.export") {
                    exportDateRanges(it)
                }
            }
        }

        setFragmentResultListener("key.active.punch.dialog.close") { _, _ ->
            viewModel.viewModelScope.launch {
                viewModel.onActiveValneLiaClosed()
            }
        }

        setFragmentResultListener("edit.time.data.changed") { _, result ->
            if (result.getBoolean("edit.time.data.changed.key")) {
                viewModel.reloadPunches()
            }
        }
    }

    override fun setupViews() {
        // Toolbar gets top padding and the add-time button gets a bottom margin from the window
        // insets.
        binding.toolbar.applyTopPaddingInsets()
        binding.addTimeBtn.applyBottomMarginInset()
    }

    // Besides the base inset setup, this wires the toolbar and button click handlers.
    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding.apply {

            toolbar.setOnBackBtnClickListener { viewModel.onRetryClicked() }

            toolbar.setOnExportClickListener {
                with(viewModel) { runWhenOnline { onExportClicked() } }
            }

            addTimeBtn.setOnSingleClick {
                with(viewModel) {
                    // openAppSettings runs before, and apart from, the online check that guards
                    // addTime.
                    openAppSettings()
                    runWhenOnline { addTime() }
                }
            }

            toolbar.setOnFilterClickListener {
                with(viewModel) {
                    // With the filter on, the picker opens on the selected range, which may give
                    // nulls if none is stored; with it off, it spans the project's first to last
                    // punch date.
                    val start = if (isDateFilterOn) selectedDateRange?.dateFrom else project.projectFirstPunchDate
                    val end = if (isDateFilterOn) selectedDateRange?.dateTo else project.projectLastPunchDate

                    runWhenOnline { dispatchDateRange(start, end) }
                }
            }
        }
    }

    // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
    // added again when it is recreated.
    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {

            iconResLive.observe(viewLifecycleOwner) {
                binding.toolbar.setFilterImageRes(it)
            }

            dateRangeTextLive.observe(viewLifecycleOwner) {
                // The pair's two parts fill the two placeholders of filter_text.
                binding.toolbar.setFilterText(getString(R.string.filter_text, it.first, it.second))
            }
            dismissEvent.observe(viewLifecycleOwner) { binding.toolbar.setFilterText("") }

            // updateDataSet replaces the shown list with the view model's current punches.
            punchesLive.observe(viewLifecycleOwner) { adapter.updateDataSet(it) }

            punchesPageEvent.observe(viewLifecycleOwner) {
                adapter.onLoadMoreComplete(it)
            }

            refreshEvent.observe(viewLifecycleOwner) {
                paginationHolder.paginationState =
                    PaginationState.NO_MORE_LOAD
            }

            isEmptyLive.observe(viewLifecycleOwner) {
                binding.emptyViewLayout.isVisible = it
            }

            isClockInVisibleLive.observe(viewLifecycleOwner) { isVisible ->
                binding.toolbar.setExportButtonVisible(isVisible)
            }

            attachmentUrisEvent.observe(viewLifecycleOwner) { uriList: List<Uri> ->
                startActivity(IntentFactory.createShareMultipleIntent(uriList))
            }

            isClockButtonVisibleLive.observe(viewLifecycleOwner) {
                binding.addTimeBtn.isVisible = it
            }

            loadingLive.observe(viewLifecycleOwner) {
                binding.shimmerLayout.setShimmerVisible(it)
            }

            mainContentLive.observe(viewLifecycleOwner) {
                binding.mainContentLayer.isVisible = it
            }

            // clearFilterEvent expands the add-time button.
            clearFilterEvent.observe(viewLifecycleOwner) {
                binding.addTimeBtn.animateExpand()
            }
        }
    }

    override fun setupBindings() {
        with(binding) {
            with(adapter) {
                punchRV.setupVerticalList(this)
                punchRV.addItemDecoration(ProjectItemDecoration(requireContext()))
                setStickyHeaders(true)
                setDisplayHeadersAtStartUp(true)

                // The listener drives paging, and paginationHolder is the progress item appended
                // while the next page loads.
                setEndlessScrollListener(endlessScrollListener, paginationHolder)
            }
        }
    }
}
