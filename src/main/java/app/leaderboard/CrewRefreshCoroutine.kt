/*
 * Replaces the shown crews with a refreshed list, then reloads users. Expanded state carries over
 * from matching crews, each crew's users are sorted, and crews with no users are dropped. The user
 * fetch runs in a launched coroutine, so invoke returns before it finishes.
 */
package app.leaderboard

import app.project.sorting.CrewOrderComparator
import app.project.sorting.CrewSorterComparator
import app.ui.isNotEmptyOrNull
import app.ui.replaceAll
import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.crew.Crew
import com.solrolio.entity.response.UsersResponseDataObject
import kotlinx.coroutines.launch

class CrewRefreshCoroutine(private val viewModel: CrewAssignViewModel, private val crews: List<Crew>?) {
    operator fun invoke() {
        // Carry the expanded state of the crews currently shown over to the refreshed ones
        viewModel.crewList.forEach { crew ->
            crews?.find { it.id == crew.id }?.apply {
                isExpanded = crew.isExpanded
            }
        }

        // Null users become an empty list here, so the filter below drops those crews.
        crews?.forEach { it.users = viewModel.employeeSorter.sort(it.users ?: emptyList()).toMutableList() }

        // Because sortedWith is stable, CrewOrderComparator gives the final order, and the
        // CrewSorterComparator order is kept only among crews it ranks equal. A null crews list
        // gives an empty result.
        viewModel.crewList.replaceAll((crews?.filter { it.users.isNotEmptyOrNull() } ?: listOf())
            .sortedWith(CrewSorterComparator(viewModel.crewSorter))
            .sortedWith(CrewOrderComparator())
        )

        viewModel.viewModelScope.launch {
            when (val result = viewModel.userRepository.fetchUsers(false)) {
                is DataSourceResult.Success<*> -> (result.data as UsersResponseDataObject?)?.users?.let { viewModel.onUsersSelected(it) }
                is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
            }
        }
    }
}
