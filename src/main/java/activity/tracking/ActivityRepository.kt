/*
 * Keeps physical activities as one JSON list in preferences and answers queries over it. Every
 * read decodes the whole stored string again, so each call gets new objects, and changes persist
 * only through setPhysicalActivities. getLatestActivity decodes the list up to twice for each type
 * it checks.
 */
package activity.tracking

import app.activity.PhysicalActivity
import app.preferences.flow.AppPreferences
import kotlinx.serialization.decodeFromString

class ActivityRepository(@JvmField val appPreferences: AppPreferences) {
    fun getPhysicalActivities(): MutableList<PhysicalActivity> {
        // A missing key or a decoded JSON null both give an empty ArrayList; decoding errors are
        // not caught here.
        return appPreferences.preferences.getString("physical.activities", null)?.let { string ->
            appPreferences.json.decodeFromString<MutableList<PhysicalActivity>?>(string)
        } ?: ArrayList()
    }

    /**
     * Keeps only entries whose isCurrent is false, so the entry marked current by
     * setActiveActivity is left out.
     */
    fun getActiveActivities(): ArrayList<PhysicalActivity> = getPhysicalActivities().filter { !it.isCurrent }.toCollection(ArrayList())

    // Types are checked in their declared order; the newest entry of the first matching type wins
    fun getLatestActivity(): PhysicalActivity? =
        PhysicalActivityType.types.firstNotNullOfOrNull { type ->
            if (getActiveActivities().any { it.type == type }) {
                // If entries share the top detectionTime, maxByOrNull keeps the first of them in
                // stored order.
                getActiveActivities().filter { it.type == type }.maxByOrNull { it.detectionTime }
            } else {
                null
            }
        }

    fun hasAnyActivityType(): Boolean = getActiveActivities().any { it.type in PhysicalActivityType.types.toTypedArray() }

    fun setActiveActivity(type: PhysicalActivityType): PhysicalActivity {
        // Clears isCurrent on every stored entry and saves, then reads the stored list again,
        // appends one new entry marked current, saves, and returns that entry.
        val activities = getPhysicalActivities()
        activities.forEach { it.isCurrent = false }
        appPreferences.setPhysicalActivities(activities)

        val newActivity = PhysicalActivity(type, isCurrent = true)
        val freshActivities = getPhysicalActivities()
        freshActivities.add(newActivity)
        appPreferences.setPhysicalActivities(freshActivities)

        return newActivity
    }
}
