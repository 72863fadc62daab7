/*
 * A view model for one user's profile screen. It takes the required "user" argument from saved
 * state, fills placeholder price texts from the currency symbol, and ties the selected year label
 * to a range flow. It also launches UserDataLoader(). prepareUpdateRequest needs `user` set, and
 * onRateEditDone can only put a typed rate into the request that prepareUpdateRequest builds. Edit
 * rights come from the viewer's role. When the screen closes it posts a refresh result if a save
 * succeeded.
 */
package app.profile2

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.core.DateTimeHelper
import app.livedata.SingleLiveEvent
import app.media.capture.CurrencySymbolProvider
import app.media.capture.PayPeriodRangeCalculator
import app.media.capture.UserPermissionChecker
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.PunchRepository
import app.sync2.UserRepository
import app.ui.unboxOrZero
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.user.User
import com.solrolio.enums.UserRole
import java.io.Serializable
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class UserProfileViewModel(
    savedStateHandle: SavedStateHandle,
    val appPreferences: AppPreferences,
    val dateTimeUtils: DateTimeHelper,
    private val availabilityProvider: UserPermissionChecker,
    val userRepository: UserRepository,
    val punchRepository: PunchRepository,
    val workYearRangeProvider: PayPeriodRangeCalculator,
    val currencySymbolProvider: CurrencySymbolProvider
) : BaseViewModel() {

    val hourlyPriceMissing = MutableLiveData<Boolean>()
    val hourlyPrice = MutableLiveData<Double>()

    val userId: String

    val updateEvent = SingleLiveEvent<Unit>()
    val errorMessage = MutableLiveData<String?>()
    var user: User? = null
    var updateRequest: UpdateUserRequest? = null
    val yearRange = MutableLiveData<Pair<Long, Long>>()
    val yearLabel = MutableLiveData<String>()
    val editDisabled = MutableLiveData<Boolean>()
    val defaultPriceText = MutableLiveData<String?>()
    val currencySymbolText = MutableLiveData<String?>()

    /**
     * Set by onRequestSucceeded and read in onRetryClicked to decide whether the refresh result is
     * posted before navigating back.
     */
    private var refreshPending: Boolean = false

    init {
        // Navigation argument "user" is required and must not be null
        if (!savedStateHandle.contains("user")) {
            // Failing at construction means the view model never exists without a userId.
            throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
        }
        // This reflection check looks only at the User class, not at the stored value.
        if (!Parcelable::class.java.isAssignableFrom(User::class.java) &&
            !Serializable::class.java.isAssignableFrom(User::class.java)
        ) {
            throw UnsupportedOperationException(
                User::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A key that is present but holds null is rejected too, so userId is always set.
        val argUser = savedStateHandle.get<User>("user")
            ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
        userId = argUser.id

        val symbol = currencySymbolProvider.currencySymbol
        // For a symbol "$" the placeholder reads "$0.00".
        defaultPriceText.postValue("${symbol}0.00")
        currencySymbolText.postValue(symbol)

        viewModelScope.launch {
            // flatMapLatest cancels the previous range flow on each new label. The label is parsed
            // as a double, then truncated, so "12.0" gives 12. A non-numeric label passes null.
            val dynamicRangeFlow = yearLabel.asFlow()
                .flatMapLatest { label ->
                    workYearRangeProvider.getYearRangeFlow(
                        label.toDoubleOrNull()?.toInt()
                    )
                }

            // onValueChange writes yearLabel, which feeds dynamicRangeFlow above, and the range
            // ends up in yearRange.
            YearDateLabel(
                onValueChange = { selectedLabel ->
                    yearLabel.value = selectedLabel
                },
                scope = this,
                labelFlow = workYearRangeProvider.getYearLabelsFlow(),
                selectedLabelFlow = workYearRangeProvider.getCurrentYearLabelFlow(),
                rangeFlow = dynamicRangeFlow,
                rangeLiveData = yearRange
            )

        }
        viewModelScope.launch { UserDataLoader() }
    }

    fun prepareUpdateRequest() {
        user?.let {
            // The permission checker is given this user before the request is built.
            availabilityProvider.otherUser = it
            updateRequest = UpdateUserRequest(
                userId = it.id,
            )
            // Prices are stored in hundredths, so 1250 gives 12.5. A zero or null price leaves
            // hourlyPrice unchanged.
            if (it.hourlyPrice.unboxOrZero() / 100.0f != 0.0f) hourlyPrice.value = (it.hourlyPrice.unboxOrZero() / 100.0f).toDouble()
        }
    }

    fun updateEditPermission() {
        val result: Boolean
        result =
        when (availabilityProvider.getUserRole()) {
            UserRole.OWNER -> true
            UserRole.MANAGER -> availabilityProvider.getEmployeePermission()?.editEmployee == true
                    && !availabilityProvider.isSameUser()
                    && availabilityProvider.getOtherUserRole() != UserRole.OWNER
            UserRole.LABOURER -> availabilityProvider.getEmployeePermission()?.editEmployee == true
                    && !availabilityProvider.isSameUser()
                    && availabilityProvider.getOtherUserRole() == UserRole.LABOURER
            else -> false
        }
        editDisabled.value = !result
    }

    fun updateHourlyPriceMissing() {
        // With a plain let, a null user also gives a null value here, so a missing price is
        // flagged as true.
        user?.hourlyPrice.let{
            if (it == null || it == 0) hourlyPriceMissing.value = true else hourlyPriceMissing.value = false
        }
    }


    /** Whether the rate typed differs from the user's current one (set by [onRateEditDone]). */
    var hasChanges = false
    private var typedRate: Double? = null

    fun onHourlyRateChanged(rate: Double?) {
        typedRate = rate
    }

    /** Puts the typed rate, in hundredths, into the update request when it differs from the user's. */
    fun onRateEditDone() {
        // Converts to hundredths with rounding: 12.5 becomes 1250.
        val cents = typedRate?.let { Math.round(it * 100).toInt() }
        // Stays false when prepareUpdateRequest has not built a request, when no rate was typed,
        // or when the rate equals the current one.
        hasChanges = updateRequest != null && cents != null && cents != user?.hourlyPrice
        if (hasChanges) updateRequest?.hourlyPrice = cents
    }

    suspend fun updateUser() = UserUpdateSaver()

    /** A saved change makes the profile refresh when this screen closes. */
    fun onRequestSucceeded() {
        refreshPending = true
    }

    override fun onRetryClicked() {
        if (refreshPending) {
            // The caller receives "key.success" = true under the refresh action key.
            val successBundle = bundleOf("key.success" to true)
            postResult(successBundle, "key.action.refresh.employee.profile")
        }
        navigateBack()
    }
}
