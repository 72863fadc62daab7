/*
 * Two sources of a physical activity subscription; the constants carry no data.
 */
package com.solrolio.enums

enum class PhysicalActivitySubscriptionSource {
    UNKNOWN,
    LOCATION_PROVIDER
}
