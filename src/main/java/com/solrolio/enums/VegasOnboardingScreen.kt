/*
 * Orders the three onboarding pages by zero-based page number.
 */
package com.solrolio.enums

enum class VegasOnboardingScreen(val pageNumber: Int) {
    VEGAS_CLOCK_IN_OPTION(0),
    VEGAS_AUTO_CLOCK_IN_PERMISSION(1),
    VEGAS_ALL_SET(2)
}
