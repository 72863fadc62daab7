/*
 * Holds the language rows for the profile screen. Each onStop maps every LanguageType to a
 * ProfileLanguageItem and posts the list to languageItems, which is exposed read-only as
 * languageItemsPublic. A row counts as selected when its language code equals the language saved
 * under "app.language". If nothing is saved, the device locale tag counts instead.
 */
package app.profile3

import app.clockin.ServiceDependencies
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.ui.getLocaleTag
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.LanguageType
import com.solrolio.enums.ProfileItemType

class LanguageProfileViewModel(
    private val profileItemsBuilder: ServiceDependencies,
    val preferences: AppPreferences
) : BaseViewModel() {
    private val languageItems: MutableLiveData<List<ProfileRecyclerItem>> = MutableLiveData()
    val languageItemsPublic: LiveData<List<ProfileRecyclerItem>>
        get() {
            return this.languageItems
        }

    val refreshSignal: SingleLiveEvent<Unit> = SingleLiveEvent()
    val refreshSignalPublic: SingleLiveEvent<Unit>
        get() {
            return this.refreshSignal
        }

    fun onBackClicked() = navigateBack()

    override fun onStop() {
        // Example: with nothing saved and a device tag equal to one type's code, only that type's
        // row is checked. A tag that matches no code leaves every row unchecked.
        languageItems.value = LanguageType.values().map { type ->
            val savedLanguage = profileItemsBuilder.appPreferences.preferences.getString("app.language", "") ?: ""
            // Without a saved choice the device locale counts as the selected language
            val currentLanguage = savedLanguage.ifEmpty { profileItemsBuilder.context.getLocaleTag() }
            ProfileRecyclerItem.ProfileLanguageItem(
                ProfileItemType.LANGUAGE,
                type.titleResId,
                type.languageCode == currentLanguage,
                type
            )
        }
    }
}
