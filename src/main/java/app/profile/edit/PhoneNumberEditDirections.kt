/*
 * Navigation action from phone number editing to OTP code entry, carrying the phone number as its
 * only argument. Each read of arguments builds a new Bundle with the key "phoneNumber". equals and
 * hashCode depend only on that number.
 */
package app.profile.edit

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

class PhoneNumberEditDirections(
    public val phoneNumber: String,
) : NavDirections {
    /**
     * The action id is the same for every instance; only phoneNumber varies.
     */
    override val actionId: Int = R.id.action_phoneNumberEditFragment_to_enterOtpCodeEditPhoneFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumberEditDirections) return false
        if (phoneNumber != other.phoneNumber) return false
        return true
    }

    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionPhoneNumberEditFragmentToEnterOtpCodeEditPhoneFragment(phoneNumber=" + phoneNumber + ")"
}
