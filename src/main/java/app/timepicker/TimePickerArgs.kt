/*
 * Holds navigation arguments for a time picker: a required result key, plus an hour and a minute
 * that default to 0. fromBundle rebuilds them from a Bundle and fails when the key is absent or
 * null.
 */
package app.timepicker

import android.os.Bundle
import androidx.navigation.NavArgs

public data class TimePickerArgs(
  public val resultKey: String,
  public val hour: Int = 0,
  public val minute: Int = 0,
) : NavArgs {
  public override fun toString(): String =
    "TimePickerDialogFragmentArgs(resultKey=$resultKey, hour=$hour, minute=$minute)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TimePickerArgs {
      // Set before any read so the bundle unpacks with this class's loader.
      bundle.classLoader = TimePickerArgs::class.java.classLoader
      val resultKey : String?
      if (bundle.containsKey("resultKey")) {
        resultKey = bundle.getString("resultKey")
        // A present but null key also throws IllegalArgumentException.
        requireNotNull(resultKey) { "Argument \"resultKey\" is marked as non-null but was passed a null value." }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      val hour : Int
      // An absent hour or minute falls back to 0, and neither value is range-checked.
      if (bundle.containsKey("hour")) {
        hour = bundle.getInt("hour")
      } else {
        hour = 0
      }

      val minute : Int
      if (bundle.containsKey("minute")) {
        minute = bundle.getInt("minute")
      } else {
        minute = 0
      }

      return TimePickerArgs(resultKey, hour, minute)
    }
  }
}
