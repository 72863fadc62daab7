package app.punch.room

import androidx.room.ProvidedTypeConverter
import com.solrolio.entity.user.MinimalUser
import kotlinx.serialization.json.Json

/**
 * Room type converter for the punch's clockedInBy, clockedOutBy, editedBy, editedOutBy and
 * addedBy columns, each stored as the user's JSON.
 */
@ProvidedTypeConverter
class ProjectConverter(val json: Json) {

    fun toColumnValue(user: MinimalUser?): String? = user?.let { json.encodeToString(MinimalUser.serializer(), it) }

    fun convert(value: String?): MinimalUser? = value?.let { json.decodeFromString(MinimalUser.serializer(), it) }
}
