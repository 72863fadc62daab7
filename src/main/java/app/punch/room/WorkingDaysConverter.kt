package app.punch.room

import androidx.room.ProvidedTypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Room type converter for the working days of the user's work settings, stored as a JSON array
 * of day numbers.
 */
@ProvidedTypeConverter
class WorkingDaysConverter(val json: Json) {

    fun toIntList(value: String?): List<Int> =
        if (value == null) emptyList() else json.decodeFromString(ListSerializer(Int.serializer()), value)
}
