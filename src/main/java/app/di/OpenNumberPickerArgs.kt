/*
 * Bundles an int array and a selected value for the global action that opens the number picker
 * dialog.
 */
package app.di

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

data class OpenNumberPickerArgs(
    val values: IntArray,
    val selectedItem: Int
) : NavDirections {
    override val actionId: Int = R.id.action_global_openNumberPickerDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putIntArray("values", this.values)
            result.putInt("selectedItem", this.selectedItem)
            return result
        }

    /**
     * Compares values by contents, because a data class would compare the array by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenNumberPickerArgs) return false

        if (!values.contentEquals(other.values)) return false
        if (selectedItem != other.selectedItem) return false

        return true
    }

    /**
     * Example: values [1, 2, 3] hash to 30817, and with selectedItem 2 the result is 31 × 30817 +
     * 2 = 955329.
     */
    override fun hashCode(): Int {
        var result = values.contentHashCode()
        result = 31 * result + selectedItem
        return result
    }

    override fun toString(): String {
        return "ActionGlobalOpenNumberPickerDialog(values=${values.contentToString()}, selectedItem=$selectedItem)"
    }
}
