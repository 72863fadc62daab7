package app.datadog

// Creates the filter for user-facing log output.
internal object DefaultLogFilterFactory : Function0<LogLevelFilter> {
    /**
     * Each call returns a new filter sharing the MinLevelPredicate object.
     */
    override fun invoke(): LogLevelFilter = LogLevelFilter(MinLevelPredicate)
}
