/*
 * Rebuilds the delete-project dialog's arguments from a Bundle, reading a required non-null String
 * under "projectId".
 */
package app.dialogs.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeleteProjectDialogArgs(
  val projectId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteProjectDialogArgs {
      bundle.classLoader = DeleteProjectDialogArgs::class.java.classLoader
      val __projectId : String?
      if (bundle.containsKey("projectId")) {
        __projectId = bundle.getString("projectId")
        // getString returns null both for a stored null and for a value that is not a String, so
        // either case throws here.
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      return DeleteProjectDialogArgs(__projectId)
    }
  }
}
