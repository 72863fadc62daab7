/*
 * Keeps the app's settings and cached entities in one PreferencesStore. Objects are stored as JSON
 * strings through the injected Json instance, and flags, times and ids are stored as plain values.
 * Each getter reads and decodes again on every call and falls back to a default when the key is
 * missing. Each setter encodes the value and writes it with apply(). Three StateFlows follow the
 * map type, company and user by listening to the store, and they stay live for as long as
 * processScope runs.
 */
package app.preferences.flow

import android.content.SharedPreferences

import app.activity.PhysicalActivity
import app.preferences.PreferencesStore

import com.solrolio.entity.codeFlowCheck.CodeFlowCheckMeta
import com.solrolio.entity.company.Company
import com.solrolio.entity.configs.Configs
import com.solrolio.entity.devTools.DevToolsConfig
import com.solrolio.entity.launch.LaunchPoint
import com.solrolio.entity.permission.Permission
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.entity.user.User
import com.solrolio.enums.PunchInType
import com.solrolio.enums.TimeReminderType

import java.util.Calendar
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * processScope owns the collectors behind the three state properties. Json must be able to
 * serialize every entity type used below.
 */
class AppPreferences(
    val preferences: PreferencesStore,
    private val processScope: CoroutineScope,
    val json: Json
){
    /** The same store under the name most callers read it by. */
    val sharedPreferences: SharedPreferences get() = preferences

    /** Property forms of getUser/getCompany/getConfigs, as Kotlin callers read them. */
    @get:JvmName("user") @set:JvmName("putUser") var user: User? get() = getUser()
        set(value) = setUser(value)
    /** Property forms of the cached punch-in type and the auto clock-in flag, as Kotlin callers set them. */
    @get:JvmName("cachedPunchInType") @set:JvmName("putCachedPunchInType") var cachedPunchInType: PunchInType?
        get() = preferences.getString(CACHED_PUNCH_IN_TYPE, null)?.let { json.decodeFromString<PunchInType?>(it) }
        set(value) = setCachedPunchInType(value)
    /**
     * Reads false until a value has been written.
     */
    @get:JvmName("autoClockInEnabled") @set:JvmName("putAutoClockInEnabled") var isAutoClockInEnabled: Boolean
        get() = preferences.getBoolean(AUTO_CLOCK_IN_ENABLED, false)
        set(value) = setAutoClockInEnabled(value)
    @get:JvmName("company") @set:JvmName("putCompany") var company: Company? get() = getCompany()
        set(value) = setCompany(value)
    /**
     * These read-only properties cache nothing, so each access decodes the stored JSON or rebuilds
     * the default times again.
     */
    @get:JvmName("configs") val configs: Configs? get() = getConfigs()
    @get:JvmName("timeReminderType") val timeReminderType: TimeReminderType get() = getTimeReminderType()
    @get:JvmName("timeReminderClockIn") val timeReminderClockIn: Long get() = getTimeReminderClockIn()
    @get:JvmName("timeReminderClockOut") val timeReminderClockOut: Long get() = getTimeReminderClockOut()

    /**
     * The value stays null from construction until the flow sends its first value. Because of
     * Eagerly, collection starts at once, whether or not anyone subscribes. The listener fires on
     * writes to any key, so distinctUntilChanged stops an unchanged map type from being published
     * again.
     */
    val mapTypeState: StateFlow<Int?> = getMapTypeFlow()
        .distinctUntilChanged()
        .stateIn(processScope, SharingStarted.Eagerly, null)

    /**
     * The listener fires for every key, so the company is decoded again on each write to the
     * store. A new value is published only when it is not equal to the previous one.
     */
    val companyState: StateFlow<Company?> = getCompanyFlow()
        .distinctUntilChanged()
        .stateIn(processScope, SharingStarted.Eagerly, null)

    val userState: StateFlow<User?> = getUserFlow()
        .distinctUntilChanged()
        .stateIn(processScope, SharingStarted.Eagerly, null)

    /*************************************************
     ****
     ****   App Configs
     ****
     *************************************************/
    fun getConfigs(): Configs? {
        // A missing key gives null. The inferred target type is Configs?, so a stored "null" also
        // decodes to null. Text that is not valid JSON makes decodeFromString throw.
        preferences.getString(APP_CONFIGS, null)?.let { data ->
            return json.decodeFromString(data)
        }
        return null
    }

    /*************************************************
     ****
     ****   Code Flow Check Meta
     ****
     *************************************************/
    fun setCodeFlowCheckMeta(meta: CodeFlowCheckMeta?) {
        // A null meta is stored as the JSON text "null", and the key stays in the store.
        preferences.edit().putString(CODE_FLOW_CHECK_META, json.encodeToString(meta)).apply()
    }

    /*************************************************
     ****
     ****   Map Type
     ****
     *************************************************/
    fun getMapType(): Int {
        // Returns 1 when no map type has been saved.
        return preferences.getInt(GOOGLE_MAP_TYPE, 1)
    }

    // Emits the current map type and again on every preference change
    private fun getMapTypeFlow(): Flow<Int> = callbackFlow {
        // Sends the current value first, so collectors have a value before any preference changes.
        trySend(getMapType())
        // The changed key is ignored, so the map type is read again after every write to the
        // store.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            trySend(getMapType())
        }
        // The listener stays registered until the flow is cancelled. With Eagerly that happens
        // only when processScope is cancelled.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // awaitClose keeps the callbackFlow open. Without it, the builder block would end and
        // callbackFlow would throw.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    /*************************************************
     ****
     ****   Physical Activities
     ****
     *************************************************/
    fun setPhysicalActivities(data: List<PhysicalActivity>) {
        // The list is stored as one JSON array, so an empty list is stored as "[]".
        preferences.edit().putString(PHYSICAL_ACTIVITIES, json.encodeToString(data)).apply()
    }

    /** Notes when activity recognition last stored an activity, in epoch milliseconds. */
    fun markPhysicalActivityUpdated() {
        // Uses the wall-clock time, so changing the device clock shifts this value.
        preferences.edit().putLong(PHYSICAL_ACTIVITIES_UPDATED_AT, System.currentTimeMillis()).apply()
    }

    /*************************************************
     ****
     ****   Launch Point
     ****
     *************************************************/
    fun getLaunchPoint(): LaunchPoint {
        // A missing key gives Intro, and so does a stored "null".
        preferences.getString(APPLICATION_LAUNCH_POINT, null)?.let { launchPoint ->
            return json.decodeFromString<LaunchPoint?>(launchPoint)
                ?: LaunchPoint.Intro
        }
        return LaunchPoint.Intro
    }

    fun setLaunchPoint(launchPoint: LaunchPoint) {
        preferences.edit().putString(APPLICATION_LAUNCH_POINT, json.encodeToString(launchPoint)).apply()
    }

    /*************************************************
     ****
     ****   Company
     ****
     *************************************************/
    fun getCompany(): Company? {
        preferences.getString(COMPANY_PROFILE, null)?.let { companyProfile ->
            return json.decodeFromString(companyProfile)
        }
        return null
    }
    // Emits the current company and again on every preference change
    private fun getCompanyFlow(): Flow<Company?> = callbackFlow {
        // Same pattern as the map type flow: send the current value, then send again after each
        // write to the store.
        trySend(getCompany())
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            trySend(getCompany())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun setCompany(company: Company?) {
        // A null company is written as "null". getCompany decodes it back to null, and
        // companyState then publishes null.
        preferences.edit().putString(COMPANY_PROFILE, json.encodeToString(company)).apply()
    }

    /*************************************************
     ****
     ****   User
     ****
     *************************************************/
    fun getUser(): User? {
        preferences.getString(USER_PROFILE, null)?.let { userProfile ->
            return json.decodeFromString(userProfile)
        }
        return null
    }

    // Emits the current user and again on every preference change
    private fun getUserFlow(): Flow<User?> = callbackFlow {
        trySend(getUser())
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            trySend(getUser())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun setUser(user: User?) {
        // A null user is written as "null" and read back as null, so userState changes to null.
        preferences.edit().putString(USER_PROFILE, json.encodeToString(user)).apply()
    }

    fun setAccessToken(accessToken: String) {
        // The token is stored as the raw string, not as JSON like the profiles.
        preferences.edit().putString(ACCESS_TOKEN, accessToken).apply()
    }


    /*************************************************
     ****
     ****   User permissions
     ****
     *************************************************/
    fun setPermissions(data: Permission?) {
        preferences.edit().putString(ACCOUNT_PERMISSIONS, json.encodeToString(data)).apply()
    }

    /*************************************************
     ****
     ****   Time Reminders
     ****
     *************************************************/
    fun getTimeReminderType(): TimeReminderType {
        // A missing key or a stored "null" gives NO_ALERT.
        return preferences.getString(TIME_REMINDER, null)?.let {
            json.decodeFromString<TimeReminderType?>(it)
        } ?: TimeReminderType.NO_ALERT
    }

    fun getTimeReminderClockIn(): Long {
        // The default is today's date at 08:00 local time, but seconds and milliseconds keep their
        // current values. For example, a call at 14:23:45.678 returns today at 08:00:45.678.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 8)
            set(Calendar.MINUTE, 0)
        }
        return preferences.getLong(TIME_REMINDER_CLOCKIN, calendar.timeInMillis)
    }

    fun getTimeReminderClockOut(): Long {
        // The default is 16:00 of the current day. A call at 16:30 still returns today's 16:00,
        // which has already passed.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 16)
            set(Calendar.MINUTE, 0)
        }
        return preferences.getLong(TIME_REMINDER_CLOCKOUT, calendar.timeInMillis)
    }

    /*************************************************
     ****
     ****   Auto Clock-in feature
     ****
     *************************************************/
    fun setAutoClockInEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(AUTO_CLOCK_IN_ENABLED, enabled).apply()
    }

    /** Whether the location service (auto clock-in tracking) is currently meant to run. */
    fun setLocationServiceEnabled(enabled: Boolean) {
        // Stored only as a flag. This method does not start or stop any service.
        preferences.edit().putBoolean(LOCATION_SERVICE_ENABLED, enabled).apply()
    }

    /*************************************************
     ****
     ****   Cached Punch-In Type
     ****
     *************************************************/
    fun setCachedPunchInType(punchInType: PunchInType?) {
        // The property getter decodes this as PunchInType?, so writing null reads back as null.
        preferences.edit().putString(CACHED_PUNCH_IN_TYPE, json.encodeToString(punchInType)).apply()
    }

    /*************************************************
     ****
     ****   Pinned Projects
     ****
     *************************************************/
    fun getPinnedProjects(): HashMap<String, ProjectAdapterWrapper> {
        // A missing key or a stored "null" gives a new empty map. Each call decodes a fresh map,
        // so edits to the returned map are not saved by this method.
        preferences.getString(PINNED_PROJECTS, null)?.let {
            return json.decodeFromString<HashMap<String, ProjectAdapterWrapper>?>(it)
                ?: hashMapOf()
        }
        return hashMapOf()
    }

    /*************************************************
     ****
     ****   Login Status
     ****
     *************************************************/
    fun isLoggedIn(): Boolean = isUserLogged()

    fun isUserLogged(): Boolean {
        // Reads false until a value has been written.
        return preferences.getBoolean(IS_USER_LOGGED, false)
    }

    /*************************************************
     ****
     ****   Device Id
     ****
     *************************************************/
    fun getDeviceId(): String {
        // getString is declared to return String?, so orEmpty turns a null result into "". A
        // missing key also gives "".
        return preferences.getString(DEVICE_ID, "").orEmpty()
    }

    /*************************************************
     ****
     ****   Notification Token
     ****
     *************************************************/
    fun getNotificationToken(): String {
        return preferences.getString(DEVICE_NOTIFICATION_TOKEN, "").orEmpty()
    }

    /*************************************************
     ****
     ****   Dev Tools
     ****
     *************************************************/
    fun getDevToolsConfig(): DevToolsConfig {
        // A missing key or a stored "null" gives a DevToolsConfig built with its constructor
        // defaults.
        preferences.getString(DEV_TOOLS_CONFIG, null)?.let { data ->
            return json.decodeFromString<DevToolsConfig?>(data)
                ?: DevToolsConfig()
        }
        return DevToolsConfig()
    }

    fun setDevToolsConfig(enabled: DevToolsConfig?) {
        // A null argument is stored as "null", which getDevToolsConfig reads back as the default
        // config.
        preferences.edit().putString(DEV_TOOLS_CONFIG, json.encodeToString(enabled)).apply()
    }

    /**
     * These strings are the stored key names. Renaming any of them leaves the data already saved
     * under the old name unread. They mix underscore and dot styles, so keep them exactly as they
     * are.
     */
    private companion object {
        const val APP_CONFIGS = "app_configs"
        const val CODE_FLOW_CHECK_META = "code.flow.check.meta"
        const val GOOGLE_MAP_TYPE = "google.map.type"
        const val PHYSICAL_ACTIVITIES = "physical.activities"
        const val PHYSICAL_ACTIVITIES_UPDATED_AT = "physical.activities.updated.at"
        const val APPLICATION_LAUNCH_POINT = "application.launch.point"
        const val COMPANY_PROFILE = "company.profile"
        const val USER_PROFILE = "user.profile"
        const val ACCESS_TOKEN = "access.token"
        const val ACCOUNT_PERMISSIONS = "account.permissions"
        const val TIME_REMINDER = "time.reminder"
        const val TIME_REMINDER_CLOCKIN = "time.reminder.clock.in"
        const val TIME_REMINDER_CLOCKOUT = "time.reminder.clock.out"
        const val AUTO_CLOCK_IN_ENABLED = "auto.clock.in.enabled"
        const val LOCATION_SERVICE_ENABLED = "location.service.enabled"
        const val CACHED_PUNCH_IN_TYPE = "cached.punch.in.type"
        const val PINNED_PROJECTS = "pinned_projects"
        const val IS_USER_LOGGED = "is.user.logged"
        const val DEVICE_ID = "device.id"
        const val DEVICE_NOTIFICATION_TOKEN = "device.notification.token"
        const val DEV_TOOLS_CONFIG = "dev.tools.config"
    }
}
