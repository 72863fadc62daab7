package app.navigation3

import android.os.Bundle
import com.solrolio.R
import app.navigation4.L_2

data class ActionLogInFragmentToHomeHostFragment(
  val firstRunLogic: Boolean = false
): L_2 {
  override fun a(): Int = R.id.action_logInFragment_to_homeHostFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // firstRunLogic is always written, so the destination reads false unless it was set.
    result.putBoolean("firstRunLogic", this.firstRunLogic)
    return result
  }
}
