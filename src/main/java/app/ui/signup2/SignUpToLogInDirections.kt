/*
 * Navigation directions for the sign-up to log-in action, carrying phone number, company name and
 * two flags. Its arguments getter builds a fresh Bundle on each read, keyed by the property names.
 */
package app.ui.signup2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

data class SignUpToLogInDirections(
    val phoneNumber: String = "",
    val companyName: String = "",
    val isNewInvitedLabourer: Boolean = false,
    val shouldShowPrivacyPolicy: Boolean = false
) : NavDirections {

  override val actionId: Int
    get() = R.id.action_signUpToLogIn

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("phoneNumber", this.phoneNumber)
      result.putString("companyName", this.companyName)
      result.putBoolean("isNewInvitedLabourer", this.isNewInvitedLabourer)
      result.putBoolean("shouldShowPrivacyPolicy", this.shouldShowPrivacyPolicy)
      return result
  }

  /**
   * The label uses an action-style name rather than the class name. Equals and hashCode come from
   * the data class.
   */
  override fun toString(): String =
    "ActionSignUpOptionsFragmentToLogInFragment(phoneNumber=$phoneNumber, companyName=$companyName, isNewInvitedLabourer=$isNewInvitedLabourer, shouldShowPrivacyPolicy=$shouldShowPrivacyPolicy)"
}
