/*
 * Compares rows of a mixed list of photos and date headers for DiffUtil. Photo rows match by id
 * and headers match by date without time. A photo row and a header never match. Contents count as
 * unchanged only when the objects are fully equal.
 */
package app.photo

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper

class PhotoWrapperDiffCallback :
    DiffUtil.ItemCallback<PhotoAdapterWrapper>() {
    override fun areItemsTheSame(
        oldItem: PhotoAdapterWrapper,
        newItem: PhotoAdapterWrapper
    ): Boolean {
        return when {
            oldItem is PhotoAdapterWrapper.PhotoListItem && newItem is PhotoAdapterWrapper.PhotoListItem -> {
                oldItem.id == newItem.id
            }
            oldItem is PhotoAdapterWrapper.PhotoHeaderItem && newItem is PhotoAdapterWrapper.PhotoHeaderItem -> {
                oldItem.dateWithoutTime == newItem.dateWithoutTime
            }
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: PhotoAdapterWrapper,
        newItem: PhotoAdapterWrapper
    ) = oldItem == newItem

    override fun getChangePayload(oldItem: PhotoAdapterWrapper, newItem: PhotoAdapterWrapper): Any? {
        return if (oldItem is PhotoAdapterWrapper.PhotoListItem && newItem is PhotoAdapterWrapper.PhotoListItem) {
            // The selection payload is returned only when isChecked is the sole difference.
            // Copying the old row with the new flag and getting an object equal to the new row
            // proves this. Any other change returns null, which asks for a full rebind.
            if (oldItem.isChecked != newItem.isChecked && oldItem.copy(isChecked = newItem.isChecked) == newItem) {
                PAYLOAD_SELECTION
            } else null
        } else null
    }

    companion object {
        const val PAYLOAD_SELECTION = "PAYLOAD_SELECTION"
    }
}
