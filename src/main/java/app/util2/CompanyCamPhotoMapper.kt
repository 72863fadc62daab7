/*
 * Converts CompanyCam photos into the app's Photo entities; the class wraps the top-level function
 * for callers handed a mapper.
 */
package app.util2

import com.solrolio.entity.photo.companyCam.CompanyCamPhoto
import com.solrolio.entity.photo.solroLio.Photo
import com.solrolio.entity.user.BaseUserLegacy
import com.solrolio.enums.UserRole
import java.util.Date

/**
 * A null list yields null, not an empty list; each creator becomes a user with an empty id and no
 * assigned role.
 */
fun toPhotos(companyCamPhotos: List<CompanyCamPhoto>?) =
    companyCamPhotos?.map { photo ->
        Photo(
            _id = photo.id,
            user = BaseUserLegacy(
                id = "",
                userName = photo.creator,
                role = UserRole.UNASSIGNED
            ),
            project = photo.projectId,
            date = Date(photo.createdAt * 1000),
            url = photo.urls.firstOrNull()?.url ?: "",
            createdAt = "",
            updatedAt = "",
            isThirdPartyPhoto = true,
        )
    }

/** The mapper the photo list's view model is handed; it maps with [toPhotos]. */
class CompanyCamPhotoMapper {
    /**
     * The qualified name calls the top-level function, not this method.
     */
    fun toPhotos(companyCamPhotos: List<CompanyCamPhoto>?) = app.util2.toPhotos(companyCamPhotos)
}
