/*
 * When invoked, navigates to the select-project destination with the flag given at construction
 * and null as the second argument.
 */
package app.home

import app.navigation.actions2.HomeToSelectProjectAction

class SetBooleanAction(
    private val viewModel: DashboardViewModel,
    private val flag: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(
            HomeToSelectProjectAction(
                flag, null
            )
        )
    }
}
