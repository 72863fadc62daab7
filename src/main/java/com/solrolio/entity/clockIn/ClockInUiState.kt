/*
 * Models the clock-in screen as five fixed states, each a singleton giving one yes/no answer per
 * screen element, so a view can show or hide all its parts from one state value. Because every
 * flag is abstract, adding a flag forces each state to declare it, and adding a state needs a
 * value for every flag.
 */
package com.solrolio.entity.clockIn

/**
 * Being sealed, all states are declared here, so a when over ClockInUiState can be exhaustive
 * without an else branch.
 */
sealed class ClockInUiState {

    abstract val isUserLocationButtonVisible: Boolean
    abstract val isMapTypeSwitchButtonVisible: Boolean
    abstract val isProjectDetailsVisible: Boolean
    abstract val isBackBtnVisible: Boolean
    /**
     * True only in Idle.
     */
    abstract val isClockInBtnVisible: Boolean
    abstract val isSearchVisible: Boolean
    /**
     * True only in Idle, where the project list shares the screen with the clock-in button and
     * work day tracker.
     */
    abstract val isProjectRvVisible: Boolean
    abstract val isWorkDayTrackerVisible: Boolean
    /**
     * True in Idle and ProjectDetails; the other three states leave the map open to touch.
     */
    abstract val isMapBlockerVisible: Boolean
    /**
     * False only in OnClock; every other state enables animation.
     */
    abstract val isAnimationEnabled: Boolean
    abstract val isProjectLocationSelectorVisible: Boolean

    /**
     * Shows the project list, clock-in button and work day tracker over a blocked map.
     */
    object Idle : ClockInUiState() {
        override val isUserLocationButtonVisible = true
        override val isMapTypeSwitchButtonVisible = true
        override val isProjectDetailsVisible = false
        override val isBackBtnVisible = false
        override val isClockInBtnVisible = true
        override val isSearchVisible = false
        override val isProjectRvVisible = true
        override val isWorkDayTrackerVisible = true
        override val isMapBlockerVisible = true
        override val isAnimationEnabled = true
        override val isProjectLocationSelectorVisible = false
    }

    /**
     * Search replaces the project list, tracker and clock-in button, and the map is unblocked.
     */
    object Searching : ClockInUiState() {
        override val isUserLocationButtonVisible = true
        override val isMapTypeSwitchButtonVisible = true
        override val isProjectDetailsVisible = false
        override val isBackBtnVisible = false
        override val isClockInBtnVisible = false
        override val isSearchVisible = true
        override val isProjectRvVisible = false
        override val isWorkDayTrackerVisible = false
        override val isMapBlockerVisible = false
        override val isAnimationEnabled = true
        override val isProjectLocationSelectorVisible = false
    }

    /**
     * ClockInUiStateHolder treats a change between Idle and this state as expanding or collapsing.
     */
    object ProjectDetails : ClockInUiState() {
        override val isUserLocationButtonVisible = true
        override val isMapTypeSwitchButtonVisible = true
        override val isProjectDetailsVisible = true
        override val isBackBtnVisible = false
        override val isClockInBtnVisible = false
        override val isSearchVisible = false
        override val isProjectRvVisible = false
        override val isWorkDayTrackerVisible = false
        override val isMapBlockerVisible = true
        override val isAnimationEnabled = true
        override val isProjectLocationSelectorVisible = false
    }

    /**
     * The only state with a back button; it hides the user location button and shows the location
     * selector over an open map.
     */
    object SelectProjectLocation : ClockInUiState() {
        override val isUserLocationButtonVisible = false
        override val isMapTypeSwitchButtonVisible = true
        override val isProjectDetailsVisible = false
        override val isBackBtnVisible = true
        override val isClockInBtnVisible = false
        override val isSearchVisible = false
        override val isProjectRvVisible = false
        override val isWorkDayTrackerVisible = false
        override val isMapBlockerVisible = false
        override val isAnimationEnabled = true
        override val isProjectLocationSelectorVisible = true
    }

    // Only the work day tracker is shown; the map is not blocked
    object OnClock : ClockInUiState() {
        override val isUserLocationButtonVisible = false
        override val isMapTypeSwitchButtonVisible = false
        override val isProjectDetailsVisible = false
        override val isBackBtnVisible = false
        override val isClockInBtnVisible = false
        override val isSearchVisible = false
        override val isProjectRvVisible = false
        override val isWorkDayTrackerVisible = true
        override val isMapBlockerVisible = false
        override val isAnimationEnabled = false
        override val isProjectLocationSelectorVisible = false
    }

}
