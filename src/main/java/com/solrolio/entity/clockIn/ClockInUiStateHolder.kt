/*
 * Pairs the current screen state with the one before it, so a change between Idle and
 * ProjectDetails is detected in either direction.
 */
package com.solrolio.entity.clockIn

data class ClockInUiStateHolder(
    val current: ClockInUiState,
    val previous: ClockInUiState? = null
) {
    fun isTransitioningFromExpandedState(): Boolean {
        return previous is ClockInUiState.ProjectDetails && current is ClockInUiState.Idle
    }

    fun isTransitioningToExpandedState(): Boolean {
        return current is ClockInUiState.ProjectDetails && previous is ClockInUiState.Idle
    }
}
