package app.util2

import com.solrolio.entity.photo.companyCam.CompanyCamPhoto
import com.solrolio.entity.photo.solroLio.Photo
import com.solrolio.entity.user.BaseUserLegacy
import com.solrolio.enums.UserRole
import java.util.Date

/**
 * A null list maps to null, and an empty list to an empty list.
 */
fun toPhotos(companyCamPhotos: List<CompanyCamPhoto>?) =
    companyCamPhotos?.map { photo ->
        Photo(
            id = photo.id,
            uploadedBy = BaseUserLegacy(
                id = "",
                name = photo.creator,
                phone = "",
                role = UserRole.UNASSIGNED
            ),
            projectId = photo.projectId,
            notes = "",
            date = Date(photo.createdAt * 1000),
            photo = photo.urls.firstOrNull()?.url ?: "",
            displayPhoto = "",
            thumb = "",
            isLandscape = true,
        )
    }
