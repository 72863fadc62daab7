package com.solrolio.enums.onclock

/**
 * Holds one reason, so exhaustive when expressions over it must grow with new constants.
 */
enum class KeepCurrentUiStateReason {
    PROJECT_HAS_NOT_BEEN_CREATED,
}
