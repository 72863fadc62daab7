/*
 * Sends a new crew through crewRepository.apiCall, using a CrewRequestCall built from the crew's
 * id and a CrewRequest. On success the crews are reloaded; on error the failure goes to
 * handleError.
 */
package app.leaderboard

import app.sync2.CrewRequestCall
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.crew.NewCrew
import com.solrolio.entity.request.CrewRequest

class CreateCrewCoroutine(
    private val viewModel: CrewAssignViewModel,
    private val crew: NewCrew
) {
    suspend operator fun invoke() {
        when (val createResult = viewModel.crewRepository.apiCall { CrewRequestCall(viewModel.crewRepository, crew.id, CrewRequest(crew))() }) {
            is DataSourceResult.Success -> viewModel.loadCrews()
            is DataSourceResult.Error -> {
                viewModel.handleError(createResult.dataSourceError)

            }
        }
    }
}
