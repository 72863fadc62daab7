package app.punch.room

import androidx.room.ProvidedTypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Room type converter for the punch id lists of the request queues (dbPunchIdList), stored as a
 * JSON array of strings.
 */
@ProvidedTypeConverter
class PunchIdListConverter(val json: Json) {

    /**
     * A NULL column gives an empty list.
     */
    fun toStringList(value: String?): MutableList<String> =
        if (value == null) mutableListOf() else json.decodeFromString(ListSerializer(String.serializer()), value).toMutableList()
}
