/*
 * Eleven named note contexts plus DEFAULT. The constants hold no data, so callers can branch only
 * on identity.
 */
package com.solrolio.enums

enum class NoteFlowType {
    ON_CLOCK_ADD_NOTE,
    ON_CLOCK_EDIT_NOTE,
    ON_MAP_ADD_NOTE,
    EDIT_TIME_ADD_NOTE,
    EDIT_TIME_EDIT_NOTE,
    ADD_TIME_ADD_NOTE,
    ADD_TIME_EDIT_NOTE,
    MANUAL_CLOCK_OUT_ADD_NOTE,
    NOTE_LIST_ADD_NOTE,
    NOTE_LIST_EDIT_NOTE,
    NOTE_SEARCH_EDIT_NOTE,
    DEFAULT
}
