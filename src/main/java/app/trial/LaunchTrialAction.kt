/*
 * Lets a caller start a trial restart by invoking the TrialViewModel.
 */
package app.trial

class LaunchTrialAction(
    private val viewModel: TrialViewModel
) : () -> Unit {

    override fun invoke() = viewModel.launchTrial()
}
