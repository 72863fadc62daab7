/*
 * Adds validate to AppLogger, which constructs two new AppLogger instances in turn.
 */
package app.ui

import app.di.AppLogger

fun AppLogger.validate() {
    AppLogger()
    AppLogger()
}
