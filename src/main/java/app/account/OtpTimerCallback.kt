/*
 * Timer callback that unlocks and enables resending and shows totalTime as the message; time is
 * not used.
 */
package app.account

class OtpTimerCallback(private val vm: PhoneVerificationViewModel) : (Int, Int) -> Unit {
    override fun invoke(time: Int, totalTime: Int) {
        vm.mutableResendLocked.value = false
        vm.mutableResendEnabled.value = true
        vm.mutableMessage.value = totalTime.toString()
    }
}
