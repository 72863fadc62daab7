/*
 * Contract for sending categorized events with extra parameters, identified by tag and name.
 */
package app.analytics2

interface EventTracker {

    fun trackEvent(
        eventCategory: String?,
        eventAction: String?,
        eventLabel: String?,
        param: Map<String, Any>
    )

    fun getTag(): String

    fun getName(): String
}
