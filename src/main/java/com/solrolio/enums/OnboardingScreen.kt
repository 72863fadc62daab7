/*
 * Onboarding steps whose pageNumber runs from 0 to 7 in declaration order, so each pageNumber
 * equals its ordinal.
 */
package com.solrolio.enums

enum class OnboardingScreen(val pageNumber: Int) {
    CLOCK_IN_OPTION(0),
    AUTO_CLOCK_IN_PERMISSION(1),
    MANUAL_CLOCK_IN_PERMISSION(2),
    SETUP_COMPANY(3),
    COMPANY_SETTINGS(4),
    CREATE_FIRST_PROJECT_INFO(5),
    ONBOARDING_CREATE_FIRST_PROJECT(6),
    ONBOARDING_ALL_SET(7)
}
