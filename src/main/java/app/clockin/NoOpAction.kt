package app.clockin

/** No-op action used as the SpanProperties callback. */
internal val NoOpAction: () -> Unit = {}
