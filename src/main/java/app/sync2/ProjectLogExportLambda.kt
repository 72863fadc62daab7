/*
 * Sends an export request for one project core id and wraps the response with
 * toDataSourceResult().
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.ProjectLogXSLXRequest

suspend fun <Request : ProjectLogXSLXRequest> ProjectRepository.projectLogExportLambda(
    projectCoreId: String,
    input: Request,
) = api.exportProjectLog(projectCoreId, input).toDataSourceResult()
