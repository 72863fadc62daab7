/*
 * Rebuilds the delete-clock-in dialog's arguments either from a Bundle or from a SavedStateHandle,
 * with the same rules on both paths. A Punch is required under "punch", and a missing key or a
 * stored null throws IllegalArgumentException. A PunchOverlap under "punchOverlap" is optional and
 * becomes null when the key is absent. If either class is neither Parcelable nor Serializable,
 * UnsupportedOperationException is thrown before its value is read.
 */
package app.dialogs.args

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchOverlap
import java.io.Serializable

data class DeleteClockInDialogArgs(
  val punch: Punch,
  val punchOverlap: PunchOverlap? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteClockInDialogArgs {
      // Set before any read so the bundle can unmarshal the app's Punch and PunchOverlap classes.
      bundle.classLoader = DeleteClockInDialogArgs::class.java.classLoader
      val __punch : Punch?
      if (bundle.containsKey("punch")) {
        if (Parcelable::class.java.isAssignableFrom(Punch::class.java) ||
            Serializable::class.java.isAssignableFrom(Punch::class.java)) {
          __punch = bundle.get("punch") as Punch?
        } else {
          throw UnsupportedOperationException(Punch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__punch == null) {
          throw IllegalArgumentException("Argument \"punch\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"punch\" is missing and does not have an android:defaultValue")
      }
      // Unlike punch, a null stored under "punchOverlap" is passed through, so the field is null
      // both when the key is absent and when it holds null.
      val __punchOverlap : PunchOverlap?
      if (bundle.containsKey("punchOverlap")) {
        if (Parcelable::class.java.isAssignableFrom(PunchOverlap::class.java) ||
            Serializable::class.java.isAssignableFrom(PunchOverlap::class.java)) {
          __punchOverlap = bundle.get("punchOverlap") as PunchOverlap?
        } else {
          throw UnsupportedOperationException(PunchOverlap::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __punchOverlap = null
      }
      return DeleteClockInDialogArgs(__punch, __punchOverlap)
    }

    /**
     * Mirrors fromBundle key by key but reads typed values from a SavedStateHandle, and sets no
     * class loader on this path.
     */
    class SavedStateFactory {
      companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            DeleteClockInDialogArgs {
          val __punch : Punch?
          if (savedStateHandle.contains("punch")) {
            if (Parcelable::class.java.isAssignableFrom(Punch::class.java) ||
                Serializable::class.java.isAssignableFrom(Punch::class.java)) {
              // The typed get returns whatever is stored, so a key present with a null value is
              // caught by the check below.
              __punch = savedStateHandle.get<Punch>("punch")
            } else {
              throw UnsupportedOperationException(Punch::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (__punch == null) {
              throw IllegalArgumentException("Argument \"punch\" is marked as non-null but was passed a null value")
            }
          } else {
            throw IllegalArgumentException("Required argument \"punch\" is missing and does not have an android:defaultValue")
          }
          val __punchOverlap : PunchOverlap?
          if (savedStateHandle.contains("punchOverlap")) {
            if (Parcelable::class.java.isAssignableFrom(PunchOverlap::class.java) ||
                Serializable::class.java.isAssignableFrom(PunchOverlap::class.java)) {
              __punchOverlap = savedStateHandle.get<PunchOverlap>("punchOverlap")
            } else {
              throw UnsupportedOperationException(PunchOverlap::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
          } else {
            // Matches the constructor default, so an absent key and an omitted constructor
            // argument give equal args.
            __punchOverlap = null
          }
          return DeleteClockInDialogArgs(__punch, __punchOverlap)
        }
      }
    }
  }
}
