/*
 * Gives each listed continent or ocean region one fixed map coordinate as a LatLng.
 */
package com.solrolio.enums

import com.google.android.gms.maps.model.LatLng

enum class Continent(val coordinates: LatLng) {
    /**
     * LatLng takes latitude first, then longitude, so a negative first number lies south of the
     * equator, as in AUSTRALIA.
     */
    AFRICA(LatLng(8.7832, 34.5085)),
    NORTH_AMERICA(LatLng(54.526, -105.2551)),
    ANTARCTICA(LatLng(-82.8628, 135.0)),
    ASIA(LatLng(34.0479, 100.6197)),
    AUSTRALIA(LatLng(-25.2744, 133.7751)),
    EUROPE(LatLng(54.5260, 15.2551)),
    PACIFIC(LatLng(-8.7832, 155.2551)),
    INDIAN(LatLng(-20.2832, 57.5085))
}
