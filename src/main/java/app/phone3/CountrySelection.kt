/*
 * Either a country attached together with a pattern string, or the detached state carrying no
 * country.
 */
package app.phone3

import app.countries.Country

sealed class CountrySelection {
    data class Attached(val country: Country, val pattern: String) : CountrySelection()
    object Detached : CountrySelection()
}
