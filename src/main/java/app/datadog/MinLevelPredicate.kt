package app.datadog

import app.settings.SdkSettings

// Accepts Android log priorities at or above the configured verbosity.
internal object MinLevelPredicate : Function1<Int, Boolean> {
    override fun invoke(androidLogLevel: Int): Boolean {
        // Numeric comparison: with verbosity Log.INFO (4), Log.WARN (5) passes and Log.DEBUG (3)
        // does not.
        return androidLogLevel >= SdkSettings.logVerbosity
    }
}
