/*
 * When invoked, shows loading and then runs a QuickBooksLinkCoroutine for this view model inside
 * viewModelScope, so the work is cancelled along with the view model.
 */
package app.profile3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ProfileDeleteAction(private val viewModel: ProfileViewModel3) : () -> Unit {
    override fun invoke() {
        viewModel.showLoading()
        viewModel.viewModelScope.launch {
            QuickBooksLinkCoroutine(viewModel)()
        }
    }
}
