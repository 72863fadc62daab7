/*
 * Picks a currency symbol from the calling code in the stored user's phone number. The getter runs
 * again on every read. It matches that calling code against the region of each available locale
 * and returns the currency symbol of the first locale that matches. If parsing fails or no locale
 * matches, it returns "$".
 */
package app.media.capture

import app.di.AppContext
import app.preferences.flow.AppPreferences
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Currency
import java.util.Locale

class CurrencySymbolProvider(
    context: AppContext,
    private val appPreferences: AppPreferences,
    private val phoneNumberUtil: PhoneNumberUtil

) {
    val currencySymbol: String
        get() {

            val user = appPreferences.getUser()
            val phone = user?.phone
            // With no default region, only numbers written with a leading + parse. Other input
            // makes parse throw, and then the default symbol is returned.
            val phoneNumberInt = try {
                phoneNumberUtil.parse(phone, null)?.countryCode
            } catch (e: NumberParseException) {
                return "$"
            }

            val allLocales = Locale.getAvailableLocales()
            for (currentLocale in allLocales) {
                val regionCode = currentLocale.country

                // A locale without a country gives an empty region, which maps to 0 and so never
                // equals a parsed calling code.
                val countryCode = phoneNumberUtil.getCountryCodeForRegion(regionCode)

                // Several regions share one code; +1 numbers take whichever matching locale comes
                // first in getAvailableLocales order. For example, a "+44" number gives 44, which
                // matches a locale whose region is GB.
                if (phoneNumberInt == countryCode  ) {
                    // The symbol is localized for the matched locale itself, not for the device
                    // locale.
                    return Currency.getInstance(currentLocale).getSymbol(currentLocale)
                }
            }


            return "$"
        }
}
