/*
 * Backs a permission checklist screen whose content depends on the punch-in type from the
 * navigation arguments. The constructor picks the title and description strings once. Each onStop
 * rebuilds the permission items, keeps them in currentItems, publishes a copy to items, and
 * recomputes allGranted from them. Auto punch-in takes its list from the item provider, manual
 * builds one entry per simple location permission, and no-GPS shows none.
 */
package app.permission.checklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.livedata.SingleLiveEvent
import app.media.capture.PermissionListItemProvider
import app.onboarding3.BaseViewModel
import app.ui.permissions.PermissionListFragmentArgs
import com.solrolio.R
import com.solrolio.entity.permission.ProjectPermissionListItem
import com.solrolio.enums.PunchInType
import com.solrolio.enums.project.ProjectPermissionType

class ProjectPermissionChecklistViewModel(
    savedStateHandle: SavedStateHandle,
    private val projectPermissionListItemProvider: PermissionListItemProvider,
) : BaseViewModel() {

    val screenType = PermissionListFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val titleRes = MutableLiveData<Int>()
    val descriptionRes = MutableLiveData<Int>()
    val items = MutableLiveData<List<ProjectPermissionListItem>>()
    val allGranted = MutableLiveData<Boolean>()

    val openSettingsEvent = SingleLiveEvent<Unit>()
    val requestPermissionEvent = SingleLiveEvent<Unit>()
    val grantedEvent = SingleLiveEvent<Unit>()
    val finishEvent = SingleLiveEvent<Unit>()

    var currentItems: List<ProjectPermissionListItem> = listOf()

    init {
        val (title, description) = when (screenType.punchInType) {
            PunchInType.AUTO -> Pair(R.string.fence_entry_and_exit, R.string.geofencing_description)
            PunchInType.MANUAL -> Pair(R.string.location, R.string.manual_punch_in_settings)
            PunchInType.NO_GPS -> Pair(R.string.clock_in_out, R.string.clock_in_out)
        }

        // postValue hands these values to the main thread, so observers get them on a later
        // main-loop pass, not right away.
        titleRes.postValue(title)
        descriptionRes.postValue(description)
    }

    override fun onStop() {
        val items = when (screenType.punchInType) {
            PunchInType.AUTO -> projectPermissionListItemProvider.getPermissionListItems()

            // orderNumber is one-based from the enum position, so the first declared constant gets
            // 1, the next 2.
            PunchInType.MANUAL -> {
                mutableListOf<ProjectPermissionListItem>().apply {
                    ProjectPermissionType.SIMPLE_LOCATION_PERMISSIONS.forEach { perm ->
                        add(
                            ProjectPermissionListItem(
                                orderNumber = perm.ordinal + 1,
                                projectPermissionType = perm,
                                isGranted = projectPermissionListItemProvider.isPermissionGranted(perm)
                            )
                        )
                    }
                }
            }

            // With no items, all() below returns true, so allGranted reports true for no-GPS.
            PunchInType.NO_GPS -> emptyList()
        }

        currentItems = items
        // value is set directly, so onStop has to run on the main thread.
        this.items.value = items.toList()
        allGranted.value = currentItems.all { it.isGranted }
    }
}
