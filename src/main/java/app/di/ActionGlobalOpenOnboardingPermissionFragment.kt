/*
 * Describes a navigation action to the onboarding permission screen, passing a punch-in type and a
 * permission screen type as arguments. Navigation reads actionId to pick the destination and
 * arguments to fill its Bundle. The argument keys must match the names the destination expects.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.onboarding.OnboardingScreen
import com.solrolio.enums.PunchInType
import java.io.Serializable

/**
 * Being a data class, two directions with equal fields compare equal.
 */
data class ActionGlobalOpenOnboardingPermissionFragment(
    val punchInType: PunchInType, val screenType: OnboardingScreen.PermissionScreen
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_openOnboardingPermissionFragment

    /**
     * A new Bundle is built on every read, so changes to one returned Bundle never reach the next.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type is checked at runtime: Parcelable wins if a type is both, and an enum,
            // being Serializable, takes the second branch. A type that is neither throws
            // UnsupportedOperationException the moment arguments is read.
            if (Parcelable::class.java.isAssignableFrom(PunchInType::class.java)) {
                result.putParcelable("punchInType", punchInType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PunchInType::class.java)) {
                result.putSerializable("punchInType", punchInType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PunchInType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Same rule for the screen type, stored under the "screenType" key.
            if (Parcelable::class.java.isAssignableFrom(OnboardingScreen.PermissionScreen::class.java)) {
                result.putParcelable("screenType", screenType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OnboardingScreen.PermissionScreen::class.java)) {
                result.putSerializable("screenType", screenType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    OnboardingScreen.PermissionScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
