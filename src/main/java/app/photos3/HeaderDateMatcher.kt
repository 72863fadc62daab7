/*
 * Predicate that matches a photo to a header item when both have the same dateWithoutTime value.
 */
package app.photos3

import com.solrolio.entity.photo.solroLio.Photo
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper

internal class HeaderDateMatcher(private val headerItem: PhotoAdapterWrapper.PhotoHeaderItem) :
    Function1<Photo, Boolean> {
    override fun invoke(photo: Photo): Boolean {
        return photo.dateWithoutTime == headerItem.dateWithoutTime
    }
}
