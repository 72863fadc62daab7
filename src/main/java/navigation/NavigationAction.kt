package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

/** The welcome screen's way on: the employee onboarding, opened at [pageNumber]. */
data class NavigationAction(val pageNumber: Int = 0) : NavDirections {
    override val actionId: Int get() = R.id.navEmployeeOnboardingStart

    override val arguments: Bundle get() = Bundle().apply { putInt("pageNumber", pageNumber) }
}
