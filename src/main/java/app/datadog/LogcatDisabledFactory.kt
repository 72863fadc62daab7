package app.datadog

// Maintainer logcat output is disabled, so no filter is created.
internal object LogcatDisabledFactory : Function0<LogLevelFilter?> {
    /**
     * Null makes DatadogLogHandler skip MAINTAINER_LOGGER targets entirely.
     */
    override fun invoke(): LogLevelFilter? = null
}
