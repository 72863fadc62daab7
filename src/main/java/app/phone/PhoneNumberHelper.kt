package app.phone

import wg.d_2
import wg.h_2

class PhoneNumberHelper {

    val phoneUtil: d_2 = d_2.c()

    /**
     * Возвращает ISO2-код (например, "us") для номера или null.
     */
    fun regionCodeOf(phoneNumber: String): String? = try {
        // A null region is passed here, unlike isValidForCountry, which passes a caller-given
        // region.
        val pn = h_2().also { phoneUtil.p(phoneNumber, null, false, it) }
        phoneUtil.i(pn).lowercase()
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
        val pn = h_2().also {
            phoneUtil.p(number, region, true, it)
        }

        val parsedRegion   = phoneUtil.i(pn)         // регион номера
        val callingCode    = pn.e

        /* ---------- предварительные проверки ---------- */

        val regionMeta = phoneUtil.e(callingCode, parsedRegion)
            ?: return@runCatching false // invalid

        // Для регионов, кроме "001", код страны номера должен совпадать с кодом региона
        if (parsedRegion != "001") {
            val regionByCode = phoneUtil.d(parsedRegion)
                ?: throw IllegalArgumentException("Invalid region code: $parsedRegion")
            if (callingCode != regionByCode.T) return@runCatching false
        }

        /* ---------- формальный тип номера ---------- */
        val type = phoneUtil.h(d_2.f(pn), regionMeta)

        // A number that passes every check above still fails if its type is UNKNOWN.
        type != d_2.a_2.UNKNOWN
    }.getOrElse { false }       // при любых ошибках
}
