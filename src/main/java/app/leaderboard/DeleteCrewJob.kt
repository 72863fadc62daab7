/*
 * Sends the crew's id through stringCallCoroutine inside apiCall. Success reloads the crew list,
 * and an error is passed to handleError.
 */
package app.leaderboard

import app.sync2.stringCallCoroutine
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.crew.Crew

suspend fun CrewAssignViewModel.deleteCrewJob(crew: Crew) {
    when (val response = crewRepository.apiCall { crewRepository.stringCallCoroutine(crew.id) }) {
        is DataSourceResult.Success -> {
            loadCrews()
        }

        is DataSourceResult.Error -> handleError(response.dataSourceError)
    }
}
