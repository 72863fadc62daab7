/*
 * Navigation directions to the gallery destination, passing the photo array, start position and
 * optional refId as Bundle arguments.
 */
package navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.solrolio.R
import com.solrolio.entity.photo.solroLio.Photo

data class GalleryNavAction(
  val photos: Array<Photo>,
  val refId: String?,
  val position: Int
) : NavDirections {
  override val actionId: Int = R.id.actionPhotoListFragmentToGalleryFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      // A new Bundle is built on each read; a null refId is stored as a null String.
      val result = Bundle()
      result.putParcelableArray("photos", this.photos)
      result.putInt("position", this.position)
      result.putString("refId", this.refId)
      return result
    }
}
