package app.clockin

/** No-op callback. */
internal val NoOpCallback: () -> Unit = {}
