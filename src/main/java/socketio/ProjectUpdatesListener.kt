/*
 * Reacts to a project update event by logging its payload and launching a project list refresh on
 * the manager's coroutine scope, so the listener returns without waiting for the refresh.
 */
package socketio

import android.util.Log
import app.socket.events.Socket
import kotlinx.coroutines.launch

internal class ProjectUpdatesListener(val manager: SocketIoManager) : (Socket, String) -> Unit {
    override fun invoke(socket: Socket, data: String) {
        Log.d("SocketIoManager", "Received project_updates event with data: $data")
        // The launch returns at once, and the refresh runs on the manager's IO-backed scope.
        manager.scope.launch {
            manager.eventBus.refreshProjectList("on(\uD83D\uDD0DPROJECT_UPDATES\uD83D\uDD0D)")
        }
    }
}
