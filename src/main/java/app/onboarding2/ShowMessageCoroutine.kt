/*
 * A suspend block for CreateCompanyViewModel that hides the loading indicator first, then
 * navigates by a raw action id, ignoring the scope it receives.
 */
package app.onboarding2

import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.viewModel.auth.createCompany.CreateCompanyViewModel

import kotlinx.coroutines.CoroutineScope

internal class ShowMessageCoroutine(val owner: CreateCompanyViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.hideLoading()
        owner.navigateTo(ActionOnlyNavDirections(2131361879))
    }
}
