/*
 * Describes a navigation action that carries a clock-in method and a dialog mode. Equality,
 * hashing, the Bundle of arguments and the readable toString are all built from those two fields.
 * The navigation component reads actionId and arguments when it performs the action.
 */
package app.navigation.profile

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.enums.ClockInMethod
import com.solrolio.enums.ClockInMethodDialogMode
import java.io.Serializable
import androidx.navigation.NavDirections

class ToClockInMethodDialogDirections(
    val currentClockInMethod: ClockInMethod,
    val clockInMethodDialogMode: ClockInMethodDialogMode,
) : NavDirections {
    /**
     * The no-argument form uses NOT_SET and DEFAULT.
     */
    constructor() : this(ClockInMethod.NOT_SET, ClockInMethodDialogMode.DEFAULT)

    override val actionId: Int = 2131362061

    /**
     * Both fields are compared by reference, so two directions are equal only when they hold the
     * very same instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToClockInMethodDialogDirections) {
            return false
        }
        if (currentClockInMethod !== other.currentClockInMethod) {
            return false
        }
        return clockInMethodDialogMode === other.clockInMethodDialogMode
    }

    /**
     * Computes 31 * h(method) + h(mode) over the same two fields that equals checks, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = currentClockInMethod .hashCode()
		result = 31 * result + (clockInMethodDialogMode .hashCode())
		return result
    }

	/**
	 * Builds a new Bundle on every read. Parcelable is tested before Serializable, so a type that
	 * is both is stored as Parcelable. A type that is neither leaves its key out of the Bundle,
	 * and no error is raised.
	 */
	override val arguments: Bundle get() {
        val result = Bundle()

        if (Parcelable::class.java.isAssignableFrom(ClockInMethod::class.java)) {
            result.putParcelable("currentClockInMethod", this.currentClockInMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClockInMethod::class.java)) {
            result.putSerializable("currentClockInMethod", this.currentClockInMethod as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(ClockInMethodDialogMode::class.java)) {
            result.putParcelable("clockInMethodDialogMode", this.clockInMethodDialogMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ClockInMethodDialogMode::class.java)) {
            result.putSerializable("clockInMethodDialogMode", this.clockInMethodDialogMode as
                    Serializable)
        }
        return result
    }

    override fun toString(): String {
        return "ActionProfileCompanyClockInFragmentToClockInMethodBottomSheetDialog(currentClockInMethod=${currentClockInMethod}, clockInMethodDialogMode=${clockInMethodDialogMode})"    }
}
