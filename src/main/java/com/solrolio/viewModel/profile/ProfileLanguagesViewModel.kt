/*
 * Builds the language picker rows: one row for each LanguageType entry, marked selected when its
 * code matches the code saved under "app.language". When nothing is saved, the device language is
 * matched instead. loadItems publishes the list into languageItems at once, and no code here fires
 * refreshEvent.
 */
package com.solrolio.viewModel.profile

import androidx.lifecycle.MutableLiveData
import app.clockin.ServiceDependencies
import ca.deviceLanguageCode
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.LanguageType
import com.solrolio.enums.ProfileItemType
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences

class ProfileLanguagesViewModel(
    private val repository: ServiceDependencies,
    private val appPreferences: AppPreferences
) : BaseViewModel() {
    /**Variables*/
    private val _languageItems = MutableLiveData<List<ProfileRecyclerItem>>()
    val languageItems = _languageItems

    /**LiveData*/
    private val _refreshEvent = SingleLiveEvent<Unit?>()
    val refreshEvent = _refreshEvent

    /**Methods*/
    override fun loadItems() {
        _languageItems.setValue(
            LanguageType.values().map {
                // This read sits inside the map, so the preference is looked up once per language
                // entry, and a null result is handled like the empty default.
                val savedCode = repository.preferences.sharedPreferences.getString(
                    "app.language", ""
                ) ?: ""
                ProfileRecyclerItem.ProfileLanguageItem(
                    type = ProfileItemType.LANGUAGE,
                    languageNameResource = it.titleResId,
                    // An empty saved code falls back to the device language
                    isSelected = it.languageCode ==
                            if (savedCode.isEmpty()) repository.context.deviceLanguageCode() else savedCode,
                    languageType = it
                )
            }
        )
    }
}
