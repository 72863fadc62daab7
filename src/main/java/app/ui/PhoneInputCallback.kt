/*
 * Forwards each masked-text change to the presenter's countryCode, then to onChanged, both with
 * the extracted value.
 */
package app.ui

import app.phone.QuariMexPresenter
import com.redmadrobot.inputmask.MaskedTextChangedListener

class PhoneInputCallback(
    private val viewModel: QuariMexPresenter,
    private val onChanged: (String) -> Unit
) : MaskedTextChangedListener.ValueListener {
    override fun onTextChanged(
        maskFilled: Boolean,
        extractedValue: String,
        formattedValue: String,
        tailPlaceholder: String
    ) {
        // setValue notifies active countryCode observers before onChanged runs.
        viewModel.countryCode.value = extractedValue
        onChanged(extractedValue)
    }
}
