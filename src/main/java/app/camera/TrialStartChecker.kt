/*
 * Tells whether the user was created after the configured new trial start. A missing user,
 * creation date or trial start counts as true.
 */
package app.camera

import app.core.DateTimeHelper
import app.preferences.flow.AppPreferences

class TrialStartChecker(val appPreferences:AppPreferences, private val dateTimeUtils:DateTimeHelper) {

    fun isCreatedAfterTrialStart():Boolean{
        val appConfigs = appPreferences.getConfigs()
        val userCreationDate = appPreferences.getUser()?.createdAt ?.let { dateTimeUtils.parseDefaultMillis(it) }
        val trialStartDate = appConfigs?.newTrialStart ?.let { dateTimeUtils.parseDefaultMillis(it) }

        // Equal timestamps give false.
        return (userCreationDate == null || trialStartDate == null || userCreationDate > trialStartDate)
    }
}
