/*
 * Holds the context that Branch events are logged against.
 */
package app.analytics

import app.di.AppContext

class BranchIoAnalyticsLogger(val context: AppContext) {
}
