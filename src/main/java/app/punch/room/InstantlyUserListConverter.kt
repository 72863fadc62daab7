package app.punch.room

import androidx.room.ProvidedTypeConverter
import kotlinx.serialization.json.Json

/**
 * Room type converter for the users of instantly_add_punch_request, stored as a JSON array of
 * InstantlyUser.
 */
@ProvidedTypeConverter
class InstantlyUserListConverter(val json: Json)
