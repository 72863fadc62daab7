/*
 * Checks the typed text against the candidate formats off the main thread. On a match, it turns
 * the field into a phone input and starts the format observer and the country lookup for that
 * country.
 */
package app.inputmask

import android.text.InputType
import app.countries.Country
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class NumericInputSetup(
    private val c: PhoneInputController,
    private val layout: TextInputLayout,
    private val text: String
) {
    private val format = NormalizedFormatLoader(c, text)

    suspend fun setup() {
        // The candidate search runs on Dispatchers.Default, and the UI changes after it resume in
        // the caller's context.
        val matchingCountry = withContext(Dispatchers.Default) {
            format.load()
        }
        // Once a country matches, switch to a phone keypad and start applying its format
        if (matchingCountry != null) {
            layout.editText?.inputType = InputType.TYPE_CLASS_PHONE
            layout.isStartIconVisible = false
            layout.setStartIconTintList(null)

            val start = FormatObserverStarter(c)
            // Cancelling the previous jobs first keeps at most one format observer and one lookup
            // running per controller.
            c.formatJob?.cancel()
            c.lookupJob?.cancel()
            c.formatJob = c.scope.launch { start.start() }
            c.lookupJob = c.scope.launch { LookupCoroutine(c, matchingCountry.isoCode).run() }
        }
    }

    class NormalizedFormatLoader(
        private val c: PhoneInputController,
        private val text: String
    ) {
        suspend fun load(): Country? {
            val formatList = c.fetchCandidates()
            // The text is trimmed and lowercased with Locale.ENGLISH, so " DE " becomes "de"
            // whatever the device locale is.
            return c.findCandidate(formatList, text.trim().lowercase(Locale.ENGLISH))
        }
    }
}
