package app.punch.room

import androidx.room.ProvidedTypeConverter
import com.solrolio.enums.PunchSyncType

/**
 * Room type converter for the punchSyncType columns, stored as the constant's name; NULL is a
 * punch that is in sync with the server.
 */
@ProvidedTypeConverter
class PunchSyncTypeConverter {

    fun fromPunchSyncType(type: PunchSyncType?): String? = type?.name

    fun toPunchSyncType(value: String?): PunchSyncType? = value?.let { PunchSyncType.valueOf(it) }
}
