/*
 * Launched in the view model's scope, it looks up the signed-in user's projects in local data and
 * blocks the company-details change with an error snackbar when any are found; otherwise it fires
 * the company info click event.
 */
package app.profile3

import androidx.lifecycle.viewModelScope
import app.sync2.LookupLambda2
import app.ui.isNotEmptyOrNull
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.enums.SnackbarType
import kotlinx.coroutines.launch

class CheckUserProjectsCoroutine(private val fragment: ProfileMenuViewModel2){
    operator fun invoke() = fragment.viewModelScope.launch {
        val result = fragment.appPreferences.user?.id?.let { userId -> fragment.punchRepository.localQuery(LookupLambda2(fragment.punchRepository, userId, null)) }
        // Projects is null when no user id is stored or the lookup does not return Success.
        val projects = (result as? DataSourceResult.Success)?.data
        if(projects.isNotEmptyOrNull()){
            fragment.showSnackbarWithArgs(
                R.string.profile_co_details_change_error,
                R.string.to_report_assigned_to_project,
                type = SnackbarType.ERROR
            )
        }else{
            fragment.companyInfoClickEvent.signalAsync()
        }
    }
}
