package app.di

import timber.log.Timber

/**
 * State checks and log lines shared by the generated-style components and a few screens.
 * The top-level helpers in AppLogger.kt (checkState with format arguments, writeLog) sit beside it.
 */
class AppLogger {

    fun log(message: String) = Timber.i(message)

    companion object {
        /** One shared logger for callers that keep no instance of their own. */
        @JvmField
        val instance = AppLogger()

        /** Throws an [IllegalStateException] with [message] when [condition] is false. */
        @JvmStatic
        fun requireState(condition: Boolean, message: String) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        /** Same as [requireState]. */
        @JvmStatic
        fun checkState(condition: Boolean, message: String) = requireState(condition, message)

        // Not @JvmStatic: a static log(String) would clash with the instance method above.
        fun log(message: String) = Timber.i(message)

        @JvmStatic
        fun log(message: String, throwable: Throwable) = Timber.e(throwable, message)

        @JvmStatic
        fun info(message: String) = Timber.i(message)

        @JvmStatic
        fun debug(message: String) = Timber.d(message)

        @JvmStatic
        fun logDebug(message: String) = Timber.d(message)
    }
}
