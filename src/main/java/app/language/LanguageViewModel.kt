/*
 * Backs the language screen. On creation it wipes the local database in the background, points
 * imageUri at a bundled media resource and works out whether the current language is US Spanish.
 * Clearing the view model unregisters the permission launchers.
 */
package app.language

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.core.PermissionRequester
import app.livedata.SingleLiveEvent
import app.media.capture.RawResourceSource
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.ui.getLocaleTag
import com.solrolio.datasource.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageViewModel(
    rawProvider: RawResourceSource,
    private val appDatabase: AppDatabase,
    private val permissionChecker: PermissionRequester,
    private val analyticsEngine: AnalyticsCoordinator,
    private val appPreferences: AppPreferences,
    private val resources: Resources
) : BaseViewModel() {
    val imageUri = MutableLiveData<Uri>()
    private val mutableRefresh = SingleLiveEvent<Unit>()
    val refresh: SingleLiveEvent<Unit> get() = mutableRefresh
    private val mutableLanguage = SingleLiveEvent<String>()
    val language: SingleLiveEvent<String> get() = mutableLanguage
    private val isSpanish = SingleLiveEvent<Boolean>()

    init {
        // This runs on the IO dispatcher and is not awaited, so the rest of init finishes before
        // the tables are cleared.
        viewModelScope.launch(Dispatchers.IO) { appDatabase.clearAllTables() }
        // Raw resource id of the bundled media shown on this screen
        imageUri.value = Uri.parse("android.resource://${rawProvider.context.packageName}/2131951619")
        val storedLanguage = appPreferences.preferences.getString("app.language", "") ?: ""
        // The stored preference wins, and the locale tag is used only when it is empty or absent;
        // an empty preference on an es_US locale gives isSpanish true.
        val currentLanguage = storedLanguage.ifEmpty { getLocaleTag(resources) }
        isSpanish.value = currentLanguage == "es_US"
    }

    override fun onCleared() {
        super.onCleared()
        permissionChecker.unregisterLaunchers()
    }
}
