/*
 * Matches photos whose date without time equals the header's, so a header can pick out the photos
 * of its own day.
 */
package app.photos3

import com.solrolio.entity.photo.solroLio.Photo
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper

class SameDatePhotoPredicate(private val headerItem: PhotoAdapterWrapper.PhotoHeaderItem) : (Photo) -> Boolean
{
    override fun invoke(photo: Photo): Boolean
    {
        return photo.dateWithoutTime == headerItem.dateWithoutTime
    }
}
