/*
 * Wraps a no-argument callback that, when invoked, asks the permissions settings fragment's view
 * model to follow one fixed navigation action.
 */
package app.navigation.profile

import androidx.navigation.ActionOnlyNavDirections
import com.solrolio.view.fragment.profile.ProfilePermissionsSettingsFragment

class NavigateFromPermissionsSettingsLambda(val fragment:ProfilePermissionsSettingsFragment): Function0<Unit> {
   override fun invoke() {
      // Navigation action id without arguments
      fragment.viewModel.navigateTo(ActionOnlyNavDirections(2131362081))
   }
}
