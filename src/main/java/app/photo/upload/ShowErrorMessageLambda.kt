/*
 * Zero-argument callback that shows the generic global error string through the view model.
 */
package app.photo.upload

import com.solrolio.R

class ShowErrorMessageLambda(val viewModel: PhotoViewerViewModel):
    Function0<Unit> {
    override fun invoke() {
        viewModel.showMessageResId(R.string.dialog_globalError)
    }
}
