/*
 * Navigation action from the login screen to the home host; each read of arguments builds a new
 * Bundle with firstRunLogic under "firstRunLogic", false when omitted.
 */
package app.navigation3

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

data class ActionLogInFragmentToHomeHostFragment(
  val firstRunLogic: Boolean = false
): NavDirections {
  override val actionId: Int get() = R.id.action_logInFragment_to_homeHostFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("firstRunLogic", this.firstRunLogic)
    return result
  }
}
