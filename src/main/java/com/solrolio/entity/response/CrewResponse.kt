/*
 * Wraps a single Crew in a serializable response that extends BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.crew.Crew
import kotlinx.serialization.Serializable

@Serializable
data class CrewResponse(val crew: Crew) : BaseResponse()
