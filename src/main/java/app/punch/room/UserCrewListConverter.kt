package app.punch.room

import androidx.room.ProvidedTypeConverter
import com.solrolio.entity.crew.UserCrew
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Room type converter for user.crews, stored as a JSON array of UserCrew.
 */
@ProvidedTypeConverter
class UserCrewListConverter(val json: Json) {

    fun toCrews(value: String?): List<UserCrew>? =
        value?.let { json.decodeFromString(ListSerializer(UserCrew.serializer()), it) }
}
