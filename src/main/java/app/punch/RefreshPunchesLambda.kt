/*
 * Reloads notes for a punch's project and calendar day. It then rebuilds the view model's punch
 * models by pairing each navigation-argument punch with its employee and note. Success replaces
 * both the working list and a baseline list; an error goes to the error handler.
 */
package app.punch

import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchUserModel
import kotlinx.coroutines.launch

internal fun PunchEditViewModel.refreshPunches(punch: Punch?) = viewModelScope.launch {
    // A null punch gives an empty project id and empty timestamps to the day conversions.
    val projectId = punch?.projectId ?: ""
    val date = dateTimeHelper.toStartOfDayString(punch?.clockedInAt.orEmpty())
    val date2 = dateTimeHelper.toEndOfDayString(punch?.clockedInAt.orEmpty())
    when (val response = noteRepository.apiCall { noteLookup(projectId, date, date2) }) {
        is DataSourceResult.Success -> {
            val notes = response.data?.notes ?: emptyList()
            hideLoading()
            val punches = navArgs.punches
            val employees = navArgs.employees
            punchModels = punches.map { p ->
                PunchUserModel(
                    p,
                    employees.find { it.id == p.userId },
                    notes.find { it.punchesIds.contains(p.id) }
                )
            }.toMutableList()
            // Baseline of per-element copies, built from the freshly loaded models.
            originalPunchModels = punchModels.map { it.copy() }.toMutableList()
            punchesLive.value = punchModels.toList()
            // currentIndex must lie within the rebuilt list, or indexing throws.
            currentPunch = punchModels[currentIndex]
            updateEditPermissions()
        }
        is DataSourceResult.Error -> {
            handleError(response.dataSourceError)
        }
    }
}
