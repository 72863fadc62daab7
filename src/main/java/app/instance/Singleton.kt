package app.instance

/**
 * Receiver object for [getDefaultInstance].
 */
object Singleton
