/*
 * Logs each exception and shows its message as a toast when non-null.
 */
package app.project.editor

import logging.Logger

internal class OnLoadError(private val viewModel: AddProjectViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Logger.instance.log(it.toString())
        it.message?.let { viewModel.showToast(it) }
    }
}
