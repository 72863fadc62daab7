package app.onboarding3

import app.photos3.PhotoListViewModel2

/**
 * A lambda class that triggers a reload on a [PhotoListViewModel2] instance.
 *
 * @param locationManager The [PhotoListViewModel2] instance to reload.
 */
internal class LocationRefreshLambda(private val locationManager: PhotoListViewModel2) :
	() -> Unit {
	/**
	 * Triggers the [PhotoListViewModel2.refresh] method of the bound instance.
	 */
	override fun invoke() {
		// Every invocation triggers a reload; the lambda carries no state of its own.
		locationManager.refresh()
	}
}
