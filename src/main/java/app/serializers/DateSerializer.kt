/*
 * Converts Date to and from "yyyy-MM-dd'T'HH:mm:ss" strings in the default time zone for
 * kotlinx.serialization. One SimpleDateFormat is shared, and both directions lock on it because
 * that class keeps mutable state.
 */
package app.serializers

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {
    private val dateFormat: SimpleDateFormat

    init {
        dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

    }

    override val descriptor = PrimitiveSerialDescriptor(
       serialName = "Date",
       kind = PrimitiveKind.STRING
   )

    override fun deserialize(decoder: Decoder): Date {
        val dateString = decoder.decodeString()
        // Text that fails to parse is logged and replaced by the current time, so decoding does
        // not throw ParseException.
        val date = try{
            synchronized(dateFormat) { dateFormat.parse(dateString) } ?: Date()
        } catch (e: ParseException){
            Log.e(DateSerializer::class.java.canonicalName, "Error parsing date: $dateString", e)
            Date()
        }
        return date
    }

    override fun serialize(encoder: Encoder, value: Date) {
        // The pattern has no milliseconds or zone, so a round trip cuts a Date to whole seconds.
        val dateString = synchronized(dateFormat) { dateFormat.format(value) }
        encoder.encodeString(dateString)
    }
}
