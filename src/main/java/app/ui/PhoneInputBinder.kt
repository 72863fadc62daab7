/*
 * Binds a phone-number field to the presenter's selectedRegion and countryCode LiveData. Each
 * region change builds an input mask from that region's example mobile number and swaps a fresh
 * MaskedTextChangedListener onto the field. The listener's PhoneInputCallback writes the extracted
 * value back to countryCode. The countryCode observer rewrites the field only when its digits
 * differ, so the round trip settles. bindPhoneInput just maps a layout binding's views onto
 * setupPhoneInput.
 */
@file:JvmName("PhoneInputBinder")

package app.ui

import android.content.res.Resources
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.phone.PhoneNumberHelper
import app.phone.QuariMexPresenter
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.solrolio.R
import com.solrolio.databinding.LayoutPhoneNumberInputBinding
import com.solrolio.entity.phoneNumberRegion.PhoneNumberRegion
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

fun setupPhoneInput(
    viewModel: QuariMexPresenter,
    resources: Resources,
    regionText: TextView,
    regionIcon: ImageView,
    phoneNumberEditText: AppCompatEditText,
    regionContainer: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    phoneNumberHelper: PhoneNumberHelper,
    onInputChanged: (String) -> Unit,
    onRegionPickerClicked: () -> Unit,
    onEditorNextClicked: () -> Unit
) {


    // Shared by every run of the region observer, so each new mask first removes the previous one
    // instead of stacking listeners.
    var lastInputWatcher: TextWatcher? = null

    viewModel.selectedRegion.observe(
        lifecycleOwner,
        Observer { region: PhoneNumberRegion ->
            regionText.text = resources.getString(R.string.text_plus_region, region.code)
            regionIcon.setImageResource(region.iconRes)

            phoneNumberEditText.removeTextChangedListener(lastInputWatcher)
            val phoneNumberUtil = phoneNumberHelper.phoneUtil
            // Region codes are trimmed and upper-cased before lookup, since libphonenumber takes
            // upper-case two-letter region codes.
            val exampleNumber = phoneNumberUtil.getExampleNumberForType(
                region.iso2.trim().uppercase(Locale.ROOT),
                PhoneNumberUtil.PhoneNumberType.MOBILE
            )
            val formatted = phoneNumberUtil.format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            // Keeps only the national part, e.g. "+44 7400 123456" with code "44" gives " 7400
            // 123456", and the leading space is then dropped.
            var patternFromExample = formatted.trimIndent().substringAfter("+${region.code}")
            val firstChar = patternFromExample.firstOrNull()
            if (firstChar != null && !firstChar.isDigit()) {
                // Drop the separator left after the country code
                patternFromExample = patternFromExample.substring(1)
            }
            // Traced for "7400 123456": each digit run is bracketed to "[7400] [123456]", digits
            // become "0" as "[0000] [000000]", then a trailing group takes four extra 0s, giving
            // "[0000] [0000000000]". "$1" stays group 1 because group 10 does not exist.
            val pattern = patternFromExample
                .replace("""(\d+)""".toRegex(), "[$0]")
                .replace("""\d""".toRegex(), "0")
                .replace("""\[(0+)\]$""".toRegex(), "[\$10000]")

            // The affine format lists are empty, so this single pattern is the only mask applied.
            val fp = MaskedTextChangedListener(
                pattern,
                emptyList(),
                emptyList(),
                phoneNumberEditText,
                PhoneInputCallback(viewModel, onInputChanged)
            )

            phoneNumberEditText.addTextChangedListener(fp)
            // The same listener also handles focus changes for the mask.
            phoneNumberEditText.onFocusChangeListener = fp
            // Setting the existing text again runs it through the new mask, so a typed number is
            // reformatted for the new region; an empty field is left alone.
            if (!phoneNumberEditText.text.isNullOrEmpty())
                phoneNumberEditText.setText(phoneNumberEditText.text)
            // Remembered so the next region change can detach it.
            lastInputWatcher = fp
        }
    )

    viewModel.countryCode.observe(
        lifecycleOwner, Observer { countryCode: String ->
            val oldCode = phoneNumberEditText.text.toString().replace("[^+0-9]".toRegex(), "")
            if (oldCode != countryCode)
                phoneNumberEditText.setText(countryCode)
        }
    )

    // Tapping the region container asks the caller to open the region picker.
    regionContainer.setOnSingleClick { onRegionPickerClicked.invoke() }
    // The keyboard's Done action calls onEditorNextClicked.
    phoneNumberEditText.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
        onEditorNextClicked.invoke()
    }
}


/**
 * Uses this presenter as viewModel and the binding's region views and phone field as the targets.
 */
fun QuariMexPresenter.bindPhoneInput(
    binding: LayoutPhoneNumberInputBinding,
    owner: LifecycleOwner,
    phoneNumberHelper: PhoneNumberHelper,
    onFormChanged: (String) -> Unit,
    onRegionClicked: () -> Unit,
    onDone: () -> Unit
) {
    setupPhoneInput(
        viewModel = this,
        resources = binding.root.resources,
        regionText = binding.regionPickerTV,
        regionIcon = binding.regionPickerIcon,
        phoneNumberEditText = binding.phoneNumberET,
        regionContainer = binding.regionPickerContainer,
        lifecycleOwner = owner,
        phoneNumberHelper = phoneNumberHelper,
        onInputChanged = onFormChanged,
        onRegionPickerClicked = onRegionClicked,
        onEditorNextClicked = onDone
    )
}
