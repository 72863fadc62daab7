/*
 * Saves the selected clock-in option as the company's clock-in method and then moves on according
 * to the view model's navigationState. Three destinations map to fixed navigation action ids, and
 * any other value navigates back. With no list or no selected item, it returns without updating or
 * navigating.
 */
package privalia

import com.solrolio.entity.request.UpdateCompanyRequest
import com.solrolio.enums.NavigateTo
import androidx.navigation.ActionOnlyNavDirections

internal class SelectZenmeBexJob(
    private val viewModel: PrivaLiaViewModel
) {
    suspend operator fun invoke() {
        val selectedOption = viewModel.privaLia.value
            ?.find { it.isSelected }
            ?: return

        // Navigation follows once updateCompany returns, whether its result was a success or an
        // error.
        viewModel.updateCompany(
            UpdateCompanyRequest(clockInMethod = selectedOption.type)
        )

        // Navigation action ids for each follow-up destination
        with(viewModel) {
            when (navigationState.navigateTo) {
                NavigateTo.QR_CODE -> navigateTo(
                    ActionOnlyNavDirections(2131362486)
                )

                NavigateTo.INVITE_EMPLOYEE -> navigateTo(
                    ActionOnlyNavDirections(2131362487)
                )

                NavigateTo.QUICK_BOOKS_SYNC -> navigateTo(
                    ActionOnlyNavDirections(2131362488)
                )

                else -> navigateBack()
            }
        }
    }
}
