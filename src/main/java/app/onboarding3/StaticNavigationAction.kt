package app.onboarding3

import android.os.Bundle
import androidx.navigation.NavDirections
import app.bundle.BundleFactory

/**
 * Represents a navigation action within the application's navigation graph.
 *
 * The `StaticNavigationAction` class implements the `NavDirections` interface
 * with a fixed action identifier and a bundle created once per instance.
 */
class StaticNavigationAction : NavDirections {

	/**
	 * The identifier of the navigation action associated with this class.
	 */
	override val actionId: Int
		get() = 2131361856
	/**
	 * The arguments passed to the action destination.
	 */
	override val arguments: Bundle = BundleFactory.create()
}
