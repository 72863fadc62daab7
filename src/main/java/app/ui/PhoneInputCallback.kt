package app.ui

import app.phone.QuariMexPresenter

class PhoneInputCallback(
    private val viewModel: QuariMexPresenter,
    private val onChanged: (String) -> Unit
) : Wg.a_2.b_2 {
    /**
     * Only the extracted value is forwarded; the formatted value and tail placeholder are unused.
     */
    override fun a(
        extractedValue: String,
        formattedValue: String,
        tailPlaceholder: String
    ) {
        viewModel.mutableCountryCode.k(extractedValue)
        onChanged(extractedValue)
    }
}
