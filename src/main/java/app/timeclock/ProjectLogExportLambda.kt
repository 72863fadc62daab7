/*
 * Exports a project's log for a pay period. It builds a ProjectLogXSLXRequest from the range's
 * start and end dates and runs it through the project repository. When the call succeeds with a
 * link, it downloads that file and returns the file provider's URI for it. In every other case it
 * returns null.
 */
package app.timeclock

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.date.DateFilter
import com.solrolio.entity.date.DateRangeFromTo
import com.solrolio.entity.link.Link
import com.solrolio.entity.request.ProjectLogXSLXRequest
import com.solrolio.entity.workLog.PayPeriodRange
import java.io.File
import kotlin.text.StringsKt
import kotlinx.coroutines.CoroutineScope
import repository.ProjectLogExportCall
import results.allSucceeded

class ProjectLogExportLambda(
    private val repository: ClockInOutViewModel,
    private val projectId: String,
    private val range: PayPeriodRange
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        val projectRepository = repository.projectRepository
        val request = ProjectLogXSLXRequest(
            DateFilter(
                DateRangeFromTo(
                    range.startDate,
                    range.endDate
                )
            )
        )
        // The result of execute is cast to DataSourceResult<*>, so a result of any other type
        // throws ClassCastException here.
        val result = projectRepository.execute(
            ProjectLogExportCall(projectRepository, projectId, request, null)
        ) as DataSourceResult<*>

        // The export link is only read from a successful response
        val link = if (allSucceeded(result)) {
            // Results that are not Success give null. Otherwise the data is read as a
            // BaseDataResponse whose payload is a Link.
            val success = result as? DataSourceResult.Success<*>
            val data = success?.data as BaseDataResponse<*>?
            (data?.data as Link?)?.link
        } else null
        if (link != null) {
            // The second argument is StringsKt.W applied to the same link.
            val file: File = repository.downloader.download(link, StringsKt.W(link))
            return repository.fileProvider.uriFor(file)
        }
        return null
    }
}
