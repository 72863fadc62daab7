/*
 * Saves a new phone number. The caller passes the encrypted value, which is sent with the plain
 * number from the args through the user repository. On success with data the returned user is
 * stored and navigation returns to the edit profile screen. A success without data only hides
 * loading, and errors go to handleError.
 */
package app.account

import app.sync2.updatePhoneNumberLambda
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdatePhoneNumberRequest

suspend fun updatePhone(vm: PhoneVerificationViewModel, encrypted: String) {
    val userRepository = vm.userRepository
    val phoneNumber = vm.args.phoneNumber
    val request = UpdatePhoneNumberRequest(encrypted, phoneNumber)
    val result = userRepository.apiCall { userRepository.updatePhoneNumberLambda(request) }
    if (result is DataSourceResult.Success) {
        val data = result.data
        if (data != null) {
            vm.appPreferences.setUser(data.user)
            vm.hideLoading()
            vm.navigateBackTo(R.id.editProfileScreen)
        } else {
            vm.hideLoading()
        }
    } else if (result is DataSourceResult.Error) {
        vm.handleError(result.dataSourceError)
    }
}
