package app.user.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.onboarding3.BaseViewModel
import com.solrolio.enums.tabs.InviteEmployeeTab

class InviteTabsViewModel : BaseViewModel() {
    val tabs = MutableLiveData<Array<InviteEmployeeTab>>()

    /** The contacts tab registered its employees: the invite screen closes. */
    fun finishInvite() = navigateBack()

    /** Screens that list employees reload them. */
    fun onSyncRequested() {
        viewModelScope.launch { CheckPreferenceCoroutine() }
    }

    init {
        // One tab per InviteEmployeeTab entry, in declaration order.
        tabs.postValue(InviteEmployeeTab.entries.toTypedArray())
    }
}
