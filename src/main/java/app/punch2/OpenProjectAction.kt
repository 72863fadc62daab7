/*
 * Navigates from the owner to the project detail screen for the given project id, passing false
 * and null as the remaining arguments.
 */
package app.punch2

import app.soldatra.ActionToProjectDetailFragment

class OpenProjectAction(val owner: SoldaTraViewModel, val projectId: String) : () -> Unit {

    override fun invoke() {
        var action = ActionToProjectDetailFragment(projectId, false, null)
        owner.navigateTo(action)
    }
}
