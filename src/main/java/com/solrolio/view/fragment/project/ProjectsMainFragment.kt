/*
 * Runs the projects screen, which has a filter tab row, a pager of project style pages,
 * add-project and add-supplier buttons, a demo banner and an empty-state view.
 * ProjectMainViewModel supplies filters, titles, banner state and pager pages. The fragment-owned
 * ProjectListViewModel gets the selected filter and loads projects. The activity-scoped
 * DashboardViewModel gets the navigation lambdas emitted when list events fire. Click handlers are
 * set in setupWindowInsets and LiveData observers in observeViewModel, and every observer is bound
 * to viewLifecycleOwner so it stops when the view is destroyed.
 */
package com.solrolio.view.fragment.project

import analytics.AnalyticsEvent
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.solrolio.databinding.FragmentProjectsMainBinding
import app.home.AddProjectClickLambda
import app.home.CreateSupplierLambda
import app.home.DashboardViewModel
import java.time.LocalDate
import ui.project.ProjectsMainLayoutChangeListener
import ui.project.ProjectsMainTabClickListener
import app.pager.ProjectStylePagerAdapter
import app.projects.ProjectListViewModel
import app.projects.ProjectMainViewModel
import app.ui.applyTopPaddingInsets
import app.ui.forwardFragmentResults
import ui.setHtmlTextOrHide
import app.ui.showToastMessage
import app.ui.setOnSingleClick
import app.ui.setup

/**
 * The Hilt_ base class is given the binding inflater, so binding is available in each of the setup
 * and observe overrides below.
 */
class ProjectsMainFragment : Hilt_ProjectsMainFragment<FragmentProjectsMainBinding>(FragmentProjectsMainBinding::inflate) {

    override val viewModel: ProjectMainViewModel by viewModels()
    /**
     * Scoped to the activity, so every fragment that asks for it with activityViewModels in the
     * same activity gets this same instance.
     */
    private val sharedViewModel: DashboardViewModel by activityViewModels()

    /**
     * Owned by this fragment rather than the activity, so it is recreated along with the fragment.
     */
    val listViewModel: ProjectListViewModel by viewModels({ this })

    /**
     * Forwards the listed fragment result keys to the parent fragment.
     */
    override fun onPostSetup() {
        // Each of the seven keys is passed with parentFragmentManager, and a result key left out
        // of this list is not forwarded by this call.
        requireParentFragment().forwardFragmentResults(
            parentFragmentManager,
            "key.action.filters.update",
            "delete.project.confirmation",
            "confirm.complete.project",
            "scroll.project.to.top",
            "project.id",
            "setup.head.office.result",
            "key.select.project",
        )
    }

