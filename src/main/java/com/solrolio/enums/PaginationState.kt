/*
 * Five pagination states, given as plain constants with no data.
 */
package com.solrolio.enums

enum class PaginationState {
    MORE_TO_LOAD,
    DISABLE_ENDLESS,
    NO_MORE_LOAD,
    ON_CANCEL,
    ON_ERROR
}
