/*
 * Kinds of geofence: normal, supplier, head office, or overlap.
 */
package com.solrolio.enums

enum class GeofenceType {
    NORMAL, SUPPLIER, HEAD_OFFICE, OVERLAP
}
