/*
 * Serializable response body that carries a LeaderboardList under the data key, extending
 * BaseResponse.
 */
package com.solrolio.entity.response

import com.solrolio.entity.base.BaseResponse
import com.solrolio.entity.leaderboard.LeaderboardList
import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardResponse(
    val data: LeaderboardList,
) : BaseResponse()
