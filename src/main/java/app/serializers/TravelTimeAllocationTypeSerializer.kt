/*
 * Maps TravelTimeAllocationType values to and from strings for kotlinx.serialization. The strings
 * do not follow the constant names: ASSIGN_TO_ORIGIN is "origin" and ASSIGN_TO_DESTINATION is
 * "destination".
 */
package app.serializers

import com.solrolio.enums.traveltime.TravelTimeAllocationType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TravelTimeAllocationTypeSerializer : KSerializer<TravelTimeAllocationType?>{
    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "TravelTimeAllocationType",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): TravelTimeAllocationType? {
        val value = decoder.decodeString()
        // Exact, case-sensitive match. For example, "assign_to_origin" or "Origin" returns null.
        return when(value){
            "unassigned" -> TravelTimeAllocationType.UNASSIGNED
            "origin" -> TravelTimeAllocationType.ASSIGN_TO_ORIGIN
            "destination" -> TravelTimeAllocationType.ASSIGN_TO_DESTINATION
            else -> null
        }
    }

    override fun serialize(encoder: Encoder, value: TravelTimeAllocationType?) {

        // For null nothing is encoded. This when is exhaustive, so a new constant must be mapped
        // here, and its string added by hand in deserialize.
        if(value != null){
            val value = when(value){
                TravelTimeAllocationType.UNASSIGNED -> "unassigned"
                TravelTimeAllocationType.ASSIGN_TO_ORIGIN -> "origin"
                TravelTimeAllocationType.ASSIGN_TO_DESTINATION -> "destination"
            }
            encoder.encodeString(value)
        }

    }
}
