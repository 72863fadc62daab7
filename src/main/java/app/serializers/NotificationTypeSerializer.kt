/*
 * Maps NotificationType values to and from snake_case strings for kotlinx.serialization. Each wire
 * string is the constant name in lowercase, including the trailing "_3" of ADD_PROJECT_REMINDER_3.
 * The two tables are written out separately, so a typo in either one quietly breaks the round trip
 * for that value.
 */
package app.serializers

import com.solrolio.enums.notifications.NotificationType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NotificationTypeSerializer : KSerializer<NotificationType?> {
    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "NotificationType",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): NotificationType? {
        val value = decoder.decodeString()
        // Any string not listed, whether new or misspelled, decodes to null. Callers must handle a
        // null type rather than expect an exception.
        return when (value){
            "assigned_to_project" -> NotificationType.ASSIGNED_TO_PROJECT
            "role_change" -> NotificationType.ROLE_CHANGE
            "working_settings_updated" -> NotificationType.WORKING_SETTINGS_UPDATED
            "clock_in_method_changed" -> NotificationType.CLOCK_IN_METHOD_CHANGED
            "add_project_reminder_3" -> NotificationType.ADD_PROJECT_REMINDER_3
            "add_crew_reminder" -> NotificationType.ADD_CREW_REMINDER
            "end_trial_reminder" -> NotificationType.END_TRIAL_REMINDER
            "trial_over" -> NotificationType.TRIAL_OVER
            "clocked_in_multiple" -> NotificationType.CLOCKED_IN_MULTIPLE
            "clocked_out_multiple" -> NotificationType.CLOCKED_OUT_MULTIPLE
            else -> null
        }
    }

    override fun serialize(encoder: Encoder, value: NotificationType?){

        // For null the encoder receives no call. The when lists every constant with no else
        // branch, so a new type will not compile until it is named here. The matching line in
        // deserialize must be added by hand, or the new type will read back as null.
        if(value != null){
            val valueStr = when(value){
                NotificationType.ASSIGNED_TO_PROJECT -> "assigned_to_project"
                NotificationType.ROLE_CHANGE -> "role_change"
                NotificationType.WORKING_SETTINGS_UPDATED -> "working_settings_updated"
                NotificationType.CLOCK_IN_METHOD_CHANGED -> "clock_in_method_changed"
                NotificationType.ADD_PROJECT_REMINDER_3 -> "add_project_reminder_3"
                NotificationType.ADD_CREW_REMINDER -> "add_crew_reminder"
                NotificationType.END_TRIAL_REMINDER -> "end_trial_reminder"
                NotificationType.TRIAL_OVER -> "trial_over"
                NotificationType.CLOCKED_IN_MULTIPLE -> "clocked_in_multiple"
                NotificationType.CLOCKED_OUT_MULTIPLE -> "clocked_out_multiple"
            }
            encoder.encodeString(valueStr)
        }


    }
}
