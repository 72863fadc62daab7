/*
 * Opens a link for the fragment's current project by taking its refId, building a link from it and
 * passing that to openLink.
 */
package com.solrolio.view.fragment.project.details

class LoadProjectAction(private val fragment: ProjectDetailsFragment): Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.getViewModel()

        // If project is null, the safe-call chain stops and nothing is opened.
        viewModel.project?.run {
            refId
        }?.let {
            viewModel.linkBuilder.build(it)
        }?.also {
            viewModel.openLink(it)
        }
    }
}
