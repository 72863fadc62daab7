/*
 * Enumerates leaderboard sorting choices: ALL, days streak and total clock-in.
 */
package com.solrolio.enums.leaderboard

enum class LeaderboardSortingType {
    ALL,
    DAYS_STREAK,
    TOTAL_CLOCK_IN,
}
