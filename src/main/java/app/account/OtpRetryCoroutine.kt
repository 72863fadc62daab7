/*
 * Waits in awaitResendTimer without recording a new request time, unlike resendOtp.
 */
package app.account

suspend fun retryOtp(vm: PhoneVerificationViewModel) {
    vm.awaitResendTimer()
}
