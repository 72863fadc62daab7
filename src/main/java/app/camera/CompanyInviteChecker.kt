/*
 * Answers whether the stored company has an employee invitation, passing a missing company's null
 * result through orFalse.
 */
package app.camera

import app.preferences.flow.AppPreferences
import app.ui.orFalse

class CompanyInviteChecker(
    private val appPreferences: AppPreferences
) {
    fun isEmployeeInvited(): Boolean {
        return appPreferences.company?.isEmployeeInvited().orFalse()
    }
}
