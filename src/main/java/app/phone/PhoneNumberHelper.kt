package app.phone

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class PhoneNumberHelper {

    val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Возвращает ISO2-код (например, "us") для номера или null.
     */
    fun regionCodeOf(phoneNumber: String): String? = try {
        // A null region is passed here, unlike isValidForCountry, which passes a caller-given
        // region.
        val pn = Phonenumber.PhoneNumber().also { phoneUtil.parse(phoneNumber, null, it) }
        phoneUtil.getRegionCodeForNumber(pn).lowercase()
    } catch (e: Exception) {
        // Any exception gives null, so callers cannot tell a parse failure from other errors.
        null
    }

    /**
     * True, если номер:
     *  • парсится без ошибок,
     *  • для его региона есть метаданные, и (кроме региона "001") код страны номера
     *    совпадает с кодом страны этого региона,
     *  • и тип номера не UNKNOWN.
     *
     * Функция никогда не бросает исключений; при любой ошибке вернёт false.
     */
    fun isValidForCountry(number: String, iso2Country: String): Boolean = runCatching {
        // Trimming and uppercasing make " us" and "US" the same region.
        val region = iso2Country.trim().uppercase()               // базовая нормализация
        val pn = Phonenumber.PhoneNumber().also {
            phoneUtil.parseAndKeepRawInput(number, region, it)
        }

        val parsedRegion   = phoneUtil.getRegionCodeForNumber(pn)         // регион номера
        val callingCode    = pn.countryCode

        /* ---------- предварительные проверки ---------- */

        // No region (or the unknown "ZZ") means there is no metadata for the number.
        if (parsedRegion == null || parsedRegion == "ZZ") return@runCatching false // invalid

        // Для регионов, кроме "001", код страны номера должен совпадать с кодом региона
        if (parsedRegion != "001") {
            val regionCallingCode = phoneUtil.getCountryCodeForRegion(parsedRegion)
            if (regionCallingCode == 0) throw IllegalArgumentException("Invalid region code: $parsedRegion")
            if (callingCode != regionCallingCode) return@runCatching false
        }

        /* ---------- формальный тип номера ---------- */
        val type = phoneUtil.getNumberType(pn)

        // A number that passes every check above still fails if its type is UNKNOWN.
        type != PhoneNumberUtil.PhoneNumberType.UNKNOWN
    }.getOrElse { false }       // при любых ошибках
}
