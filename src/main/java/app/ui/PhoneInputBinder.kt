@file:JvmName("PhoneInputBinder")

package app.ui

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import app.phone.PhoneNumberHelper
import app.phone.QuariMexPresenter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.solrolio.databinding.LayoutPhoneNumberInputBinding

/**
 * Joins the shared phone number input (region picker and number field) to the region loader: the
 * selected region shows its flag and "+code" and an example number as placeholder, a number
 * resolved from the arguments fills the field, and every edit, region click and Done action goes
 * to the given callbacks. A new region re-sends the current text, so validity follows the region.
 */
fun QuariMexPresenter.bindPhoneInput(
    binding: LayoutPhoneNumberInputBinding,
    owner: LifecycleOwner,
    phoneNumberHelper: PhoneNumberHelper,
    onFormChanged: (String) -> Unit,
    onRegionClicked: () -> Unit,
    onDone: () -> Unit,
) {
    selectedRegion.observe(owner) { region ->
        binding.regionPickerIcon.setImageResource(region.iconRes)
        binding.regionPickerTV.text = "+${region.code}"
        binding.phoneNumberIL.placeholderText = runCatching {
            val util = phoneNumberHelper.phoneUtil
            util.format(util.getExampleNumber(region.iso2.uppercase()), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        }.getOrNull()
        onFormChanged(binding.phoneNumberET.text?.toString().orEmpty())
    }
    countryCode.observe(owner) { nationalNumber ->
        if (nationalNumber.isNotEmpty()) binding.phoneNumberET.setText(nationalNumber)
    }
    binding.regionPickerContainer.setOnSingleClick { onRegionClicked() }
    binding.phoneNumberET.setOnTextChanged(onFormChanged)
    binding.phoneNumberET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) { onDone() }
}
