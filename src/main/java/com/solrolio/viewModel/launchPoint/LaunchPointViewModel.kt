/*
 * Decides which launch point to publish at startup. It may first overwrite the stored launch point
 * with the migration discount, then posts whatever the preferences hold.
 */
package com.solrolio.viewModel.launchPoint

import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.enums.UserRole

import app.onboarding3.BaseViewModel

import app.livedata.SingleLiveEvent

import app.preferences.flow.AppPreferences

class LaunchPointViewModel(appPreferences: AppPreferences) : BaseViewModel() {
    val launchPoint = SingleLiveEvent<LaunchPoint>()

    init {
        val user = appPreferences.getUser()
        val company = appPreferences.getCompany()
        if (user?.role == UserRole.OWNER && company != null) {
            // The override applies only to an owner whose company has a subscription type and has
            // not yet been notified of the discount; in every other case the stored launch point
            // is left unchanged.
            if (!company.isDiscountNotified && company.subscriptionType != null) {
                appPreferences.setLaunchPoint(LaunchPoint.MigrationDiscount)
            }
        }
        // The value is read after the possible override, so an owner who qualifies receives
        // MigrationDiscount.
        launchPoint.postValue(appPreferences.getLaunchPoint())
    }
}
