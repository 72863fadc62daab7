/*
 * Lists two head office modes, SETUP and EDIT, with no extra data.
 */
package com.solrolio.enums

enum class HeadOfficeMode {
    SETUP,
    EDIT
}
