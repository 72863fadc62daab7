/*
 * Used as a plain function, it picks the next screen from company info using the stored company:
 * the industries edit screen when content is not blocked, else a fixed navigation action.
 */
package app.profile3

import app.navigation.profile.ActionProfileCompanyInfoFragmentToIndustriesEditFragment
import androidx.navigation.ActionOnlyNavDirections

class CompanyInfoClickAction(private val viewModel: CompanyProfileViewModel) : () -> Unit {
    override fun invoke() {
        // Nothing happens when no company is stored.
        viewModel.appPreferences.company?.apply {
            if (!isContentBlock) {
                viewModel.navigateTo(
                    ActionProfileCompanyInfoFragmentToIndustriesEditFragment(
                        navigateFrom = "companyInfoScreen"
                    )
                )
            } else {
                // Navigation action id
                viewModel.navigateTo(ActionOnlyNavDirections(2131362073))
            }
        }
    }
}
