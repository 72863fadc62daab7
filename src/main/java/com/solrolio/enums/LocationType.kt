/*
 * Two location kinds: triggered, or nearest accessible.
 */
package com.solrolio.enums

enum class LocationType {
    TRIGGERED, NEAREST_ACCESSIBLE
}
