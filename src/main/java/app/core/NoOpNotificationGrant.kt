/*
 * Singleton no-op callback; the default grant handler for registerNotification.
 */
package app.core

object NoOpNotificationGrant : () -> Unit {
    override fun invoke() {}
}
