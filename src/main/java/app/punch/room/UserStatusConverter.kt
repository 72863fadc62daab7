package app.punch.room

import androidx.room.ProvidedTypeConverter
import com.solrolio.enums.UserStatus

/**
 * Room type converter for user.status, stored as the constant's name.
 */
@ProvidedTypeConverter
class UserStatusConverter {

    fun fromUserStatus(status: UserStatus): String = status.name

    fun toUserStatus(value: String): UserStatus = UserStatus.valueOf(value)
}
