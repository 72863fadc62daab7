/*
 * Deletes the given photos by their ids through photoRepository.apiCall. On success it refreshes
 * the view model and calls toggleActions, and on error it hands the data source error to
 * handleError.
 */
package app.photos3

import app.sync2.DeletePhotosLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.photo.solroLio.Photo

class PhotoSyncLambda(private val viewModel: PhotoListViewModel2, private val photos: ArrayList<Photo>)
{
    suspend operator fun invoke()
    {
        with(viewModel)
        {
            // The ids go into a new ArrayList, so the photo list itself is never passed on.
            val result = photoRepository.apiCall { DeletePhotosLambda(photoRepository, ArrayList(this@PhotoSyncLambda.photos.map { it._id }))() }
            when (result)
            {
                is DataSourceResult.Success ->
                {
                    refresh()
                    toggleActions()
                }

                is DataSourceResult.Error ->
                {
                    handleError(result.dataSourceError)
                }
            }
        }
    }
}
