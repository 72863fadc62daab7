/*
 * Callback that shows each message as a view-model toast.
 */
package app.project.editor

internal class ShowMessage(private val viewModel: AddProjectViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.showToast(message)
    }
}
