/*
 * Sends one tagged crew update through the data source's CrewApi and returns the response
 * converted into a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.CrewRequest

internal class CrewRequestCall(private val dataSource: CrewApiDataSource, private val requestTag: String, private val request: CrewRequest) {
    suspend operator fun invoke() = dataSource.api.updateCrew(requestTag, request).toDataSourceResult()
}
