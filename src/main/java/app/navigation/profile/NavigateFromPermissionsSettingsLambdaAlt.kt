/*
 * Wraps the same behaviour as NavigateFromPermissionsSettingsLambda: invoking it hands the
 * fragment's view model the same fixed, argument-free navigation action.
 */
package app.navigation.profile

import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.view.fragment.profile.ProfilePermissionsSettingsFragment

class NavigateFromPermissionsSettingsLambdaAlt(val fragment:ProfilePermissionsSettingsFragment): Function0<Unit> {
   override fun invoke() {
      // Navigation action id without arguments
      fragment.viewModel.navigateTo(ActionOnlyNavDirections(2131362081))
   }
}
