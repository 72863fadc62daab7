package app.punch.room

import androidx.room.ProvidedTypeConverter
import com.solrolio.entity.user.BaseUser
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Room type converter for the project's assignedEmployees, activeUsers and availableUsers
 * columns, each stored as a BLOB holding the users' JSON array in UTF-8.
 */
@ProvidedTypeConverter
class SyncConverter(val json: Json) {

    fun fromUserList(users: List<BaseUser>): ByteArray =
        json.encodeToString(ListSerializer(BaseUser.serializer()), users).toByteArray(Charsets.UTF_8)

    fun toUserList(bytes: ByteArray?): List<BaseUser> =
        if (bytes == null) emptyList() else json.decodeFromString(ListSerializer(BaseUser.serializer()), String(bytes, Charsets.UTF_8))
}
