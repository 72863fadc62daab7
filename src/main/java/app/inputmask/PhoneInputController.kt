package app.inputmask

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import app.countries.Country
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.redmadrobot.inputmask.MaskedTextChangedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.phone2.PhoneNumberParser
import app.phone3.CountrySelection
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class PhoneInputController(
    internal val context: Context,
    internal val excludedCountries: List<String>,
    internal val preferredCountries: List<String>
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope and its other jobs.
     */
    internal val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    internal val phoneUtil by lazy { PhoneNumberParser().apply { phoneNumberUtil = PhoneNumberUtil.getInstance() } }
    internal val state = MutableStateFlow<CountrySelection>(CountrySelection.Detached)
    internal var phoneFormatter: MaskedTextChangedListener? = null
    /**
     * Held weakly so the controller does not keep the layout alive.
     */
    internal var inputLayout = WeakReference<TextInputLayout>(null)
    /** Filled on IO by FormatListLoader while setup's lookups read it, so it is safe across threads. */
    internal val formatList: MutableList<Country> = CopyOnWriteArrayList()
    /** The format collector and country lookup of the last setup; the next setup cancels them. */
    internal var formatJob: Job? = null
    internal var lookupJob: Job? = null

    init {
        // Started on IO at construction, before any country is attached.
        scope.launch(Dispatchers.IO) { FormatListLoader(this@PhoneInputController).load() }
    }

    /**
     * Exclusion wins over preference; an empty preferred list allows every country, then isoCode
     * must equal the name exactly.
     */
    internal fun findCandidate(countries: List<Country>, name: String): Country? =
        countries
            .filter { preferredCountries.isEmpty() || it.isoCode in preferredCountries }
            .filterNot { it.isoCode in excludedCountries }
            .find { it.isoCode == name }

    internal suspend fun fetchCandidates(): List<Country> = withContext(Dispatchers.IO) {
        FallbackFormatsLoader(this@PhoneInputController).load()
    }

    /** Binds the controller to [input] and gives it the mask of the country [countryIso2] (NumericInputSetup). */
    fun setup(input: TextInputLayout, countryIso2: String) {
        inputLayout = WeakReference(input)
        scope.launch { NumericInputSetup(this@PhoneInputController, input, countryIso2).setup() }
    }

    /** Whether the bound field holds a valid number of the attached country; false while none is attached. */
    fun isPhoneValid(): Boolean {
        val selection = state.value as? CountrySelection.Attached ?: return false
        val text = inputLayout.get()?.editText?.text ?: return false
        return NumberValidator(this, text)(selection)
    }

    internal fun applyFormatting(country: Country) {
        val example = try {
            // Region is uppercased with a fixed locale; any failure leaves no example.
            phoneUtil.phoneNumberUtil.getExampleNumber(country.isoCode?.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            null
        }
        // Builds an input mask from the example number: every digit becomes a "0" slot,
        // digit groups are bracketed and the last group gets four extra slots.
        val normalized = (try {
            phoneUtil.phoneNumberUtil.format(example, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: Exception) {
            null
        })
            .orEmpty()
            .replace("\\d+".toRegex(), "[$0]")
            .replace("\\d".toRegex(), "0")
            .replace("\\[(0+)\\]$".toRegex()) {
                "[" + "0".repeat(it.value.count { char -> char == '0' } + 4) + "]"
            }
        // A failed lookup still attaches the country, with an empty mask. For example "555 123"
        // becomes "[555] [123]", then "[000] [000]", then "[000] [0000000]".
        state.value = CountrySelection.Attached(country, normalized)
    }
}
