package viewmodel

import androidx.lifecycle.MutableLiveData
import app.onboarding3.BaseViewModel
import com.solrolio.entity.permission.ProjectPermissionListItem
import com.solrolio.enums.project.ProjectPermissionType
import app.livedata.SingleLiveEvent
import app.media.capture.PermissionListItemProvider

class ProjectPermissionViewModel(val projectPermissionListItemProvider: PermissionListItemProvider) : BaseViewModel() {
	/**
	 * Unset until the first onStop; toList() hands observers a separate list from the provider's.
	 */
	val permissionItems: MutableLiveData<List<ProjectPermissionListItem>> = MutableLiveData()

	val refreshEvent = SingleLiveEvent<Unit>()
	val saveEvent = SingleLiveEvent<Unit>()
	val retryEvent = SingleLiveEvent<Unit>()
	val doneEvent = SingleLiveEvent<Unit>()

	/**
	 * Starts empty.
	 */
	var pendingAction: List<ProjectPermissionType> = emptyList()

	/**
	 * Reloads only when stopped, so grant changes show on the next reload.
	 */
	override fun onStop() {
		// Reload the permission items from the provider so the current grant state is shown.
		permissionItems.value = projectPermissionListItemProvider.getPermissionListItems().toList()
	}
}
