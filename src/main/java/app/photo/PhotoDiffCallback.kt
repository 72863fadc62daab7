/*
 * Tells DiffUtil that two Photo entries are the same item when their _id values match, and
 * unchanged only when the whole objects are equal.
 */
package app.photo

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.photo.solroLio.Photo

class PhotoDiffCallback :
    DiffUtil.ItemCallback<Photo>() {

    override fun areItemsTheSame(
        oldItem: Photo,
        newItem: Photo
    ): Boolean {
        return oldItem._id == newItem._id
    }

    override fun areContentsTheSame(
        oldItem: Photo,
        newItem: Photo
    ) = oldItem == newItem
}
