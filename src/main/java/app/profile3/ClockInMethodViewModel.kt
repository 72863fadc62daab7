/*
 * Holds the company clock-in method row for a profile screen as LiveData and passes method choices
 * on to punch handlers. loadClockInMethodItem reads the company from the builder's preferences,
 * builds a single-item list and publishes it. onStop calls it again, so the row is rebuilt from
 * whatever company is stored at that point. Each dialog callback builds a new handler around this
 * view model and invokes it with the picked PunchInType.
 */
package app.profile3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.clockin.ServiceDependencies
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.CompanyRepository
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.ClockInMethod
import com.solrolio.enums.ProfileItemType
import com.solrolio.enums.ViewMode
import app.punch.ClockInRouteHandler
import app.punch.PunchSelectionHandler
import com.solrolio.enums.PunchInType

class ClockInMethodViewModel constructor(
    private val profileItemsBuilder: ServiceDependencies,
    val appPreferences: AppPreferences,
    val companyRepository: CompanyRepository
) : BaseViewModel() {

    private val mutableItems = MutableLiveData<List<ProfileRecyclerItem>>()
    val items: LiveData<List<ProfileRecyclerItem>> get() = mutableItems

    /** The method picked in the clock-in method sheet. */
    fun onClockInMethodSelectionDialogResult(punchInType: PunchInType) {
        ClockInRouteHandler(this, 1)(punchInType)
    }

    /** The change of method, once confirmed. */
    fun onDialogResult(punchInType: PunchInType) {
        PunchSelectionHandler(this, 1)(punchInType)
    }

    override fun onStop() {
        loadClockInMethodItem()
    }
    fun loadClockInMethodItem() {
        // Company data is read through the builder's own preferences
        val preferences = profileItemsBuilder.appPreferences
        val list = mutableListOf<ProfileRecyclerItem>()
        // When no company is stored, or it has no clock-in method, the row falls back to NOT_SET's
        // description, colour and method and opens in SETUP mode. A stored method gives its own
        // description, colour and converted method, and opens in EDIT mode.
        list.add(
            ProfileRecyclerItem.ProfileClockInMethodItem(
                ProfileItemType.COMPANY_CLOCK_IN,
                2132017370,
                preferences.company?.clockInMethod?.clockInMethodDescription
                    ?: ClockInMethod.NOT_SET.descriptionResId,
                preferences.company?.clockInMethod?.clockInMethodDescriptionColor
                    ?: ClockInMethod.NOT_SET.descriptionColorResId,
                preferences.company?.clockInMethod?.toClockInMethod() ?: ClockInMethod.NOT_SET,
                if (preferences.company?.clockInMethod != null) ViewMode.EDIT else ViewMode.SETUP
            )
        )
        // Setting value replaces the whole list and must happen on the main thread, as LiveData
        // requires.
        mutableItems.value = list
    }
}
