/*
 * Wraps the list of leaderboard entries decoded from a JSON object's users field.
 */
package com.solrolio.entity.leaderboard

import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardList(
    val users: List<Leaderboard>
)
