package app.onboarding.employee

class CheckContactInfoContinuation(private val outerViewModel: EmployeeOnboardingViewModel) {
    var labelBits = 0
    var viewModel: EmployeeOnboardingViewModel? = null

    var lastResult: Any? = null

    /**
     * Stores the resumed result, then re-enters registerInviteUser with this object as its
     * continuation.
     */
    fun invokeSuspend(result: Any?): Any? {
        this.lastResult = result
        // Sign bit flags that this continuation is being resumed
        this.labelBits = labelBits or Int.MIN_VALUE
        return outerViewModel.registerInviteUser(this)
    }
}
