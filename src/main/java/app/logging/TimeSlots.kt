package app.logging

/**
 * Times of day ("HH:mm") at which the recorded GeoJSON day tracks are uploaded on working days:
 * GeoJsonSyncScheduler arms one alarm per slot. One upload at midday and one just before the day
 * ends, so the whole day's track reaches the server.
 */
object TimeSlots {
    val times = listOf("13:00", "23:50")
}
