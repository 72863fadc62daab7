/*
 * Publishes every InviteEmployeeTab value, in declaration order, to tabs once at construction.
 */
package com.solrolio.viewModel.employee.inviteEmployee

import androidx.lifecycle.MutableLiveData
import com.solrolio.enums.tabs.InviteEmployeeTab
import dagger.hilt.android.lifecycle.HiltViewModel
import app.onboarding3.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class InviteEmployeeViewModel @Inject constructor() : BaseViewModel() {

    val tabs = MutableLiveData<Array<InviteEmployeeTab>>()

    init {
        tabs.value = InviteEmployeeTab.values()
    }

}
