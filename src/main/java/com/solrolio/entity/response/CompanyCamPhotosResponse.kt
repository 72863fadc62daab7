/*
 * Serializable response adding a photos list to BaseResponse; photos has no default, so it must be
 * present when decoding.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.photo.companyCam.CompanyCamPhoto
import kotlinx.serialization.Serializable

@Serializable
data class CompanyCamPhotosResponse(
    val photos: List<CompanyCamPhoto>,
): BaseResponse()
