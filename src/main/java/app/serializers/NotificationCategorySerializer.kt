/*
 * Maps NotificationCategory values to and from lowercase strings for kotlinx.serialization. The
 * two when blocks must stay exact inverses of each other.
 */
package app.serializers

import com.solrolio.enums.notifications.NotificationCategory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NotificationCategorySerializer : KSerializer<NotificationCategory?> {

    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "NotificationCategory",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): NotificationCategory? {
        val value = decoder.decodeString()
        // Matching is exact and case-sensitive. Any other text, such as "You", decodes to null
        // instead of throwing.
        return when (value) {
            "you" -> NotificationCategory.YOU
            "timesheet" -> NotificationCategory.TIMESHEET
            "projects" -> NotificationCategory.PROJECTS
            "team" -> NotificationCategory.TEAM
            else -> null
        }


    }

    override fun serialize(encoder: Encoder, value: NotificationCategory?){
        // For null the encoder gets no call at all. The when is exhaustive, so a new constant will
        // not compile until it gets a string here. deserialize has to be updated by hand to match.
        if(value != null){
            val value = when(value){
                NotificationCategory.YOU -> "you"
                NotificationCategory.TEAM -> "team"
                NotificationCategory.PROJECTS -> "projects"
                NotificationCategory.TIMESHEET -> "timesheet"
            }

            encoder.encodeString(value)
        }
    }
}
