/*
 * Names three app lifecycle states, foreground, background and killed, with no further data.
 */
package com.solrolio.entity.appState

enum class AppState {
    FOREGROUND,
    BACKGROUND,
    KILLED,
}
