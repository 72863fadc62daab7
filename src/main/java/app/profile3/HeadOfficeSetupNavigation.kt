/*
 * After a half-second pause, moves from company info to the next head office setup step: the map
 * for creating a head office, or the project picker for choosing an existing one, while other
 * setup types do nothing.
 */
package app.profile3

import app.navigation.profile.ActionProfileCompanyInfoFragmentToMapFragment
import app.navigation.profile.ActionProfileCompanyInfoFragmentToSelectProjectFragment
import com.solrolio.enums.HeadOfficeSetupType
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario
import kotlinx.coroutines.delay

class HeadOfficeSetupNavigation(private val setupType: HeadOfficeSetupType, private val viewModel: CompanyProfileViewModel) {
    suspend operator fun invoke(){
        // Must run in a coroutine, and if it is cancelled during this 500 ms wait, no navigation
        // happens.
        delay(500)
        when (setupType) {
            HeadOfficeSetupType.CREATE -> {

                viewModel.navigateTo(
                    ActionProfileCompanyInfoFragmentToMapFragment(
                        scenario = ProjectScreenScenario.CREATE_HEAD_OFFICE,
                        navigateTo = NavigateTo.COMPANY_INFO
                    )
                )
            }
            HeadOfficeSetupType.PICK_FROM_EXISTING -> {
                viewModel.navigateTo(
                    ActionProfileCompanyInfoFragmentToSelectProjectFragment(
                        true
                    )
                )
            }
            else -> {
            }
        }
    }
}
