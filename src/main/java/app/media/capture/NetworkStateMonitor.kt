/*
 * Tracks whether the device is offline, online or on a slow connection, and publishes each change
 * to a listener callback and a state flow. On construction it seeds the state from the active
 * network, classifies speed-test results against a configured limit, starts a ten-second timer
 * that runs the speed test, and registers a network callback. Losing the network sets OFFLINE and
 * clears timerStarted, so the next onAvailable restarts the timer. collectSpeed runs a one-off
 * test and returns one state and speed pair.
 */
package app.media.capture

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import app.di.AppContext
import app.preferences.flow.AppPreferences
import com.solrolio.entity.appState.AppState
import com.solrolio.enums.NetworkState
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.flow
import logging.Logger

class NetworkStateMonitor(
    val context: AppContext,
    val networkSpeedProvider: SpeedTestRunner,
    private val appStateProvider: AppStateTracker,
    private val appPreferences: AppPreferences
) {


    /**
     * Speed tests started by the timer run in this scope, and the supervisor job keeps one failing
     * child from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var checkTimer: Timer? = null
    /**
     * Guards startPeriodicSpeedCheck against creating a second timer; onLost resets it to false.
     */
    var timerStarted = false
    /**
     * Set when the timer starts a test and cleared by the result callback, so timer ticks are
     * skipped while a test is in flight.
     */
    private var speedCheckRunning = false


    /**
     * Passed to each timer-started test; the first result sets it to false.
     */
    private var firstSpeedCheck = true
    var onNetworkStateChanged: (state: NetworkState) -> Unit = {}
    private val mutableNetworkState = MutableStateFlow(NetworkState.ONLINE)
    val networkStateFlow = mutableNetworkState


    /**
     * Every assignment calls the listener, even when the value is unchanged, but the StateFlow
     * emits only when the value differs.
     */
    var networkState = NetworkState.ONLINE
        set(value) {
            field = value
            onNetworkStateChanged.invoke(networkState)
            mutableNetworkState.value = networkState
        }

    // Its JVM getter is renamed so that it does not clash with getConnectivityManager() below.
    @get:JvmName("connectivityManagerLazy")
    val connectivityManager by lazy {
        // Resolved on first access, which happens in init through getConnectivityManager.
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * Holds the last result truncated to Int, and is reset to zero when the network is lost.
     */
    var currentSpeed = 0


    /**
     * Asks for an internet-capable network over Wi-Fi or cellular; init registers networkCallback
     * against this request.
     */
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    val networkCallback = ConnectivityCallback()

    /** Set by the activity's view model while it has the callback registered, and reset there. */
    var isReceiving = false
    var reconnectAttempts = 0


    /**
     * SLOW_CONNECTION counts as not online here.
     */
    fun isOnline(): Boolean = networkState == NetworkState.ONLINE


    init {
        // Assigning through the setter also calls onNetworkStateChanged, which is still the empty
        // default listener at this point.
        networkState =
            if (getConnectivityManager().activeNetwork != null) NetworkState.ONLINE else NetworkState.OFFLINE
        Logger.log("Network state changed (init default) to: ${networkState.name}")


        // With no configs the limit is 30, so a result of 25 gives SLOW_CONNECTION and 30 gives
        // ONLINE. The log line is written only when the state actually changes.
        networkSpeedProvider.resultCallback = { downloadSpeed ->
            Log.d("Network state", "Current speed is $downloadSpeed kbps")
            firstSpeedCheck = false
            currentSpeed = downloadSpeed.toInt()
            val limit = appPreferences.getConfigs()?.androidInternetSpeedLimit ?: 30
            val newNetworkState = if (currentSpeed < limit) {
                NetworkState.SLOW_CONNECTION.also {
                    if (networkState != NetworkState.SLOW_CONNECTION)
                        Logger.log("Network state changed to: ${NetworkState.SLOW_CONNECTION.name}")
                }
            } else {

                NetworkState.ONLINE.also {
                    if (networkState != NetworkState.ONLINE)
                        Logger.log("Network state changed to: ${NetworkState.ONLINE.name}")
                }
            }

            networkState = newNetworkState
            speedCheckRunning = false
        }

        startPeriodicSpeedCheck()

        // Registration may call onAvailable, which calls startPeriodicSpeedCheck again.
        // timerStarted is already true by then, so the timer just created is kept.
        connectivityManager.requestNetwork(networkRequest, networkCallback)
    }

    fun getConnectivityManager(): ConnectivityManager = connectivityManager


    /**
     * Returns only the first pair: OFFLINE with speed 0 when there is no active network, otherwise
     * the measured state and speed. It also assigns networkState, which notifies listeners.
     */
    suspend fun collectSpeed(quickMode: Boolean = true) =
        flow<Pair<NetworkState, Long>> {
            when (getConnectivityManager().activeNetwork) {
                null -> {

                    networkState = NetworkState.OFFLINE
                    currentSpeed = 0
                    emit(networkState to currentSpeed.toLong())
                }

                else -> {

                    var emitted = false
                    callbackFlow { speedTestCoroutine(this, false, networkSpeedProvider) }
                        .catch {
                            // Errors are logged and swallowed, so the fallback emit below still
                            // runs.
                            Logger.error(it)
                        }
                        .take(1)
                        .collect {
                            val speed = it.toInt()
                            currentSpeed = speed
                            val limit = appPreferences.getConfigs()?.androidInternetSpeedLimit ?: 30
                            networkState =
                                if (currentSpeed < limit)
                                    NetworkState.SLOW_CONNECTION
                                else
                                    NetworkState.ONLINE

                            // quickMode only controls logging, and this branch logs even when the
                            // state did not change.
                            if (quickMode)
                                Logger.log("Network state changed to: ${networkState.name} (Immediately check)")

                            emitted = true
                            // Emits the raw Long speed rather than the Int copy kept in
                            // currentSpeed.
                            emit(networkState to it)
                        }
                    // If the speed test failed, the current state and last known speed are emitted.
                    if (!emitted) emit(networkState to currentSpeed.toLong())
                }
            }
        }.first()


    /**
     * Synchronized so that init and the connectivity callback cannot both pass the timerStarted
     * check at the same time.
     */
    @Synchronized
    fun startPeriodicSpeedCheck() {
        if (timerStarted) return
        timerStarted = true
        speedCheckRunning = false
        // Cancels any timer still running after onLost reset timerStarted, so only one timer is
        // active.
        checkTimer?.cancel()
        checkTimer = null

        val interval = TimeUnit.SECONDS.toMillis(10)
        checkTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Tests run only in the foreground and only when the state is not OFFLINE; a
                    // slow connection is still retested, so it can return to ONLINE.
                    if (!speedCheckRunning &&
                        appStateProvider.appState == AppState.FOREGROUND &&
                        networkState != NetworkState.OFFLINE
                    ) {
                        speedCheckRunning = true
                        networkSpeedProvider.start(scope, firstSpeedCheck)
                    }
                }
            }, 0, interval)
        }
    }


    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            if (networkState != NetworkState.ONLINE) Logger.log("Network state changed to: ${NetworkState.ONLINE.name}")
            startPeriodicSpeedCheck()
            // Sets ONLINE without measuring, so the next timer tick may change it to
            // SLOW_CONNECTION.
            networkState = NetworkState.ONLINE
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            currentSpeed = 0
            if (networkState != NetworkState.OFFLINE) Logger.log("Network state changed to: ${NetworkState.OFFLINE.name}")
            // The timer is not cancelled here. It keeps ticking, but its OFFLINE check skips tests
            // until onAvailable.
            timerStarted = false
            networkState = NetworkState.OFFLINE
        }

    }


}
