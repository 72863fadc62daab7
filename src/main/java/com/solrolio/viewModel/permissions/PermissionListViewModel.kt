/*
 * Shows the permissions needed for one punch-in type, which is read from the punchInType argument
 * in the SavedStateHandle. The first init block validates that argument and wraps it in
 * PermissionListFragmentArgs. The second init block picks the title and description string
 * resources from it, so the two blocks must stay in this order. onResume asks
 * PermissionListItemProvider for the list that matches the type, publishes it and sets
 * allPermissionsGranted. The single-use events are declared for observers but are not raised in
 * this class.
 */
package com.solrolio.viewModel.permissions

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui.permissions.PermissionListFragmentArgs
import com.solrolio.R
import com.solrolio.entity.permission.ProjectPermissionListItem
import com.solrolio.enums.PunchInType
import com.solrolio.enums.project.ProjectPermissionType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import app.livedata.SingleLiveEvent
import app.media.capture.PermissionListItemProvider
import app.onboarding3.BaseViewModel

/**
 * A ViewModel responsible for displaying list of permissions depending on a [PunchInType].
 */
@HiltViewModel
class PermissionListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val permissionRepository: PermissionListItemProvider
): BaseViewModel() {

    val titleResId = MutableLiveData<Int>()
    val descriptionResId = MutableLiveData<Int>()
    val permissionItems = MutableLiveData<List<ProjectPermissionListItem>>()

    val allPermissionsGranted = MutableLiveData<Boolean>()

    val openSettingsEvent = SingleLiveEvent<Unit>()
    val requestPermissionEvent = SingleLiveEvent<Unit>()
    val backEvent = SingleLiveEvent<Unit>()

    val finishEvent = SingleLiveEvent<Unit>()

    val punchInTypeHolder: PermissionListFragmentArgs

    init {
        // A missing key and a null value both throw IllegalArgumentException, so the view model
        // cannot be created without a punch-in type.
        if (!savedStateHandle.contains("punchInType")) {
            throw IllegalArgumentException("Required argument \"punchInType\" is missing and does not have an android:defaultValue")
        }
        // Throws unless PunchInType implements Parcelable or Serializable.
        if (!Parcelable::class.java.isAssignableFrom(PunchInType::class.java) &&
            !Serializable::class.java.isAssignableFrom(PunchInType::class.java)) {
            throw UnsupportedOperationException(
                PunchInType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val punchInType = savedStateHandle.get<PunchInType>("punchInType")
            ?: throw IllegalArgumentException("Argument \"punchInType\" is marked as non-null but was passed a null value")
        punchInTypeHolder = PermissionListFragmentArgs(punchInType)
    }

    var currentPermissionList = listOf<ProjectPermissionListItem>()

    init {
        val (titleResId, descriptionResId) = when (punchInTypeHolder.punchInType) {
            PunchInType.AUTO -> Pair(
                R.string.permission_list_auto_clock_in_amp_out,
                R.string.permission_list_your_location_will_be_visible_if_you_re_at_a_project
            )
            PunchInType.MANUAL -> Pair(
                R.string.manual_clock_in_nwith_gps,
                R.string.your_location_won_t_be_visible_throughout_the_day
            )
            PunchInType.NO_GPS -> Pair(
                R.string.empty,
                R.string.empty
            )
        }

        // postValue delivers the title and description asynchronously, while onResume uses
        // setValue, so its values appear at once but need the main thread.
        this.titleResId.postValue(titleResId)
        this.descriptionResId.postValue(descriptionResId)
    }

    override fun onResume() {
        val permissionList = when (punchInTypeHolder.punchInType) {
            PunchInType.AUTO -> permissionRepository.getAutoClockInPermissions()
            PunchInType.MANUAL -> {
                permissionRepository.getPermissions(
                    ProjectPermissionType.SIMPLE_LOCATION_PERMISSIONS
                )
            }
            // NO_GPS yields an empty list, which makes allPermissionsGranted true because no item
            // is ungranted.
            PunchInType.NO_GPS -> emptyList()
        }

        // The list is re-read on every resume, so a grant made while the screen was paused shows
        // up when it returns.
        currentPermissionList = permissionList

        permissionItems.setValue(permissionList.toList())

        val hasUnGrantedPermissions = currentPermissionList.firstOrNull { !it.isGranted } != null
        allPermissionsGranted.setValue(!hasUnGrantedPermissions)
    }
}
