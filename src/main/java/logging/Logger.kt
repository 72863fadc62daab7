package logging

import timber.log.Timber

/**
 * The app's log facade. Every line goes to Timber, so the planted trees (logcat, ShipBook, the
 * remote tree) decide where it ends up; nothing is logged until a tree is planted.
 *
 * Kotlin callers use either `Logger.info(msg)` or `Logger.instance.info(msg)`; Java callers
 * reach the same object through the static `Logger.instance` field.
 */
class Logger private constructor() {

    fun log(message: String) = Timber.i(message)

    fun log(tag: String, message: String) = Timber.tag(tag).i(message)

    fun logInfo(message: String) = Timber.i(message)

    fun info(message: String) = Timber.i(message)

    fun i(message: String) = Timber.i(message)

    fun debug(message: String) = Timber.d(message)

    fun debug(tag: String, message: String) = Timber.tag(tag).d(message)

    fun d(message: String) = Timber.d(message)

    fun warn(message: String) = Timber.w(message)

    fun warning(message: String) = Timber.w(message)

    fun w(message: String) = Timber.w(message)

    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable) = Timber.e(throwable)

    fun e(message: String) = Timber.e(message)

    fun e(throwable: Throwable) = Timber.e(throwable)

    companion object {
        @JvmField
        val instance = Logger()

        /** Same object as [instance], for callers that name it the logger. */
        @JvmField
        val logger = instance

        fun log(message: String) = instance.log(message)
        fun log(tag: String, message: String) = instance.log(tag, message)
        fun logInfo(message: String) = instance.logInfo(message)
        fun info(message: String) = instance.info(message)
        fun i(message: String) = instance.i(message)
        fun debug(message: String) = instance.debug(message)
        fun debug(tag: String, message: String) = instance.debug(tag, message)
        fun d(message: String) = instance.d(message)
        fun warn(message: String) = instance.warn(message)
        fun warning(message: String) = instance.warning(message)
        fun w(message: String) = instance.w(message)
        fun error(message: String) = instance.error(message)
        fun error(throwable: Throwable) = instance.error(throwable)
        fun e(message: String) = instance.e(message)
        fun e(throwable: Throwable) = instance.e(throwable)
    }
}
