/*
 * Shows a fixed message resource, then navigates the camera screen back.
 */
package app.camera.ui

class ResourceDialogAction(private val viewModel: CameraViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showMessageResId(2132017282)
        viewModel.navigateBack()
    }
}
