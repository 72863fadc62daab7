/*
 * Handles a punch update event by logging the payload and launching a project list refresh through
 * the manager's event bus on its coroutine scope.
 */
package socketio

import android.util.Log
import app.socket.events.Socket
import kotlinx.coroutines.launch

internal class PunchUpdatesListener(val manager: SocketIoManager) : (Socket, String) -> Unit {
    override fun invoke(socket: Socket, data: String) {
        Log.d("SocketIoManager", "Received punch_updates' event with data: $data")
        // The payload is only logged, and every punch event triggers the same full refresh.
        manager.scope.launch {
            manager.eventBus.refreshProjectList("on(\uD83D\uDD0DPUNCH_UPDATES\uD83D\uDD0D)")
        }
    }
}
