/*
 * Serializable BaseResponse subclass carrying nearby projects under the key data; a missing data
 * key decodes as an empty list.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.project.NearByProject
import kotlinx.serialization.Serializable

@Serializable
data class ProjectsNearByResponse(
    val data: List<NearByProject> = emptyList()
): BaseResponse()
