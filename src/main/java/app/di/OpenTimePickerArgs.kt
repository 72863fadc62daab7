/*
 * Passes a result key plus an hour and a minute to the global action that opens the time picker
 * dialog. The values are stored in the Bundle exactly as given.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R

data class OpenTimePickerArgs(
    val resultKey: String,
    val hour: Int,
    val minute: Int
) : NavDirections {
    override val actionId: Int = R.id.action_global_openTimePickerDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("resultKey", this.resultKey)
            result.putInt("hour", this.hour)
            result.putInt("minute", this.minute)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenTimePickerArgs) return false

        if (this.resultKey != other.resultKey) return false
        if (this.hour != other.hour) return false
        if (this.minute != other.minute) return false

        return true
    }

    /**
     * Example: for a key hash h, hour 9 and minute 30, the result is (31h + 9) × 31 + 30 = 961h +
     * 309, in wrapping Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = this.resultKey.hashCode()
        result = 31 * result + this.hour
        result = 31 * result + this.minute
        return result
    }

    override fun toString(): String {
        return "ActionGlobalOpenTimePickerDialog(resultKey=${this.resultKey}, hour=${this.hour}, minute=${this.minute})"
    }
}
