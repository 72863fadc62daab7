package app.geofence

/** No-op lambda for ignoring a Double event. */
internal val ignoreDoubleEvent: (Double) -> Unit
    get() = { _ ->
    }
