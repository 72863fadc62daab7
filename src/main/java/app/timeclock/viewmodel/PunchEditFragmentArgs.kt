/*
 * Reads the quick-edit sheet's punch argument back out of the SavedStateHandle that its view model
 * receives.
 */
package app.timeclock.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.solrolio.entity.punch.Punch

/**
 * The quick-edit sheet's navigation argument: the punch whose times are edited.
 */
data class PunchEditFragmentArgs(
    val punch: Punch
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PunchEditFragmentArgs {
            // A missing key and a stored null are told apart: contains is checked first, then the
            // value. Either case throws IllegalArgumentException, so no args are built without a
            // punch.
            if (!savedStateHandle.contains("punch")) {
                throw IllegalArgumentException("Required argument \"punch\" is missing and does not have an android:defaultValue")
            }
            val punch = savedStateHandle.get<Punch>("punch")
                ?: throw IllegalArgumentException("Argument \"punch\" is marked as non-null but was passed a null value.")
            return PunchEditFragmentArgs(punch)
        }
    }
}
