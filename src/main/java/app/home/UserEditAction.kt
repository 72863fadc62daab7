/*
 * When invoked, navigates to the manual time-entry screen, passing null first and then the text
 * and user given at construction.
 */
package app.home

import app.navigation.actions2.ActionHomeHostFragmentToManuallyEnterTimeFragment

import com.solrolio.entity.user.User

class UserEditAction(
    private val viewModel: DashboardViewModel,
    private val text: String,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(
            ActionHomeHostFragmentToManuallyEnterTimeFragment(
                null, text, user
            )
        )
    }
}
