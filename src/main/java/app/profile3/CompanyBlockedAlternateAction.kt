/*
 * When invoked, reads the stored company and navigates. A company with content blocking goes to
 * one destination, and any other company or no company at all goes to another.
 */
package app.profile3

import androidx.navigation.ActionOnlyNavDirections

internal class CompanyBlockedAlternateAction(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        val company = viewModel.appPreferences.company
        if (company != null && company.isContentBlock) {
            viewModel.navigate(ActionOnlyNavDirections(2131362087))
        } else {
            viewModel.navigate(ActionOnlyNavDirections(2131362083))
        }
    }
}
