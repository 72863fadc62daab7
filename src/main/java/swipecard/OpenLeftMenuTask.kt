package swipecard

import jalrinia.SwipeCardRunnable
import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView
import com.solrolio.view.customView.swipeRecycler.SwipeLayout

/**
 * A Runnable that opens the left menu of the given "ProjectSwipeCardView"
 * and then posts a follow-up task with a delay of 800 ms.
 *
 * @property projectSwipeCardView The instance of "ProjectSwipeCardView" on which
 *                                the left menu will be opened.
 */
internal class OpenLeftMenuTask(private val projectSwipeCardView: ProjectSwipeCardView) :
	Runnable {
	/**
	 * Opens the left menu in the "ProjectSwipeCardView" and schedules the follow-up task.
	 */
	override fun run() {
		val swipeLayout: SwipeLayout =
			projectSwipeCardView.binding.swipeLayout
		swipeLayout.openLeftMenu()
		// Posted on the root view, so the follow-up runs on the UI thread 800 ms after
		// openLeftMenu returns; the 1 is handed to SwipeCardRunnable unchanged.
		projectSwipeCardView.binding.root
			.postDelayed(SwipeCardRunnable(projectSwipeCardView, 1), 800L)
	}
}
