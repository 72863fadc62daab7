/*
 * Carries a nullable list of Crew in a serializable BaseResponse, so a null list and an empty list
 * are different values.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.crew.Crew
import kotlinx.serialization.Serializable

@Serializable
data class CrewsResponse(val crews: List<Crew>?): BaseResponse()
