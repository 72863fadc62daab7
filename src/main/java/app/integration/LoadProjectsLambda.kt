/*
 * Fetches the "current" projects and maps them to IntegrationProject. It drops any project that
 * has a refId and keeps only those with recent activity inside a 7-, 14- or 30-day window. The
 * result is published to mutableIntegrations. Error results go to handleError, and other result
 * types are ignored.
 */
package app.integration

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.IntegrationProject
import com.solrolio.enums.ProjectStatus
import java.time.LocalDateTime
import app.util2.TextUtil
import kotlinx.coroutines.CoroutineScope

class LoadProjectsLambda(private val viewModel: IntegrationViewModel2): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        val response = viewModel.projectRepository.fetchProjectsIfNeeded(arrayOf("current"))
        when (response) {
            is DataSourceResult.Success -> {
                response.data.let { result ->
                    viewModel.hideLoading()
                    (result?.projects ?: emptyList()).map {
                        IntegrationProject(
                            it._id,
                            name = TextUtil.trimLeadingWhitespace(it.name),
                            address = TextUtil.trimLeadingWhitespace(it.location.address),
                            state = TextUtil.trimLeadingWhitespace(it.location.stateProvince),
                            refId = it.refId,
                            projectLastPunchInDate = it.projectLastPunchDate,
                            status = it.status,
                            createdAt = it.createdAt
                        )
                    }.filter { it.refId == null }.run {
                        // An index of 0 gives 7 days and 1 gives 14; any other value, negatives
                        // included, gives 30.
                        val days = when (viewModel.selectedIndex) {
                            0 -> 7
                            1 -> 14
                            else -> 30
                        }.toLong()
                        val compareDate = LocalDateTime.now().minusDays(days)
                        // A project with a last punch date passes only if that date is after the
                        // cutoff. Without one, it needs a createdAt, status ADDED and a createdAt
                        // after the cutoff. For example, with index 1, an ADDED project created 10
                        // days ago passes, and one created 20 days ago fails.
                        filter {
                            when(it.projectLastPunchInDate != null) {
                                true  -> viewModel.dateTimeUtils.parseLocalDateTime(it.projectLastPunchInDate!!).isAfter(compareDate)
                                else  -> it.createdAt != null
                                        && it.status == ProjectStatus.ADDED
                                        && viewModel.dateTimeUtils.parseLocalDateTime(it.createdAt!!).isAfter(compareDate)
                            }
                        }
                    }.also {
                        // mutableLoading is set to whether the filtered list is empty, after
                        // hideLoading has already run.
                        viewModel.mutableLoading.value = it.isEmpty()
                        viewModel.mutableIntegrations.value = it
                    }
                }
            }

            is DataSourceResult.Error -> {
                viewModel.handleError(response.dataSourceError)
            }

            else -> {}
        }
    }
}
