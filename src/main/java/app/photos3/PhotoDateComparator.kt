/*
 * Orders photos by date with the newest first, and a null photo throws.
 */
package app.photos3

import com.solrolio.entity.photo.solroLio.Photo

class PhotoDateComparator : Comparator<Photo>
{
    override fun compare(p0: Photo?, p1: Photo?): Int
    {
        return compareValues(p1!!.date, p0!!.date)
    }
}
