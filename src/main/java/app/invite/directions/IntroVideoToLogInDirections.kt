/*
 * A navigation action from the intro video screen to login that carries four arguments with
 * defaults. It builds a fresh Bundle from those values on each read and gives value equality over
 * the same four fields.
 */
package app.invite.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class IntroVideoToLogInDirections(
    val phoneNumber: String = "",
    val companyName: String = "",
    val isNewInvitedLabourer: Boolean = false,
    val shouldShowPrivacyPolicy: Boolean = false
) : NavDirections {
    /**
     * A fixed action id from generated resources; the navigation graph must define this action.
     */
    override val actionId: Int = R.id.action_introVideoFragment_to_logInFragment

    /**
     * Creates a new Bundle on every access. The keys must match the names the login destination
     * reads.
     */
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
     * Two instances are equal when all four fields match; the identity check only short-cuts the
     * same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IntroVideoToLogInDirections) return false

        if (this.phoneNumber != other.phoneNumber) return false
        if (this.companyName != other.companyName) return false
        if (this.isNewInvitedLabourer != other.isNewInvitedLabourer) return false
        if (this.shouldShowPrivacyPolicy != other.shouldShowPrivacyPolicy) return false

        return true
    }

    /**
     * Combines the same four fields as equals, with multiplier 31, so equal directions always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = this.phoneNumber.hashCode()
        result = 31 * result + this.companyName.hashCode()
        result = 31 * result + this.isNewInvitedLabourer.hashCode()
        result = 31 * result + this.shouldShowPrivacyPolicy.hashCode()
        return result
    }

    /**
     * The label uses the action's name, not the class name, followed by all four field values.
     */
    override fun toString(): String = buildString {
        append("ActionIntroVideoFragmentToLogInFragment(")
        append("phoneNumber=${this@IntroVideoToLogInDirections.phoneNumber}")
        append(", companyName=${this@IntroVideoToLogInDirections.companyName}")
        append(", isNewInvitedLabourer=${this@IntroVideoToLogInDirections.isNewInvitedLabourer}")
        append(", shouldShowPrivacyPolicy=${this@IntroVideoToLogInDirections.shouldShowPrivacyPolicy}")
        append(")")
    }
}
