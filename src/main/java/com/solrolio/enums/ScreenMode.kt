/*
 * Whether a screen creates a new item or edits an existing one.
 */
package com.solrolio.enums

enum class ScreenMode {
    CREATE, EDIT
}
