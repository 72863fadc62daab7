/*
 * Read-only view of which photos and dates are selected, plus how many.
 */
package app.photos

import com.solrolio.entity.photo.solroLio.Photo
import java.util.Date

interface PhotoSelection<T: Any> {

    fun isSelected(photo: Photo) : Boolean

    fun isDateSelected(date: Date) : Boolean

    fun count() : Int

}
