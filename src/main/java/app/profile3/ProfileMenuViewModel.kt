/*
 * Supplies the profile menu entries. Each onStop posts a fresh list to menuItems, which is exposed
 * read-only as menuItemsPublic. Customer support always comes first, and the book-demo entry
 * follows only when the stored user's role is OWNER. Example: an owner gets two items, while any
 * other role or a missing user gets one.
 */
package app.profile3

import app.analytics.AnalyticsCoordinator
import app.clockin.ServiceDependencies
import app.onboarding3.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrolio.entity.profile.ProfileMenuItem
import com.solrolio.enums.UserRole
import com.solrolio.enums.profile.ProfileMenuType

class ProfileMenuViewModel(
    private val profileItemsBuilder: ServiceDependencies,
    val analytics: AnalyticsCoordinator
) : BaseViewModel() {
    private val menuItems: MutableLiveData<List<ProfileMenuItem>> = MutableLiveData()
    val menuItemsPublic: LiveData<List<ProfileMenuItem>>
        get() {
            return this.menuItems
        }

    override fun onStop() {
        menuItems.value = buildList {
            add(ProfileMenuItem(ProfileMenuType.CUSTOMER_SUPPORT, 2132018444, 2131231735))
            // Booking a demo is only offered to company owners
            if (profileItemsBuilder.appPreferences.user?.role == UserRole.OWNER) {
                add(ProfileMenuItem(ProfileMenuType.BOOK_DEMO, 2132018432, 2131231379))
            }
        }
    }
}
