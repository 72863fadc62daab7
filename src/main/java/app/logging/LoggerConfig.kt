/*
 * Holds excluded logger names as a read-only list with one entry.
 */
package app.logging

object LoggerConfig {
    val excludedLoggers = listOf("UnauthorizedLogger")
}
