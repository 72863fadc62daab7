/*
 * Rebuilds the photo list's adapter rows each time the selection changes. The owner's photos are
 * grouped by day, and each day gives a header row marked by whether that date is selected,
 * followed by its photos marked by their own selection. Nothing is updated while photoListLiveData
 * holds null.
 */
package app.photos3

import androidx.lifecycle.Observer
import app.photos.PhotoSelection
import com.solrolio.entity.photo.solroLio.Photo
import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper

class PhotoGroupObserver(private val owner: PhotoListViewModel2) : Observer<PhotoSelection<Photo>>
{
    override fun onChanged(multiChoiceState: PhotoSelection<Photo>)
    {
        var photos = owner.photoListLiveData.value
        photos?.let{
            val wrappedList = arrayListOf<PhotoAdapterWrapper>()
            val headerToPhotoMap = it.groupBy { it.dateWithoutTime }

            headerToPhotoMap.entries.sortedWith(MapEntryDateComparator())
                    .forEach {
                        val isSelected = multiChoiceState.isDateSelected(it.key)
                        val header = PhotoAdapterWrapper.PhotoHeaderItem(it.key, isSelected)
                        wrappedList.add(header)
                        it.value.sortedWith(PhotoDateComparator2<Photo>()).forEach {
                            wrappedList.add(PhotoAdapterWrapper.PhotoListItem(it, multiChoiceState.isSelected(it)))
                        }
                    }

            // Assigning value directly means onChanged must run on the main thread.
            owner.photosLiveData.value = wrappedList
            owner.photoCountLiveData.value = multiChoiceState.count()
        }

    }

}
