/*
 * Shows the photo download failure message, then calls toggleActions on the photo list view model.
 */
package app.photos3

import com.solrolio.R

class ShowErrorAction(private val viewModel: PhotoListViewModel2) : () -> Unit
{
    override fun invoke()
    {
        viewModel.showMessageResId(R.string.selected_photo_list_ui_dummy_download_failure)
        viewModel.toggleActions()
    }
}
