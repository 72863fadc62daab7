package app.punch.room

import androidx.room.ProvidedTypeConverter
import com.solrolio.entity.punch.Punch
import kotlinx.serialization.json.Json

/**
 * Room type converter for user.activePunch, stored as the punch's JSON.
 */
@ProvidedTypeConverter
class PunchConverter(val json: Json) {

    fun toPunch(value: String?): Punch? = value?.let { json.decodeFromString(Punch.serializer(), it) }
}
