/*
 * Returns the controller's format list, or, when that list is empty, a country list built from
 * what CountryJsonReader reads with the controller's context.
 */
package app.inputmask

import app.countries.Country
import app.assets.CountryJsonReader
import app.countrylist.CountryListBuilder

class FallbackFormatsLoader(private val c: PhoneInputController) {
    fun load(): List<Country> {
        return if (c.formatList.isEmpty()) {
            CountryListBuilder.build(CountryJsonReader.read(c.context))
        } else {
            c.formatList
        }
    }
}
