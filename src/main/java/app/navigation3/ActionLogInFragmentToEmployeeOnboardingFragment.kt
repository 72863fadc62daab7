/*
 * Navigation action from the login screen to employee onboarding; each read of arguments builds a
 * new Bundle with pageNumber under the key "pageNumber", 0 when omitted.
 */
package app.navigation3

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

data class ActionLogInFragmentToEmployeeOnboardingFragment(
  val pageNumber: Int = 0
): NavDirections {
  override val actionId: Int get() = R.id.action_logInFragment_to_employeeOnboardingFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("pageNumber", this.pageNumber)
    return result
  }
}
