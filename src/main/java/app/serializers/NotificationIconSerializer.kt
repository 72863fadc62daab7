/*
 * Maps NotificationIcon values to and from strings for kotlinx.serialization. Most strings are
 * single lowercase words, but "travel time" and "unpaid break" contain a space rather than an
 * underscore. serialize and deserialize hold separate tables that must stay mirror images, or a
 * value will not survive a round trip.
 */
package app.serializers

import com.solrolio.enums.notifications.NotificationIcon
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NotificationIconSerializer : KSerializer<NotificationIcon?>{
    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "NotificationIcon",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): NotificationIcon? {
        val value = decoder.decodeString()
        // Matching is exact and case-sensitive. For example, "travel_time" or "Clock" falls to
        // else and yields null instead of an error.
        return when (value){
            "clock" -> NotificationIcon.CLOCK
            "user" -> NotificationIcon.USER
            "reminder" -> NotificationIcon.REMINDER
            "travel time" -> NotificationIcon.TRAVEL_TIME
            "attention" -> NotificationIcon.ATTENTION
            "project" -> NotificationIcon.PROJECT
            "team" -> NotificationIcon.TEAM
            "note" -> NotificationIcon.NOTE
            "task" -> NotificationIcon.TASK
            "photo" -> NotificationIcon.PHOTO
            "unpaid break" -> NotificationIcon.UNPAID_BREAK
            else -> null
        }
    }

    override fun serialize(encoder: Encoder, value: NotificationIcon?){

        // For null nothing is encoded. Because this when has no else branch, adding an icon
        // constant breaks compilation until it is mapped here. The deserialize table is not
        // checked that way and needs the same string added.
        if(value != null){
            val valueStr = when (value){
                NotificationIcon.CLOCK -> "clock"
                NotificationIcon.USER -> "user"
                NotificationIcon.REMINDER -> "reminder"
                NotificationIcon.TRAVEL_TIME -> "travel time"
                NotificationIcon.ATTENTION -> "attention"
                NotificationIcon.PROJECT -> "project"
                NotificationIcon.TEAM -> "team"
                NotificationIcon.NOTE -> "note"
                NotificationIcon.TASK -> "task"
                NotificationIcon.PHOTO -> "photo"
                NotificationIcon.UNPAID_BREAK -> "unpaid break"
            }

            encoder.encodeString(valueStr)
        }

    }
}
