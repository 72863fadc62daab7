/*
 * Shows loading, then runs DownloadPhotosTask in the view model's scope, which cancels it when the
 * view model is cleared.
 */
package app.photos3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReloadAction(private val viewModel: PhotoListViewModel2) : () -> Unit
{
    override fun invoke()
    {
        viewModel.showLoading()
        viewModel.viewModelScope.launch {   DownloadPhotosTask(this, viewModel).run() }
    }
}
