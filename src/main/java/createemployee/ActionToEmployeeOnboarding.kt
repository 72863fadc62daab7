package createemployee

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Represents an action to navigate to the "Employee Onboarding" section of the application,
 * along with the page to navigate to.
 *
 * @property pageNumber The index of the page to navigate to in the "Employee Onboarding" section.
 *                      Defaults to 0.
 */
data class ActionToEmployeeOnboarding(val pageNumber: Int = 0) :
	NavDirections {

	/**
	 * Retrieves the identifier for the action to transition to the "Employee Onboarding" section of the application.
	 *
	 * It is a constant integer value associated with a specific resource identifier.
	 */
	override val actionId: Int
		get() = 2131361880

	/**
	 * The arguments bundle associated with the navigation action, holding the target page number.
	 */
	override val arguments: Bundle
		get() {
			// A new Bundle is built on every read, so changes to a returned bundle do not carry
			// into later reads.
			val result = Bundle()
			// Stored under "pageNumber" as an Int; the destination must read the same key and
			// type.
			result.putInt("pageNumber", pageNumber)
			return result
		}

	override fun toString(): String {
		return "ActionCreateEmployeeFragmentToEmployeeOnboardingFragment(pageNumber=$pageNumber)"
	}
}
