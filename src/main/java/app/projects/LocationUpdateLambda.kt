/*
 * When invoked, posts a map intent built from the stored location to the view model's open-intent
 * event.
 */
package app.projects

import com.solrolio.entity.location.Location

class LocationUpdateLambda(
    private val viewModel: ProjectListViewModel,
    private val location: Location,
) : () -> Unit {

    override fun invoke() {
        viewModel.openIntentEvent.postValue(viewModel.intentUtils.createMapIntent(location))
    }
}
