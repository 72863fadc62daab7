/*
 * Sends the selected days to the global action that opens the repeat days dialog, together with
 * the fixed key KEY_SELECTED_DAYS_RESULT stored under "selectorKey".
 */
package app.di

import com.solrolio.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class RepeatDaysDialogArgs(
    val selectedDays: IntArray
) : NavDirections {
    override val actionId: Int = R.id.action_global_repeatDaysDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putIntArray("selectedDays", this.selectedDays)
            // The key is the same for every instance, so the dialog always receives
            // "repeat_days_time" as its selector key.
            result.putString("selectorKey", KEY_SELECTED_DAYS_RESULT)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepeatDaysDialogArgs) return false

        if (!selectedDays.contentEquals(other.selectedDays)) return false
        if (KEY_SELECTED_DAYS_RESULT != KEY_SELECTED_DAYS_RESULT) return false

        return true
    }

    override fun hashCode(): Int {
        // Only selectedDays varies between instances; the key's hash adds the same amount to every
        // one of them.
        var result = selectedDays.contentHashCode()
        result = 31 * result + KEY_SELECTED_DAYS_RESULT.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalOpenRepeatDaysDialog(selectedDays=${selectedDays.contentToString()}, selectorKey=${KEY_SELECTED_DAYS_RESULT})"
    }

    companion object {
        val KEY_SELECTED_DAYS_RESULT: String = "repeat_days_time"
    }
}
