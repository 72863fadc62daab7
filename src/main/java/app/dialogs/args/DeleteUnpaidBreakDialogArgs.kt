/*
 * Rebuilds the delete-unpaid-break dialog's arguments from a Bundle, requiring a non-null
 * UnpaidBreak under "unpaidBreak".
 */
package app.dialogs.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solrolio.entity.unpaidBreak.UnpaidBreak
import java.io.Serializable

data class DeleteUnpaidBreakDialogArgs(
  val unpaidBreak: UnpaidBreak
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteUnpaidBreakDialogArgs {
      bundle.classLoader = DeleteUnpaidBreakDialogArgs::class.java.classLoader
      val __unpaidBreak : UnpaidBreak?
      if (bundle.containsKey("unpaidBreak")) {
        if (Parcelable::class.java.isAssignableFrom(UnpaidBreak::class.java) ||
            Serializable::class.java.isAssignableFrom(UnpaidBreak::class.java)) {
          // The untyped get with a nullable cast lets a stored null reach the explicit check
          // below. A value of another type fails the cast with ClassCastException.
          __unpaidBreak = bundle.get("unpaidBreak") as UnpaidBreak?
        } else {
          throw UnsupportedOperationException(UnpaidBreak::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__unpaidBreak == null) {
          throw IllegalArgumentException("Argument \"unpaidBreak\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so omitting the key always fails here.
        throw IllegalArgumentException("Required argument \"unpaidBreak\" is missing and does not have an android:defaultValue")
      }
      return DeleteUnpaidBreakDialogArgs(__unpaidBreak)
    }
  }
}
