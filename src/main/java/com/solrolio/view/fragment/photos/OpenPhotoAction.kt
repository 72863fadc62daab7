/*
 * Opens the gallery on a tapped photo. It gathers every photo sharing the item's day, sorts them
 * with PhotoDateComparator, and passes that array, the project id and the tapped photo's position
 * to navigation.
 */
package com.solrolio.view.fragment.photos

import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper
import navigation2.GalleryNavAction
import app.photos3.PhotoDateComparator

class OpenPhotoAction(
    private val fragment: PhotoListFragment
) : Function1<PhotoAdapterWrapper.PhotoListItem, Unit> {

    override fun invoke(
        p1: PhotoAdapterWrapper.PhotoListItem
    ) {
        fragment.viewModel.run {
            val date = p1.dateWithoutTime

            // The list is empty when the live data holds no value or no photo has that day.
            val photos = photoListLiveData.value
                ?.groupBy { it.dateWithoutTime }
                ?.get(date)
                ?.sortedWith(PhotoDateComparator())
                .orEmpty()

            // A photo missing from the list yields -1, which falls back to 0, so the gallery opens
            // at its first photo.
            val index = photos.indexOf(p1.originPhoto)
                .takeIf { it != -1 }
                ?: 0

            navigateTo(GalleryNavAction(photos.toTypedArray(), projectRef.refId, index))
        }
    }
}
