/*
 * Holds the required punch-in type for a permission check list screen and rebuilds it from a
 * navigation Bundle or a SavedStateHandle. The saved-state factory copies into a Bundle and calls
 * fromBundle. Both paths therefore share one set of checks and exceptions.
 */
package app.ui.permissions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.solrolio.enums.PunchInType
import java.io.Serializable

data class PermissionCheckListFragmentArgs(

  val punchInType: PunchInType

) : NavArgs {
  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PermissionCheckListFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the PunchInType value it carries.
      bundle.setClassLoader(PermissionCheckListFragmentArgs::class.java.classLoader)
      val __punchInType : PunchInType?
      if (bundle.containsKey("punchInType")) {
        // This checks PunchInType's class, not the stored value, so its result is the same on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(PunchInType::class.java) ||
            Serializable::class.java.isAssignableFrom(PunchInType::class.java)) {
          __punchInType = bundle.get("punchInType") as PunchInType?
        } else {
          throw UnsupportedOperationException(PunchInType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, with a different
        // message.
        if (__punchInType == null) {
          throw IllegalArgumentException("Argument \"punchInType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"punchInType\" is missing and does not have an android:defaultValue")
      }
      return PermissionCheckListFragmentArgs(__punchInType)
    }

    /** The same required type, read from the view model's saved state. */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PermissionCheckListFragmentArgs =
      fromBundle(Bundle().apply {
        // putSerializable accepts the value only because PunchInType is Serializable. An absent
        // key leaves the Bundle empty, so fromBundle throws the missing-argument error.
        if (savedStateHandle.contains("punchInType")) putSerializable("punchInType", savedStateHandle.get<PunchInType>("punchInType"))
      })
  }
}
