/*
 * Passes the chosen head office setup type back to the caller in a bundle under a result key, then
 * closes through the yes-click path.
 */
package com.solrolio.viewModel.dialog.headOffice

import androidx.core.os.bundleOf

import com.solrolio.enums.HeadOfficeSetupType

import analytics.AnalyticsTracker

import app.onboarding3.DialogViewModel

class HeadOfficeDialogViewModel(
    analyticsTracker: AnalyticsTracker
): DialogViewModel() {

    fun returnResult(result: HeadOfficeSetupType) {
        postResult(
            bundleOf("setup.head.office.key" to result),
            "setup.head.office.result"
        )
        onYesClicked()
    }
    
}
