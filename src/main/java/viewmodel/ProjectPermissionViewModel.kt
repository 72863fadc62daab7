/*
 * Holds the project permission items and the skip/next button state for a permission screen,
 * alongside single-fire events the screen can observe. Each onStop re-reads the items from the
 * provider and then derives both button flags from that fresh list, so the buttons always match
 * the list just published. Nothing in this class sets the list or the buttons before the first
 * onStop.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import com.solrolio.entity.permission.ProjectPermissionListItem
import com.solrolio.enums.project.ProjectPermissionType
import app.livedata.SingleLiveEvent
import app.media.capture.PermissionListItemProvider
import app.preferences.flow.AppPreferences
import analytics.AnalyticsTracker

class ProjectPermissionViewModel(
	val projectPermissionListItemProvider: PermissionListItemProvider,
	val navigator: AppPreferences,
	val analytics: AnalyticsTracker,
) : BaseViewModel() {
	val permissionItems: MutableLiveData<List<ProjectPermissionListItem>> = MutableLiveData()

	val refreshEvent = SingleLiveEvent<Unit>()
	val saveEvent = SingleLiveEvent<Unit>()
	val retryEvent = SingleLiveEvent<Unit>()
	val doneEvent = SingleLiveEvent<Unit>()

	/** ProjectPermissionFragment's requests and buttons: skip while a permission is missing, next once all are granted. */
	val requestNotificationEvent = SingleLiveEvent<Unit>()
	val requestLocationEvent = SingleLiveEvent<Unit>()
	val requestBackgroundLocationEvent = SingleLiveEvent<Unit>()
	val skipButtonVisible = MutableLiveData<Boolean>()
	val nextButtonVisible = MutableLiveData<Boolean>()

	var pendingAction: List<ProjectPermissionType> = emptyList()

	override fun onStop() {
		// Reload the permission items from the provider so the current grant state is shown.
		permissionItems.value = projectPermissionListItemProvider.getPermissionListItems().toList()
		// all on an empty list is true, so with no items Next shows and Skip hides; a single
		// ungranted item flips both.
		val allGranted = permissionItems.value.orEmpty().all { it.isGranted }
		skipButtonVisible.value = !allGranted
		nextButtonVisible.value = allGranted
	}
}
