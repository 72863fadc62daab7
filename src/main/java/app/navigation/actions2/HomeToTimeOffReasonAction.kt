/*
 * Navigation directions from the home host screen to a time-off reason bottom sheet, carrying a
 * dialog mode, a date string and an array of reasons. The mode is stored as a Parcelable or a
 * Serializable, based on its class, and the reasons are stored as a Parcelable array.
 */
package app.navigation.actions2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.timeOffReason.TimeOffReason
import com.solrolio.enums.ReasonDialogMode
import java.io.Serializable

class HomeToTimeOffReasonAction(
    @JvmField val dialogMode: ReasonDialogMode,
    @JvmField val date: String,
    @JvmField val reasonList: Array<TimeOffReason>,
    ) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        // The mode is handled first. If its class is neither Parcelable nor Serializable, the
        // exception ends the getter before date and reasonList are put, so no bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(ReasonDialogMode::class.java)) {
            putParcelable("dialogMode",this@HomeToTimeOffReasonAction.dialogMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReasonDialogMode::class.java)) {
            // A Kotlin enum, which is Serializable, takes this branch unless it also implements
            // Parcelable.
            putSerializable("dialogMode",this@HomeToTimeOffReasonAction.dialogMode as
                    Serializable)
        } else {
            throw UnsupportedOperationException(ReasonDialogMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        putString("date",this@HomeToTimeOffReasonAction.date)
        // The array cannot be null here, so the key always holds an array, possibly an empty one.
        putParcelableArray("reasonList",this@HomeToTimeOffReasonAction.reasonList)
    }

    override val actionId: Int get() = R.id.action_homeHostFragment_to_timeOffReasonBottomSheetDialog

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeToTimeOffReasonAction

        // The mode and date use their own equals, while the reason array is compared element by
        // element.
        if (dialogMode != other.dialogMode) return false
        if (date != other.date) return false
        if (!reasonList.contentEquals(other.reasonList)) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = dialogMode.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + reasonList.contentHashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "ActionHomeHostFragmentToTimeOffReasonBottomSheetDialog(dialogMode=$dialogMode, date=$date, reasonList=${reasonList.contentToString()})"
    }
}
