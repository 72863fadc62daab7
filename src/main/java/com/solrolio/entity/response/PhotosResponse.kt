/*
 * Wraps a list of Photo objects in a serializable response that extends BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.photo.solroLio.Photo
import kotlinx.serialization.Serializable

@Serializable
data class PhotosResponse(
    val photos: List<Photo>
) : BaseResponse()
