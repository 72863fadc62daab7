package swipecard

import com.solrolio.entity.user.BaseUser
import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView

/**
 * A function-based predicate implementation for filtering `BaseUser` objects
 * in the context of a project's swipe card view.
 *
 * This class is used to determine whether a given user is different
 * from the current authenticated user.
 *
 * @param cardView The `ProjectSwipeCardView` instance containing the current user data.
 */
internal class CurrentUserFilter(private val cardView: ProjectSwipeCardView) :
	(Any?) -> Boolean {
	/**
	 * Tests whether the provided user's ID is different from the current user's ID.
	 *
	 * @return `true` if the user's ID is different from the current user's ID, otherwise `false`.
	 */
	override fun invoke(p1: Any?): Boolean {
		// Throws for null or for anything other than a BaseUser. When no current user is stored,
		// the right side is null, so every user whose id is not null passes.
		return (p1 as BaseUser).id != cardView.appPreferences.currentUser?.id
	}
}
