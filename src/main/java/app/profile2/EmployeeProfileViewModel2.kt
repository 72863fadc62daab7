/*
 * Turns the employee passed in through saved state into two lists the screen observes: one profile
 * row for the company clock-in method, and a permission checklist whose rows depend on that
 * method. The user is read once in init, which fails fast on a missing or null argument, and
 * buildItems derives both lists from it. buildItems runs again after each successful updateUser
 * and on every onStop, so the lists are rebuilt from whatever user is then held. updateUser also
 * sets refreshNeeded, which onRetryClicked reads to decide whether to post a refresh result before
 * navigating back.
 */
package app.profile2

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clockin.PunchInTypeHolder
import app.clockin.ServiceDependencies
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.entity.permission.PermissionInfoItem
import com.solrolio.entity.recyclerView.permissions.EmployeePermissionItem
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.user.User
import com.solrolio.enums.ClockInMethod
import com.solrolio.enums.PermissionType
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.PunchInType
import com.solrolio.enums.ViewMode
import java.io.Serializable
import javax.inject.Inject

class EmployeeProfileViewModel2 @Inject constructor(
    savedStateHandle: SavedStateHandle,
    appPreferences: AppPreferences,
    private val profileItemsBuilder: ServiceDependencies,
    private val userPermissionsListBuilder: PunchInTypeHolder,
    private val userRepository: UserRepository
) : BaseViewModel() {

    // Set after a successful update so the caller refreshes the employee profile on close
    var refreshNeeded: Boolean = false

    /**
     * Only buildItems writes this, and it holds no value until buildItems first runs, which
     * happens only in onStop or after a successful updateUser.
     */
    private val _profileItemsLiveData = MutableLiveData<List<ProfileRecyclerItem>>()
    val profileItemsLiveData: LiveData<List<ProfileRecyclerItem>> get() = _profileItemsLiveData

    /**
     * Empty for NO_GPS or no type; otherwise a header followed by one row per required permission.
     */
    private val _permissionItemsLiveData = MutableLiveData<List<EmployeePermissionItem>>()
    val permissionItemsLiveData: LiveData<List<EmployeePermissionItem>> get() = _permissionItemsLiveData

    /**
     * Set in init before any other member can run, and replaced only by updateUser when the
     * response carries a user, so buildItems never reads it uninitialised.
     */
    lateinit var user: User

    init {
        // Checking contains first gives a missing key and a key mapped to null different messages;
        // the null case is caught when the value is read below.
        if (!savedStateHandle.contains("user")) {
            throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
        }
        // Throws unless User implements Parcelable or Serializable, before any attempt to read the
        // value.
        if (!Parcelable::class.java.isAssignableFrom(User::class.java) &&
            !Serializable::class.java.isAssignableFrom(User::class.java)
        ) {
            throw UnsupportedOperationException(
                User::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        user = savedStateHandle.get<User>("user")
            ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
    }

    /**
     * Suspends on the repository call, so the caller supplies the coroutine. On Success the held
     * user is swapped only if the data casts to BaseDataResponse<UpdateUserResponse> and carries a
     * user. Otherwise the old user stays, yet the items are still rebuilt and refreshNeeded is
     * still set. On Error only handleError runs, so the lists and refreshNeeded keep their prior
     * values.
     */
    suspend fun updateUser(request: UpdateUserRequest) {
        showLoading()
        val result = userRepository.updateUser(request)
        if (result is DataSourceResult.Success) {
            (result.data as? BaseDataResponse<UpdateUserResponse>)?.data?.user?.let { updated ->
                user = updated
            }
            buildItems()
            refreshNeeded = true
            hideLoading()
        } else if (result is DataSourceResult.Error) {
            handleError(result.dataSourceError)
        }
    }

    /**
     * Rebuilds both lists each time the screen stops, from the user currently held.
     */
    override fun onStop() {
        buildItems()
    }

    /**
     * Recomputes both lists from user.punchInType and the user's permission flags and replaces the
     * LiveData values. It sets value directly, so it must run on the main thread.
     */
    private fun buildItems() {
        val punchInType = user.punchInType

        // With no punch-in type the subtitle falls back to the NOT_SET description in
        // blueDarkGrey; otherwise the type supplies text and color for this user.
        val (punchInSubtitleResId, punchInSubtitleColor) = punchInType
            ?.getSubtitleTextAndColor(user)
            ?: Pair(ClockInMethod.NOT_SET.descriptionResId, R.color.blueDarkGrey)

        val method = punchInType?.toClockInMethod() ?: ClockInMethod.NOT_SET
        // A null type means nothing is configured yet, so the row opens in SETUP mode; any set
        // type opens in EDIT.
        val mode = if (punchInType == null) ViewMode.SETUP else ViewMode.EDIT

        val profileItems = mutableListOf<ProfileRecyclerItem>()

        profileItems += ProfileRecyclerItem.ProfileClockInMethodItem(
            type = ProfileItemType.COMPANY_CLOCK_IN,
            title = R.string.company_clock_in_method,
            subTitle = punchInSubtitleResId,
            subTitleTextColor = punchInSubtitleColor,
            clockInMethod = method,
            viewMode = mode
        )

        // Exactly one profile row is published.
        _profileItemsLiveData.value = profileItems

        // All five candidate permissions in display order. Each flag is nullable, and == true
        // counts null as not granted.
        val permissionItems = listOf(
            PermissionInfoItem(
                type = PermissionType.LOCATION_SHARING,
                hasPermission = user.isLocationPermissionEnabled == true,
                titleResId = R.string.employee_app_gps_permission_title,
                subTitleResId = R.string.employee_app_gps_permission_subtitle
            ),
            PermissionInfoItem(
                type = PermissionType.PHYSICAL_ACTIVITY,
                hasPermission = user.isPhysicalActivityEnabled == true,
                titleResId = R.string.employee_app_physical_activity_permission_title,
                subTitleResId = R.string.employee_app_physical_activity_permission_subtitle
            ),
            PermissionInfoItem(
                type = PermissionType.BATTERY_OPTIMIZATION,
                hasPermission = user.isBatteryOptimizationEnabled == true,
                titleResId = R.string.employee_app_battery_optimization_permission_title,
                subTitleResId = R.string.employee_app_battery_optimization_permission_subtitle
            ),
            PermissionInfoItem(
                type = PermissionType.PRECISE_LOCATION,
                hasPermission = user.isPreciseLocationEnabled == true,
                titleResId = R.string.employee_app_precise_location_permission_title,
                subTitleResId = R.string.employee_app_precise_location_permission_subtitle
            ),
            PermissionInfoItem(
                type = PermissionType.ALWAYS_ALLOW_LOCATION,
                hasPermission = user.isAlwaysAllowLocationEnabled == true,
                titleResId = R.string.employee_app_always_allow_location_title,
                subTitleResId = R.string.employee_app_always_allow_location_subtitle
            )
        )

        // Each punch-in type maps to its required permissions: AUTO needs all five, MANUAL
        // needs two, and NO_GPS or null needs none. This when is used as a value, so a new
        // PunchInType value will not compile until it is mapped here.
        val requiredTypes = when (punchInType) {
            PunchInType.AUTO -> setOf(
                PermissionType.LOCATION_SHARING,
                PermissionType.PHYSICAL_ACTIVITY,
                PermissionType.BATTERY_OPTIMIZATION,
                PermissionType.PRECISE_LOCATION,
                PermissionType.ALWAYS_ALLOW_LOCATION
            )

            PunchInType.MANUAL -> setOf(
                PermissionType.LOCATION_SHARING,
                PermissionType.PRECISE_LOCATION
            )

            PunchInType.NO_GPS -> emptySet()
            null -> emptySet()
        }

        // The result keeps the order of permissionItems, not the set. For MANUAL that gives
        // location sharing, then precise location.
        val filteredPermissions = permissionItems.filter { it.type in requiredTypes }
        // Example: MANUAL with location sharing on and precise location null gives two filtered
        // items, allGranted false, and a warning triangle on the header. all returns true on an
        // empty list, but that case never gets a header, because only AUTO and MANUAL add one and
        // both require permissions.
        val allGranted = filteredPermissions.all { it.hasPermission }
        val headerIcon = if (allGranted) R.drawable.ic_tick_green else R.drawable.ic_exclamation_triangle

        val permissionRecyclerItems = mutableListOf<EmployeePermissionItem>()

        // NO_GPS and null publish an empty list with no header. For the MANUAL example above the
        // list is a header plus two rows, three items in all.
        if (punchInType != PunchInType.NO_GPS && punchInType != null) {
            permissionRecyclerItems += EmployeePermissionItem.Header(
                title = R.string.employee_permissions_header_title,
                subTitle = R.string.employee_permissions_header_description,
                icon = headerIcon
            )

            filteredPermissions.forEach { item ->
                permissionRecyclerItems += EmployeePermissionItem.Permission(
                    title = item.titleResId,
                    subTitle = item.subTitleResId,
                    icon = if (item.hasPermission) R.drawable.ic_tick_green else R.drawable.ic_exclamation_triangle
                )
            }
        }

        // Published even when empty, so observers clear the rows left from a previous type.
        _permissionItemsLiveData.value = permissionRecyclerItems
    }


    /**
     * Posts the refresh result only after any successful update on this view model, then navigates
     * back either way. The key strings must match what the receiving screen listens for.
     */
    override fun onRetryClicked() {
        if (refreshNeeded) {
            postResult(
                bundleOf("key.success" to true),
                "key.action.refresh.employee.profile"
            )
        }
        navigateBack()
    }
}
