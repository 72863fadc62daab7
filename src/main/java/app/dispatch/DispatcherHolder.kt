/*
 * Exposes AppSettings.configValue(), read again on each access of configValue.
 */
package app.dispatch

object DispatcherHolder {

    val configValue: Int
        get() = AppSettings.configValue()
}
