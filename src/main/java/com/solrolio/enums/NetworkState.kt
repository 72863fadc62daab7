/*
 * Three connectivity states, given as plain constants with no data.
 */
package com.solrolio.enums

enum class NetworkState {
    ONLINE,
    OFFLINE,
    SLOW_CONNECTION
}
