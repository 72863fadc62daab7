/*
 * Holds the navigation arguments for a number picker dialog: an int array of values and a selected
 * item that defaults to 0. fromBundle rebuilds an instance from a Bundle. It requires a non-null
 * "values" entry and uses 0 when "selectedItem" is absent. equals, hashCode and toString all read
 * the array by content, so two instances with equal arrays compare equal.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

class NumberPickerDialogFragmentArgs(
    val values: IntArray,
    val selectedItem: Int = 0
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NumberPickerDialogFragmentArgs) return false
        // Arrays are compared by content, as hashCode hashes them
        if (!values.contentEquals(other.values)) return false
        if (selectedItem != other.selectedItem) return false
        return true
    }

    override fun hashCode(): Int {
        var result = values.contentHashCode()
        // Int.hashCode is the value itself, so a content hash of 5 and a selectedItem of 2 give 31
        // * 5 + 2 = 157.
        result = 31 * result + selectedItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "NumberPickerDialogFragmentArgs(" +
                "values=${values.contentToString()}, " +
                "selectedItem=$selectedItem)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NumberPickerDialogFragmentArgs {
            bundle.classLoader = NumberPickerDialogFragmentArgs::class.java.classLoader
            val __values: IntArray
            // A missing key and a key mapped to null both throw IllegalArgumentException, each
            // with its own message.
            if (bundle.containsKey("values")) {
                val values = bundle.getIntArray("values")
                if (values == null) {
                    throw IllegalArgumentException("Argument \"values\" is marked as non-null but was passed a null value.")
                }
                __values = values
            } else throw IllegalArgumentException("Required argument \"values\" is missing and does not have an android:defaultValue")
            val __selectedItem : Int
            // Without the key the value falls back to 0, the same as the constructor default.
            if (bundle.containsKey("selectedItem")) {
                __selectedItem = bundle.getInt("selectedItem")
            }
            else __selectedItem = 0
            return NumberPickerDialogFragmentArgs(
                values = __values,
                selectedItem = __selectedItem
            )
        }
    }
}
