package app.geofence

/** Ignores a Double event. */
internal val skipDoubleEvent: (Double) -> Unit
    get() = { _ ->
    }
