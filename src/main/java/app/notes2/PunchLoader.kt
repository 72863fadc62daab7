/*
 * Fetches the punches linked to the owner's note and stores them in the owner's punches list. It
 * then posts them to linkedPunches and toggles the punch group's visibility.
 */
package app.notes2

import app.sync2.FetchUserByIdLambda
import app.ui.replaceAll
import com.solrolio.datasource.core.DataSourceResult

class PunchLoader(
    private val owner: EditNoteViewModel
) {
    suspend fun loadPunches() {
        val result = owner.punchRepository.apiCall(
            owner.punchRepository.run {
                FetchUserByIdLambda(owner.punchRepository, owner.note._id)
            }
        )

        when (result) {
            is DataSourceResult.Success -> {
                // A success with null data changes nothing, but the loading state is still hidden.
                result.data?.let { data ->
                    owner.punches.replaceAll(data.punches)
                    // Posts a copy, so later changes to evsaRia don't reach observers.
                    owner.linkedPunches.postValue(owner.punches.toList())
                    // The group is shown only when at least one punch is linked.
                    owner.linkedPunchGroupVisible.postValue(owner.punches.isNotEmpty())
                }
                owner.hideLoading()
            }

            is DataSourceResult.Error -> {
                // Only the error path leaves hideLoading to handleError.
                owner.handleError(result.dataSourceError)
            }
        }

    }
}
