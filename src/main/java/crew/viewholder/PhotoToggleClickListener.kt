/*
 * Sends a tap on a photo row to the owning holder's toggle callback while selection mode is on.
 */
package crew.viewholder

import android.view.View
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper

class PhotoToggleClickListener(
    private val owner: PhotoViewHolder,
    private val item: PhotoAdapterWrapper.PhotoListItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.onPhotoToggle(item)
    }

}
