/*
 * Reacts to mask edits: while a country is attached, it parses the typed digits for that country
 * and switches to the first eligible country with the parsed dialing code.
 */
package app.inputmask

import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.phone3.CountrySelection

/* ============================ Listener ============================ */

internal class FormatWatcher(private val controller: PhoneInputController) : MaskedTextChangedListener.ValueListener {
    override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String) {
        (controller.state.value as? CountrySelection.Attached)?.let { selection ->
            val phoneUtil = controller.phoneUtil
            // Whitespace is removed before parsing, and the attached country's ISO code serves as
            // the default region.
            val parsed = extractedValue.replace(Regex("\\s+"), "")
                .let { phoneUtil.parse(it, selection.country.isoCode) }
            // Only a failed parse or a changed dialing code leads to a switch, so typing within
            // the same country keeps its mask.
            if (parsed == null || selection.country.countryCode != parsed.countryCode) {
                val candidate = controller.formatList
                    .let { list ->
                        val preferred = controller.preferredCountries
                        // An empty preferred list admits every country.
                        list.filter { preferred.isEmpty() || it.isoCode in preferred }
                    }
                    .let { list -> list.filterNot { it.isoCode in controller.excludedCountries } }
                    .find { it.countryCode == parsed?.countryCode }
                candidate?.let { controller.applyFormatting(it) }
            }
        }
    }
}
