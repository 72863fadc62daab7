/*
 * Function object that checks whether the field's text is a valid number for the attached
 * country's region.
 */
package app.inputmask

import android.text.Editable
import app.phone3.CountrySelection

internal class NumberValidator(
    private val controller: PhoneInputController,
    private val editable: Editable
) : (CountrySelection.Attached) -> Boolean {
    override fun invoke(selection: CountrySelection.Attached): Boolean {
        val phoneUtil = controller.phoneUtil
        return try {
            phoneUtil.parse(editable.toString(), selection.country.isoCode)
                .let { phoneUtil.phoneNumberUtil.isValidNumber(it) }
        } catch (e: Exception) {
            // Any parse or validation exception counts as invalid, so callers get false instead of
            // an error.
            false
        }
    }
}
