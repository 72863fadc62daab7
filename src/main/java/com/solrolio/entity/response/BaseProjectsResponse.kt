/*
 * Deserialized response holding a list of BaseProject entries, which may be null rather than
 * empty.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.project.BaseProject
import kotlinx.serialization.Serializable

@Serializable
data class BaseProjectsResponse(
    val projects: List<BaseProject>?
) : BaseResponse()
