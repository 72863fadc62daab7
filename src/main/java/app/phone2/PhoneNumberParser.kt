package app.phone2

import app.phone.ParsedPhoneNumber
import app.phone.PhoneNumberEngine
import app.phone.PhoneParseException
import java.util.Locale

class PhoneNumberParser {
    lateinit var phoneUtil: PhoneNumberEngine

    fun parse(phoneNumber: String?, regionCode: String?): ParsedPhoneNumber? {
        return try {
            val util = phoneUtil
            // A '+' is added when missing, so the number is parsed as international.
            val number = if (phoneNumber != null && phoneNumber.contains("+")) phoneNumber else """+$phoneNumber"""
            // Locale.ROOT keeps uppercasing the same on every device locale.
            val region = regionCode?.uppercase(Locale.ROOT)
            val result = ParsedPhoneNumber()
            util.parseInto(number, region, true, result)
            result
        } catch (e: PhoneParseException) {
            null
        }
    }
}
