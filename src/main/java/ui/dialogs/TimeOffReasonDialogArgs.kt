/*
 * Holds the arguments of the time-off reason dialog as a NavArgs value and rebuilds them from a
 * navigation Bundle. fromBundle reads dialogMode, then date, then reasonList. Each one is required
 * and non-null, and the first one that is missing or null stops the read with
 * IllegalArgumentException. toString prints the contents of the reason array rather than the
 * array's identity.
 */
package ui.dialogs

import android.os.Bundle
import android.os.Parcelable
import com.solrolio.entity.timeOffReason.TimeOffReason
import com.solrolio.enums.ReasonDialogMode
import java.io.Serializable
import androidx.navigation.NavArgs

data class TimeOffReasonDialogArgs(val dialogMode: ReasonDialogMode, val date: String, val reasonList: Array<TimeOffReason>) : NavArgs {

	override fun toString(): String {
		return "TimeOffReasonBottomSheetDialogArgs(dialogMode=" + dialogMode + ", date=" + date +
				", reasonList=" + reasonList.contentToString() + ")"
	}

	@Suppress("UNCHECKED_CAST", "DEPRECATION")
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): TimeOffReasonDialogArgs {
			// Setting the class loader before any get lets Parcelable and Serializable values from
			// the app's own classes unmarshal.
			bundle.setClassLoader(TimeOffReasonDialogArgs::class.java.classLoader)
			val __dialogMode : ReasonDialogMode?
			if (bundle.containsKey("dialogMode")) {
				// Enum types are Serializable, so an enum dialogMode passes this check and is read
				// with a cast from the untyped get.
				if (Parcelable::class.java.isAssignableFrom(ReasonDialogMode::class.java) || Serializable::class.java.isAssignableFrom(ReasonDialogMode::class.java)) {
					__dialogMode = bundle.get("dialogMode") as ReasonDialogMode?
				} else {
					throw UnsupportedOperationException(ReasonDialogMode::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__dialogMode == null) {
					throw IllegalArgumentException("Argument \"dialogMode\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"dialogMode\" is missing and does not have an android:defaultValue")
			}
		  	val __date : String?
		   	if (bundle.containsKey("date")) {
		       __date = bundle.getString("date")
				if (__date == null) {
					throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
				}
		   	} else {
		       throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
		   	}
		  	val __reasonList : Array<TimeOffReason>?
		   	if (bundle.containsKey("reasonList")) {
		       // Each element is cast one by one, so an element that is not a TimeOffReason throws
		       // ClassCastException here. A null array leaves __reasonList null and is rejected
		       // just below.
		       __reasonList = bundle.getParcelableArray("reasonList")?.map { it as TimeOffReason }?.toTypedArray()
				if (__reasonList == null) {
					throw IllegalArgumentException("Argument \"reasonList\" is marked as non-null but was passed a null value.")
				}
		   	} else {
		       throw IllegalArgumentException("Required argument \"reasonList\" is missing and does not have an android:defaultValue")
		   	}
			return TimeOffReasonDialogArgs(__dialogMode, __date, __reasonList)
		}
	}
}
