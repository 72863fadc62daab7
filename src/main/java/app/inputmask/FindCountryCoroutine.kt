/*
 * Fetches candidate countries, then returns the one whose ISO code equals the trimmed, lowercased
 * label, honouring the preferred and excluded lists.
 */
package app.inputmask

import app.countries.Country
import java.util.Locale

internal class FindCountryCoroutine(
    private val controller: PhoneInputController,
    private val label: String
) {
    suspend fun run(): Country? {
        val countries = controller.fetchCandidates()
        return controller.findCandidate(countries, label.trim().toString().lowercase(Locale.ENGLISH))
    }
}
