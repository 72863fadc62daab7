package app.profile3

import app.navigation4.ResourceMessage

internal class CompanyBlockedNotifyAction(private val viewModel: ProfileViewModel) : () -> Unit {
    override fun invoke() {
        val company = viewModel.appPreferences.company
        // A blocked company always gets the same message, whatever this action's own message is. A
        // missing company counts as not blocked.
        if (company != null && company.isContentBlock) {
            viewModel.navigate(ResourceMessage(2131362087))
        } else {
            viewModel.navigate(ResourceMessage(2131362086))
        }
    }
}
