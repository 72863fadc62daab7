/*
 * Entry points of a trial flow, plus a DEFAULT constant.
 */
package com.solrolio.enums

enum class NewTrailFlowType {
    FROM_ONBOARDING_SCREEN,
    FROM_HOME_HOST_SCREEN,
    DEFAULT
}
