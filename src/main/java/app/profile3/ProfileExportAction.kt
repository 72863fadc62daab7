/*
 * When invoked, shows loading and then runs a CompanyCamLinkCoroutine for this view model in
 * viewModelScope, so the work ends when the view model is cleared.
 */
package app.profile3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProfileExportAction(private val viewModel: ProfileViewModel3) : () -> Unit {
    override fun invoke() {
        viewModel.showLoading()
        viewModel.viewModelScope.launch {
            CompanyCamLinkCoroutine(viewModel)()
        }
    }
}
