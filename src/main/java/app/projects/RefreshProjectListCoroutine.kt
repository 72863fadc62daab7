/*
 * Turns project wrappers into the view model's screen state. It posts the head-office hint flag,
 * pulls the wrapper the user is active on out of the caller's list as a pinned item, and groups
 * the rest on the IO dispatcher. It then posts the empty state, the flat wrapper list and the
 * header-plus-card items.
 */
package app.projects

import androidx.lifecycle.viewModelScope
import app.project.sorting.ProjectGrouper
import app.ui.summary.ProjectCardItem
import app.ui.summary.ResourceTextItem
import items.ListItem
import app.ui.signalAsync
import com.solrolio.entity.project.EmptyViewState
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.enums.ProjectSortGroup
import com.solrolio.enums.SwipeDemoType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.RefreshProjectListCoroutine(viewModel: ProjectListViewModel, wrappers: MutableList<ProjectAdapterWrapper>, isSearchNonEmpty: Boolean, allDataSynced: Boolean) {
    // This is true only with three or fewer wrappers, an owner or manager user, the hint
    // preference still on (default true) and no company head office. For example, two wrappers and
    // no head office give true.
    viewModel.isSearchingLiveData.postValue(wrappers.size <= 3 && viewModel.appPreferences.run {
        val company = getCompany()
        val hasHeadOffice = company?.headOffice != null
        val user = getUser()
        user != null && user.isImOwnerOrManager() && preferences.getBoolean("is.head.office.hint.visible", true) && !hasHeadOffice
    })
    // The project the current user is active on is shown separately from the list.
    viewModel.selectedWrapper = wrappers.firstOrNull { wrapper -> viewModel.userId in wrapper.project.punchMetaData.activeUsers.map { it.id } }
    viewModel.isPinnedLiveData.postValue(viewModel.selectedWrapper != null)
    // Removing the pinned wrapper keeps it out of the groups. It is posted on its own and starts
    // the swipe demo in viewModelScope.
    viewModel.selectedWrapper?.let { pinnedCandidate ->
        wrappers.removeIf { it == pinnedCandidate }
        viewModel.selectedWrapperLiveData.postValue(pinnedCandidate)
        viewModel.menuEvent.signalAsync()
        viewModel.viewModelScope.launch {
            SwipeDemoCoroutine(viewModel)
        }
    } ?: run {
        viewModel.selectedWrapperLiveData.postValue(null)
    }

    val filter = viewModel.filterType
    val sorter = viewModel.projectSorter
    val m1 = withContext(Dispatchers.IO) {
        ProjectGrouper(wrappers, filter, sorter).group()
    }

    val classifiedWrappers = mutableListOf<ProjectAdapterWrapper>()
    // Flattens the groups in the map's iteration order.
    m1.entries.forEach { classifiedWrappers.addAll(it.value) }

    // The empty state is shown only when nothing is grouped, nothing is pinned and no load is
    // running. A non-empty search gets a fixed state instead.
    if (classifiedWrappers.isEmpty() && viewModel.selectedWrapper == null && viewModel.isLoading.value != true) {
        viewModel.emptyViewState.postValue(if (isSearchNonEmpty) EmptyViewState(false, 2132018596, 2132017717)
        else viewModel.buildEmptyViewState())
    } else viewModel.emptyViewState.postValue(null)

    if (classifiedWrappers.isEmpty() && viewModel.selectedWrapper == null) {
        viewModel.uiItems.postValue(arrayListOf())
        viewModel.projectWrappers.postValue(arrayListOf())
    } else {
        // The pinned wrapper is appended last in projectWrappers but gets no card in uiItems.
        val combinedWrappers = viewModel.selectedWrapper?.let { pinnedWrapper ->
            val adjustedList = mutableListOf<ProjectAdapterWrapper>()
            adjustedList.addAll(classifiedWrappers)
            adjustedList.add(pinnedWrapper)
            adjustedList
        } ?: classifiedWrappers
        viewModel.projectWrappers.postValue(combinedWrappers)

        val uiItemsList = mutableListOf<ListItem<*>>()
        // Each non-empty group adds a title header and then one card per wrapper.
        m1.entries.forEach { entry: Map.Entry<ProjectSortGroup, List<ProjectAdapterWrapper>> ->
            if (entry.value.isNotEmpty()) {
                uiItemsList.add(ResourceTextItem(entry.key.title))
                entry.value.forEach { wrapper ->
                    uiItemsList.add(ProjectCardItem(wrapper))
                }
            }
        }
        viewModel.uiItems.postValue(uiItemsList)

        val onlyProjectCardItems = mutableListOf<Any>()
        uiItemsList.forEach { item ->
            if (item is ProjectCardItem) onlyProjectCardItems.add(item)
        }

        // Only cards count, so headers and the pinned wrapper are ignored here.
        val isSingleProject = onlyProjectCardItems.size == 1
        val swipeDemoType = SwipeDemoType.PROJECT_LIST
        viewModel.showTutorialIfNeeded(isSingleProject, swipeDemoType)
    }

    if (allDataSynced) viewModel.viewModelScope.launch {
        PostZeroDelayLambda(viewModel)
    }
}
