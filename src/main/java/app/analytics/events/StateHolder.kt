/*
 * Mutable holder of an ApplicationComponent, set after construction, plus a count.
 */
package app.analytics.events

class StateHolder {
    lateinit var handler: ApplicationComponent
    var count: Int = 0
}
