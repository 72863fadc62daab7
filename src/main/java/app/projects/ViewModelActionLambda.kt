/*
 * When invoked, signals the view model's refresh event.
 */
package app.projects

import app.ui.signalAsync

class ViewModelActionLambda(
    private val viewModel: ProjectListViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.refreshEvent.signalAsync()
    }
}
