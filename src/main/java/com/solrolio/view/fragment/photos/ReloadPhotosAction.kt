/*
 * Opens the project's URL through the view model, and stops silently if the project has no id or
 * no link can be built.
 */
package com.solrolio.view.fragment.photos

class ReloadPhotosAction(
    private val fragment: PhotoListFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.run {
            val id = projectRef.refId ?: return@run

            val link = linkBuilder.projectUrl(id)
                ?: return@run

            openLink(link)
        }
    }
}
