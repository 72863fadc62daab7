package app.navigation3

import android.os.Bundle
import com.solrolio.R
import app.navigation4.L_2

data class ActionLogInFragmentToEmployeeOnboardingFragment(
  val pageNumber: Int = 0
): L_2 {
  override fun a(): Int = R.id.action_logInFragment_to_employeeOnboardingFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // pageNumber is always written, so the destination reads 0 when no page was chosen.
    result.putInt("pageNumber", this.pageNumber)
    return result
  }
}
