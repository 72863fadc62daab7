/*
 * Manages a single socket that is created lazily with the stored access token, and offers connect,
 * disconnect and status checks. The connect method needs a non-blank token before it does
 * anything. The scope and event bus are public so that listeners can launch refresh work through
 * this manager.
 */
package socketio

import android.util.Log
import app.core.EventBus
import app.preferences.flow.AppPreferences
import app.socket.events.Socket
import app.socket.events.SocketOptions
import app.ui.unboxBooleanOrFalse
import app.worklog.SwitchableCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class SocketIoManager(
    private val appPreferences: AppPreferences,
    val eventBus: EventBus,
) {
    /**
     * Stays null until the first connect call that finds a non-blank token.
     */
    var socket: Socket? = null

    /**
     * SupervisorJob keeps one failed launched job from cancelling the others in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun connect(source: String) {
        // A missing or blank token returns early, so no socket is created or connected.
        val token = (appPreferences.sharedPreferences.getString("access.token", "") ?: "").takeIf { it.isNotBlank() } ?: run {
            Log.d(
                "SocketIoManager",
                "Access token is empty. Skipping socket connection."
            )
            return
        }
        // The socket is built only once, and later calls reuse it with the token it was first
        // given.
        if (socket == null) {
            socket = Socket(
                SocketOptions(emptySet(), mapOf("token" to token)),
                SwitchableCallback(1, this),
            )
        }
        if (!isConnected()) {
            Log.d("SocketIoManager", "Connecting socket... (source:$source)")
        }
        // This is called even when the client already reports a connection.
        socket?.client?.connect()
    }

    fun disconnect() {
        Log.d("SocketIoManager", "Disconnecting socket...")
        socket?.client?.disconnect()
    }

    /**
     * The safe-call chain gives null when socket or client is absent, and unboxBooleanOrFalse
     * turns that into a Boolean.
     */
    fun isConnected(): Boolean = socket?.client?.connected().unboxBooleanOrFalse()

    fun reconnectIfNeeded(source: String) {
        if (!isConnected()) {
            connect("SocketIoManager - reconnectIfNeeded(source:$source)")
        }
    }
}
