/*
 * Stamps the resend request time, then suspends through the view model's countdown.
 */
package app.slide

internal suspend fun resendCode(
    viewModel: ResendCodeViewModel,
) {
    with(viewModel) {
        resendCodeTimerHelper.recordRequestTime()
        runResendTimer()
    }
}
