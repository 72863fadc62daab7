/*
 * Records a fresh request time, then suspends in the view model's awaitResendTimer.
 */
package app.account

suspend fun resendOtp(vm: PhoneVerificationViewModel) {
    vm.resendCodeTimerHelper.recordRequestTime()
    vm.awaitResendTimer()
}
