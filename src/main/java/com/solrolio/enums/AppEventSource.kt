/*
 * Two values naming where an app event came from.
 */
package com.solrolio.enums

enum class AppEventSource {
    UPDATE_USER_WORKER, DEFAULT
}
