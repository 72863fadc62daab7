package app.gallery.args

import com.solrolio.entity.photo.solroLio.Photo

/** The gallery's navigation arguments, as GalleryNavAction hands them on. */
class PhotoViewerFragmentArgs(
    val photos: Array<Photo>,
    val refId: String?,
    val position: Int = 0
)
