/*
 * Parses a phone number string into a libphonenumber PhoneNumber and returns null when parsing
 * fails.
 */
package app.phone2

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale

class PhoneNumberParser {
    /**
     * Must be assigned before parse is called, because the uninitialized-property error is not
     * caught there.
     */
    lateinit var phoneNumberUtil: PhoneNumberUtil

    fun parse(phoneNumber: String?, regionCode: String?): Phonenumber.PhoneNumber? {
        return try {
            val util = phoneNumberUtil
            // Adds a leading plus sign when none is present, so "12" becomes "+12".
            val number = if (phoneNumber != null && phoneNumber.contains("+")) phoneNumber else """+$phoneNumber"""
            val region = regionCode?.uppercase(Locale.ROOT)
            val result = Phonenumber.PhoneNumber()
            util.parseAndKeepRawInput(number, region, result)
            result
        } catch (e: NumberParseException) {
            null
        }
    }
}
