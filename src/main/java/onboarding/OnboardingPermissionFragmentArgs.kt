/*
 * Rebuilds the typed navigation arguments for the onboarding permission screen from a Bundle.
 * fromBundle requires both the punch-in type and the screen type keys. A missing key or a null
 * value fails with IllegalArgumentException. Before reading each value, it checks that the type is
 * Parcelable or Serializable, and fails with UnsupportedOperationException otherwise.
 */
package onboarding

import android.os.Bundle
import android.os.Parcelable

import com.solrolio.entity.onboarding.OnboardingScreen
import com.solrolio.enums.PunchInType

import java.io.Serializable

import androidx.navigation.NavArgs

data class OnboardingPermissionFragmentArgs(@JvmField val punchInType: PunchInType, @JvmField val screenType: OnboardingScreen.PermissionScreen) : NavArgs {

    companion object {

        @JvmStatic fun fromBundle(bundle: Bundle): OnboardingPermissionFragmentArgs {

            // Setting the class loader before any get lets the bundle unmarshal the app's own
            // classes.
            bundle.classLoader = OnboardingPermissionFragmentArgs::class.java.getClassLoader()
            if (!bundle.containsKey("punchInType")) {
                throw IllegalArgumentException("Required argument \"punchInType\" is missing and does not have an android:defaultValue")
            }
            // Java enums implement Serializable, so an enum type passes this check.
            if (!Parcelable::class.java.isAssignableFrom(PunchInType::class.java) && !Serializable::class.java.isAssignableFrom(PunchInType::class.java)) {
                throw UnsupportedOperationException("${PunchInType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present with a null value passes the containsKey check but is rejected
            // here.
            val punchInType = bundle.get("punchInType") as PunchInType? ?: throw IllegalArgumentException("Argument \"punchInType\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("screenType")) {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(OnboardingScreen.PermissionScreen::class.java) && !Serializable::class.java.isAssignableFrom(OnboardingScreen.PermissionScreen::class.java)) {
                throw UnsupportedOperationException("${OnboardingScreen.PermissionScreen::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val screenType = bundle.get("screenType") as OnboardingScreen.PermissionScreen? ?: throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
            return OnboardingPermissionFragmentArgs(punchInType, screenType)
        }

    }
    
}
