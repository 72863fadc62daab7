/*
 * Applies an input mask to the phone field whenever the controller's country selection changes.
 * start collects the selection state with FormatApplier, which swaps the field's previous
 * formatter for one built from the selected pattern and stores it back on the controller so the
 * next swap can remove it.
 */
package app.inputmask

import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.phone3.CountrySelection
import kotlinx.coroutines.flow.FlowCollector

class FormatObserverStarter(private val c: PhoneInputController) {
    /**
     * Suspends for as long as the state flow keeps emitting, so callers launch it in its own job
     * that can be cancelled.
     */
    suspend fun start() {
        c.state.collect(FormatApplier(c))
    }

    class FormatApplier(private val c: PhoneInputController) : FlowCollector<CountrySelection> {
        override suspend fun emit(value: CountrySelection) {
            when (value) {
                is CountrySelection.Detached -> {}
                is CountrySelection.Attached -> {
                    val editText = c.inputLayout.get()?.editText
                    if (editText != null) {
                        // Replace the previous formatter with one for the selected pattern
                        editText.removeTextChangedListener(c.phoneFormatter)
                        val formatter = MaskedTextChangedListener(
                            value.pattern,
                            emptyList(),
                            emptyList(),
                            editText,
                            FormatWatcher(c)
                        )
                        editText.addTextChangedListener(formatter)
                        // The same formatter also handles focus changes, replacing any earlier
                        // focus listener on the field.
                        editText.onFocusChangeListener = formatter
                        c.phoneFormatter = formatter
                    }
                    // Prefills only an empty field with the country code, e.g. a countryCode of 49
                    // gives the text "49"; existing text is kept.
                    if (c.inputLayout.get()?.editText?.text.isNullOrEmpty()) {
                        c.inputLayout.get()?.editText?.setText(value.country.countryCode.toString())
                    }
                }
            }
        }
    }
}
