/*
 * Sets up the intro video screen. On creation it wipes every local database table in the
 * background, publishes a video URI built from the app package name, and flags whether the stored
 * app language is exactly "es_US", using the device locale when none is stored. Choosing a role
 * records an analytics event, resets state and navigates to the login destination. When the view
 * model is cleared, the permission launchers held by the session are released.
 */
package com.solrolio.viewModel.introInfo

import android.content.res.Resources
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solrolio.datasource.db.AppDatabase

import core.ContextProvider

import app.ui.getLocaleTag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.onboarding3.BaseViewModel

import app.livedata.SingleLiveEvent

import app.core.PermissionRequester

import analytics.AnalyticsTracker

import analytics.AnalyticsEvent

import app.invite.directions.IntroVideoToLogInDirections

import app.preferences.flow.AppPreferences

class IntroVideoViewModel(
    context: ContextProvider,
    val appDatabase: AppDatabase,
    val session: PermissionRequester,
    val analytics: AnalyticsTracker,
    val appPreferences: AppPreferences,
    val resources: Resources,
) : BaseViewModel() {

    val videoUri = MutableLiveData<Uri>()

    val spanishLanguage = SingleLiveEvent<Boolean>()

    private val _event = SingleLiveEvent<String>()
    val event: SingleLiveEvent<String> = _event

    private val _navigation = SingleLiveEvent<Unit>()
    val navigation: SingleLiveEvent<Unit> = _navigation

    init {
        // The table wipe runs on the IO dispatcher, and init does not wait for it, so the lines
        // below can run before the tables are empty.
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.clearAllTables()
        }
        val uri = Uri.parse(
            "android.resource://${context.appContext.packageName}/2131951619",
        )
        // Assigning value directly rather than posting means the view model must be created on the
        // main thread.
        videoUri.value = uri
        // Falls back to the device language when no app language has been stored
        val language = appPreferences.sharedPreferences.getString("app.language", "").orEmpty().ifEmpty {
            resources.getLocaleTag()
        }
        // Only the exact tag "es_US" gives true; for example, "es_ES" or "es" gives false.
        spanishLanguage.value = language == "es_US"
    }

    fun onRoleSelected(isLogin: Boolean) {
        analytics.track(if (isLogin) AnalyticsEvent.LOGIN_BTN_CLICKED else AnalyticsEvent.EMPLOYEE_BTN_CLICKED)
        resetState()
        // The first three arguments are fixed, and the last is the inverse of isLogin: the login
        // button passes false and the employee button passes true.
        val nextDestination = IntroVideoToLogInDirections("", "", false, !isLogin)
        navigate(nextDestination)
    }

    override fun onCleared() {
        super.onCleared()
        // Launchers are unregistered after the base cleanup so the session does not keep them past
        // this view model.
        session.unregisterLaunchers()
    }
}
