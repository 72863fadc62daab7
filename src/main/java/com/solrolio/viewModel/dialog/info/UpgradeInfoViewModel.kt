/*
 * On yes, connectivity is checked first. With a connection, owners get an upgrade and the dialog
 * closes; without one, it closes and posts a need-internet result.
 */
package com.solrolio.viewModel.dialog.info

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import com.solrolio.enums.UserRole

import kotlinx.coroutines.launch

import app.onboarding3.DialogViewModel

import app.preferences.flow.AppPreferences

class UpgradeInfoViewModel(
    val appPreferences: AppPreferences
) : DialogViewModel() {

    override fun onYesClicked() {
        requestConnectivity(
            onSuccess = {
                appPreferences.getUser()?.let {
                    // The upgrade is launched without waiting, so super.onYesClicked runs at once.
                    // With no stored user, neither the upgrade nor the close runs.
                    if (it.role == UserRole.OWNER) viewModelScope.launch { upgradeOwner() }
                    super.onYesClicked()
                }
            },
            onError = {
                super.onYesClicked()
                postResult(
                    bundleOf("need.internet.for.action" to true),
                    "need.internet.for.action"
                )
            }
        )
    }
}
