/*
 * Holds the repeat-days dialog's two required arguments, an int array of selected days and a
 * selector key, and rebuilds them from a Bundle. fromBundle is the only shown way in from a
 * Bundle, and it throws IllegalArgumentException rather than falling back to defaults. equals,
 * hashCode and toString treat the array by content.
 */
package app.nav.repeatdays

import android.os.Bundle
import androidx.navigation.NavArgs

class RepeatDaysDialogFragmentArgs(
    public val selectedDays: IntArray,
    public val selectorKey: String,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepeatDaysDialogFragmentArgs) return false
        // Arrays compare by reference with ==, so contentEquals is needed: [1, 3] and a separately
        // built [1, 3] count as equal here.
        if (!selectedDays.contentEquals(other.selectedDays)) return false
        if (selectorKey != other.selectorKey) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines with the usual 31 multiplier and uses the array's contents, which keeps it
        // consistent with equals.
        var result = selectedDays.contentHashCode()
        result = 31 * result + selectorKey.hashCode()
        return result
    }

    override fun toString(): String =
        "RepeatDaysDialogFragmentArgs(selectedDays=" + selectedDays.contentToString() + ", selectorKey=" + selectorKey + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RepeatDaysDialogFragmentArgs {
            bundle.setClassLoader(RepeatDaysDialogFragmentArgs::class.java.getClassLoader())
            // Both arguments get the same check: a missing key and a key mapped to null each
            // throw, with different messages.
            val __selectedDays: IntArray?
            if (bundle.containsKey("selectedDays")) {
                __selectedDays = bundle.getIntArray("selectedDays")
                if (__selectedDays == null) {
                    throw IllegalArgumentException("Argument \"selectedDays\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedDays\" is missing and does not have an android:defaultValue")
            }
            val __selectorKey: String?
            if (bundle.containsKey("selectorKey")) {
                __selectorKey = bundle.getString("selectorKey")
                if (__selectorKey == null) {
                    throw IllegalArgumentException("Argument \"selectorKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectorKey\" is missing and does not have an android:defaultValue")
            }
            return RepeatDaysDialogFragmentArgs(__selectedDays, __selectorKey)
        }
    }
}
