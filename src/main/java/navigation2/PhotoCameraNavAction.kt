/*
 * Navigation directions to the photo camera destination, always passing maxPhoto = 10 under the
 * "maxPhoto" key.
 */
package navigation2

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

class PhotoCameraNavAction : NavDirections {
  override val actionId: Int
    get() = R.id.actionPhotoListFragmentToPhotoCameraFragment

  /**
   * This is fixed rather than a constructor parameter, so every instance carries 10.
   */
  val maxPhoto: Int = 10

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("maxPhoto", this.maxPhoto)
      return result
    }

  /**
   * Only maxPhoto is compared, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PhotoCameraNavAction) return false

    if (maxPhoto != other.maxPhoto) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // This gives 31 * 0 + 10 = 10 for every instance.
    result = 31 * result + maxPhoto.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionPhotoListFragmentToPhotoCameraFragment(maxPhoto=$maxPhoto)"
  }
}
