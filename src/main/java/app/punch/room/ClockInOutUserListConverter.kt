package app.punch.room

import androidx.room.ProvidedTypeConverter
import kotlinx.serialization.json.Json

/**
 * Room type converter for the users of clock_in_out_request, stored as a JSON array of
 * ClockInOutUser.
 */
@ProvidedTypeConverter
class ClockInOutUserListConverter(val json: Json)
