/*
 * Rebuilds the photo list's projectId and refId arguments from a Bundle, throwing
 * IllegalArgumentException when a required key is absent.
 */
package navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

// ktlint-disable max-line-length
data class PhotoListFragmentArgs(
  val projectId: String,
  val refId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhotoListFragmentArgs {
      // The loader is set before any read, so the bundle unpacks with this class's loader.
      bundle.setClassLoader(PhotoListFragmentArgs::class.java.classLoader)
      val __projectId : String?
      if (bundle.containsKey("projectId")) {
        __projectId = bundle.getString("projectId")
        if (__projectId == null) {
          throw IllegalArgumentException("Argument \"projectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"projectId\" is missing and does not have an android:defaultValue")
      }
      val __refId : String?
      if (bundle.containsKey("refId")) {
        __refId = bundle.getString("refId")
      } else {
        throw IllegalArgumentException("Required argument \"refId\" is missing and does not have an android:defaultValue")
      }
      return PhotoListFragmentArgs(__projectId, __refId)
    }
  }
}
// ktlint-enable max-line-length
