package com.solrolio.enums.onclock

/**
 * Reasons for keeping the current project selected; the values carry no extra data.
 */
enum class KeepCurrentProjectReason {
    CLOCK_IN,
    CLOCK_OUT,
    PROJECT_SEARCH,
    PROJECT_CREATION,
    ADD_TASK,
    ADD_NOTE,
    ADD_PHOTO,
}
