/*
 * Submits a new crew, wrapped in a CrewRequest, through the repository's apiCall. On success it
 * logs the create-crew analytics event and then reloads crews, and an error goes to handleError.
 */
package app.leaderboard

import analytics.AnalyticsEvent
import app.sync2.crewRequestCoroutine
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.crew.NewCrew
import com.solrolio.entity.request.CrewRequest

suspend fun CrewAssignViewModel.createCrewJob(crew: NewCrew) {
    when (val response = crewRepository.apiCall { crewRepository.crewRequestCoroutine(CrewRequest(crew)) }) {
        is DataSourceResult.Success -> {
            analyticsEngine.logEvent(AnalyticsEvent.EMPLOYEES_CREATE_CREW_EXECUTED)
            loadCrews()
        }

        is DataSourceResult.Error -> handleError(response.dataSourceError)
    }
}
