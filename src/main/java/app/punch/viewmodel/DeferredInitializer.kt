package app.punch.viewmodel

import androidx.lifecycle.viewModelScope
import app.inputmask.PhoneInputController
import androidx.navigation.ActionOnlyNavDirections
import app.phone2.PhoneNumberParser
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.evsaria.actions.EvsaRiaToManualEntryAction

// kind selects which of the two deferred actions is run on target
internal class DeferredInitializer(private val kind: Int, private val target: Any) : () -> Any {
    /**
     * Kind 0 needs a EvsaRiaViewModel target and returns Unit. Any other kind needs a
     * PhoneInputController and returns the parser. Any other target type throws
     * ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val vm = target as EvsaRiaViewModel
            // Without a stored company, nothing is launched.
            vm.appPreferences.company?.let { company ->
                vm.viewModelScope.launch {
                    delay(100)
                    when {
                        // A content-blocked company gets a message instead of manual entry.
                        company.isContentBlock -> vm.navigateTo(
                            ActionOnlyNavDirections(2131362120)
                        )
                        else -> vm.navigateTo(
                            EvsaRiaToManualEntryAction(vm.project, null, null)
                        )
                    }
                }
            }
            Unit
        }
        else -> {
            val controller = target as PhoneInputController
            PhoneNumberParser().apply {
                phoneNumberUtil = PhoneNumberUtil.getInstance()
            }
        }
    }
}
