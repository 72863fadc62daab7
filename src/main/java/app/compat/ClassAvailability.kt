/*
 * Checks by reflection whether a class can be loaded, logging a warning and returning false when
 * it cannot.
 */
package app.compat

import app.logging.PreinstallLogger

internal object ClassAvailability {
    fun isClassAvailable(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            PreinstallLogger.w(
                "Could not find $className. If expected, import the dependency into your app."
            )
            false
        }
    }
}
