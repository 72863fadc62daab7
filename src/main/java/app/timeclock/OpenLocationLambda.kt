/*
 * When a project is loaded, builds a map intent for its location and posts it to
 * launchIntentEvent; otherwise does nothing.
 */
package app.timeclock

internal class OpenLocationLambda(val viewModel: ClockInOutViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.project?.let {
            val location = it.location
            val intent = viewModel.intentUtils.createMapIntent(location)
            viewModel.launchIntentEvent.postValue(intent)
        }
    }
}
