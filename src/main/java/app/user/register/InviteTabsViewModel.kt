package app.user.register

import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import com.solrolio.enums.tabs.InviteEmployeeTab

class InviteTabsViewModel : BaseViewModel() {
    val tabs = MutableLiveData<Array<InviteEmployeeTab>>()

    init {
        // One tab per InviteEmployeeTab entry, in declaration order.
        tabs.postValue(InviteEmployeeTab.entries.toTypedArray())
    }
}