    /**
     * Applies layout configurations to the data container.
     */
    override fun setupViews() {
        binding.dataContainer.applyTopPaddingInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        // Tab taps only notify the main view model, and the list is reloaded solely from the
        // selectedFilter observer in observeViewModel.
        binding.filtersTabLayout.onTabSelected = {
            viewModel.onFilterSelected(it)
        }

        // This does not navigate by itself: navigation starts when the list view model emits
        // emptyListEvent, which observeViewModel turns into an AddProjectClickLambda.
        binding.addProjectButton.setOnSingleClick {
            listViewModel.updateEmptyStateWhenIdle()
        }

        binding.addSupplierButton.setOnSingleClick {
            // The matching navigation comes later, through importSuppliersEvent and
            // CreateSupplierLambda.
            listViewModel.importCsv()
        }

        binding.projectsViewChange.setOnClickListener(
            ProjectsMainTabClickListener(this, binding)
        )

        binding.bannerCloseBtn.setOnSingleClick {
            // LocalDate.toString gives the ISO form yyyy-MM-dd, and that text is what gets stored
            // under the banner key.
            val closedDate = LocalDate.now().toString()
            viewModel.appPreferences.sharedPreferences.edit()
                .putString("demo.banner.closed.date", closedDate)
                .apply()
            viewModel.refreshDemoBanner()
        }
        binding.bannerContainerView.setOnSingleClick {
            // The analytics event is logged before the link is opened.
            viewModel.analyticsEngine.logEvent(AnalyticsEvent.BOOK_DEMO_CLICKED)
            viewModel.openLink("https://www.booking.example/demo")
        }
        binding.noProjectsView.binding.actionButton.setOnSingleClick {
            listViewModel.updateEmptyStateWhenIdle()
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.filterOptions.observe(viewLifecycleOwner) { filters ->
            binding.filtersTabLayout.clearAndAddTabs(filters)
        }

        viewModel.filtersVisible.observe(viewLifecycleOwner) { visibility ->
            binding.filtersTabLayout.isVisible = visibility
        }

        viewModel.selectedFilter.observe(viewLifecycleOwner) { (filterType, clearListeners) ->
            val tabLayout = binding.filtersTabLayout
            // Removing the listeners first stops tab.select() from calling onFilterSelected again
            // for a selection the view model itself made; tabSelectedListener is re-added after
            // the loop.
            if (clearListeners) {
                tabLayout.clearOnTabSelectedListeners()
            }
            // Tabs are matched by tag; if no tag equals filterType, no tab is selected, but the
            // list still loads with that filter.
            for (index in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(index)
                if (tab != null && tab.tag == filterType) {
                    tab.select()
                    break
                }
            }
            tabLayout.tabSelectedListener?.let { tabLayout.addOnTabSelectedListener(it) }
            listViewModel.filterType = filterType
            listViewModel.loadProjects(false)
        }

        viewModel.currentFilterEnabled.observe(viewLifecycleOwner) { visibility ->
            binding.addProjectButton.isVisible = visibility
        }

        viewModel.clearEvents.observe(viewLifecycleOwner) {
            binding.addProjectButton.animateExpand()
        }
        viewModel.suppliersFilterEnabled.observe(viewLifecycleOwner) { visibility ->
            binding.addSupplierButton.isVisible = visibility
        }
        viewModel.refreshEvents.observe(viewLifecycleOwner) {
            binding.addSupplierButton.animateExpand()

        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { index ->
            binding.fragmentSwitcher.setCurrentItem(index, true)
        }

        viewModel.titleResId.observe(viewLifecycleOwner) { titleRes ->
            binding.projectsViewChange.setText(titleRes)
        }

        viewModel.styleOptions.observe(viewLifecycleOwner) { fragments ->
            binding.fragmentSwitcher.setup(ProjectStylePagerAdapter(this, fragments), false) {}

        }

        viewModel.toastMessages2.observe(viewLifecycleOwner) { message ->
            requireView().post {
                showToastMessage(message)
            }
        }

        viewModel.titleResIdState.observe(viewLifecycleOwner) { titleRes ->
            binding.bannerTV.setHtmlTextOrHide(titleRes)
        }

        viewModel.demoBannerVisible.observe(viewLifecycleOwner) { visible ->
            binding.bannerContainerView.isVisible = visible
        }

        viewModel.canCreateFirstProject.observe(viewLifecycleOwner) { visible ->
            binding.noProjectsView.isVisible = visible
        }

        sharedViewModel.refreshEvents.observe(viewLifecycleOwner) {
            // A refresh from the shared dashboard re-evaluates which filters are shown.
            viewModel.updateFilterVisibility()
        }

        // Events from the list ViewModel are forwarded to the shared and main ViewModels.

        listViewModel.emptyListEvent.observe(viewLifecycleOwner) { shouldOpenAddShift ->
            sharedViewModel.prepareNavigation()
            // prepareNavigation runs before every emit, and the flag from emptyListEvent is passed
            // on unchanged.
            sharedViewModel.emit(
                AddProjectClickLambda(
                    sharedViewModel,
                    shouldOpenAddShift,
                    0,
                ),
            )
        }
        listViewModel.importSuppliersEvent.observe(viewLifecycleOwner) {
            sharedViewModel.prepareNavigation()
            sharedViewModel.emit(CreateSupplierLambda(sharedViewModel))

        }
        listViewModel.loadingState.observe(viewLifecycleOwner) {
            // The list's loading state becomes the main view model's loading value.
            viewModel.loading.value = it
        }
    }

    override fun setupBindings() {
        // Wait for the layout to be ready before passing the button's top position on.
        binding.projectsViewChange.apply {
            // The value of top is the offset in pixels from the parent's top edge, and it holds a
            // valid value only once a layout pass has finished with no new one pending.
            if (isLaidOut && !isLayoutRequested) {
                // If already laid out, apply padding immediately.
                listViewModel.updatePaddingForFab(top)
            } else {
                // If not laid out yet, wait for the next layout pass.
                addOnLayoutChangeListener(ProjectsMainLayoutChangeListener(this@ProjectsMainFragment))
            }
        }
    }
}
