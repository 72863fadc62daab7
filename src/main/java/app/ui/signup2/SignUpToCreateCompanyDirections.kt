/*
 * Navigation directions for the sign-up to create-company action, carrying company, owner, phone
 * and email details plus a lasVegas flag. Navigation reads actionId and a Bundle of these values
 * from it.
 */
package app.ui.signup2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

data class SignUpToCreateCompanyDirections(
    val lasVegas: Boolean = false,
    val companyName: String = "",
    val ownerName: String = "",
    val phoneNumber: String = "",
    val emailAddress: String = ""
) : NavDirections {

  override val actionId: Int
    get() = R.id.action_signUpToCreateCompany

  /**
   * Builds a new Bundle on each read. The flag is stored under "las_vegas", so readers must use
   * that key and not the property name.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("companyName", this.companyName)
      result.putString("ownerName", this.ownerName)
      result.putString("phoneNumber", this.phoneNumber)
      result.putString("emailAddress", this.emailAddress)
      result.putBoolean("las_vegas", this.lasVegas)
      return result
  }

  /**
   * Mixes the same five fields as the generated equals, so equal instances keep equal hashes.
   */
  override fun hashCode(): Int {
    var result = companyName.hashCode()
    result = 31 * result + ownerName.hashCode()
    result = 31 * result + phoneNumber.hashCode()
    result = 31 * result + emailAddress.hashCode()
    result = 31 * result + lasVegas.hashCode()
    return result
  }

  override fun toString(): String =
    "ActionSignUpOptionsFragmentToCreateCompanyFragment(companyName=$companyName, ownerName=$ownerName, phoneNumber=$phoneNumber, emailAddress=$emailAddress, lasVegas=$lasVegas)"
}
