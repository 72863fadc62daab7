/*
 * Describes a navigation action carrying one time reminder type, exposed through actionId and a
 * Bundle of arguments. Equality and hashing are taken over that single field.
 */
package app.navigation.profile

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.enums.TimeReminderType
import java.io.Serializable
import androidx.navigation.NavDirections

class ToSelectTimeReminderDirections(
    val selectedTimeReminderType: TimeReminderType,
) : NavDirections {

    override val actionId: Int get() = 2131362060

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToSelectTimeReminderDirections) {
            return false
        }
        // Two directions are equal only when both hold the same selectedTimeReminderType instance.
        return selectedTimeReminderType === other.selectedTimeReminderType
    }

	/**
	 * Stores the reminder type under the key selectedTimeReminderType, as Parcelable if possible,
	 * else as Serializable. A type that is neither throws UnsupportedOperationException, so no
	 * Bundle is returned.
	 */
	override val arguments: Bundle get() {
        val result = Bundle()

        if (Parcelable::class.java.isAssignableFrom(TimeReminderType::class.java)) {
            result.putParcelable("selectedTimeReminderType", this.selectedTimeReminderType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TimeReminderType::class.java)) {
            result.putSerializable("selectedTimeReminderType", this.selectedTimeReminderType as Serializable)
        } else {
            throw UnsupportedOperationException("${TimeReminderType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the field's own hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return selectedTimeReminderType .hashCode()
    }

    override fun toString(): String {
        return "ActionProfileClockInSettingsFragmentToSelectTimeReminderBottomSheetDialog(selectedTimeReminderType=${selectedTimeReminderType})"    }
}
