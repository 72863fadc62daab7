package com.solrolio.module.googleMap.state

/**
 * Internal state flags representing the lifecycle stage of the map.
 */
internal enum class MapState {

    /** Map is not loaded yet, GoogleMap is null */
    EMPTY,

    /** GoogleMap is ready, map style is not set yet. */
    READY,

    /** Style is applied - map ready to accept camera and overlays. */
    RENDERED
}
