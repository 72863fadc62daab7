/*
 * Holds the current photo list and the ids selected in it, and publishes itself through LiveData
 * after each list change. setPhotos replaces the list, drops selected ids that match no photo,
 * then posts state. Selection goes by _id, so distinct Photo objects sharing an id count as one.
 */
package app.photos

import androidx.lifecycle.MutableLiveData
import com.solrolio.entity.photo.solroLio.Photo
import java.util.Date

class PhotoSelector : PhotoSelection<Photo> {

    var photos = listOf<Photo>()
        private set

    val selectedIds = HashSet<String>()

    val dateSelection = mutableMapOf<Date, Boolean>()


    // Each change posts the selector itself, so observers read the selection as it stands.
    val state =
        MutableLiveData<PhotoSelector>(this)

    override fun count(): Int {
        return selectedIds.size
    }

    fun getSelectedPhotos(): ArrayList<Photo> {
        return photos.filter { isIdSelected(it) } as ArrayList<Photo>
    }

    fun containsPhoto(photo: Photo): Boolean {
        return photos.any { it._id == photo._id }
    }

    override fun isDateSelected(date: Date): Boolean {
        // Dates with no entry in dateSelection read as not selected.
        return dateSelection[date] ?: false
    }

    fun resetState() {
        state.postValue(this)
    }

    fun setPhotos(photos: List<Photo>) {
        this.photos = photos

        val photosIdSet = photos.map { it._id }.toSet()

        val excludeLambda = ExcludedIdsLambda(photosIdSet)

        val function = FunctionPredicate(excludeLambda)

        // Removes ids missing from the new list. For example, with selection {a, c} and photos a
        // and b, the predicate is true only for c, which leaves {a}.
        selectedIds.removeIf(function)

        resetState()
    }

    fun isIdSelected(item: Photo): Boolean = selectedIds.contains(item._id)

    override fun isSelected(photo: Photo): Boolean = isIdSelected(photo)
}
