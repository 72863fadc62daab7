/*
 * Sends a tap on a photo row back to the owning holder's open callback with the row's item.
 */
package crew.viewholder

import android.view.View
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper

class PhotoClickListener(
    private val owner: PhotoViewHolder,
    private val item: PhotoAdapterWrapper.PhotoListItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.onPhotoClicked(item)
    }

}
