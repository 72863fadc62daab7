/*
 * Holds a single integer constant set to zero.
 */
package app.analytics.events

object DefaultConstants {
    const val value: Int = 0
}
