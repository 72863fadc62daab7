/*
 * Sorts photos by date, newest first; null photos or null dates sort last.
 */
package app.photos3

import com.solrolio.entity.photo.solroLio.Photo

class PhotoDateComparator2<T> : Comparator<Photo> {
    override fun compare(o1: Photo?, o2: Photo?): Int {
        return compareValues(o2?.date, o1?.date)
    }
}
