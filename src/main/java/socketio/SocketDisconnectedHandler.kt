/*
 * Only logs that the connection dropped, with no reconnect or cleanup here.
 */
package socketio

import android.util.Log
import app.socket.events.Socket

internal object SocketDisconnectedHandler : (Socket, Unit) -> Unit {
    override fun invoke(socket: Socket, unit: Unit) {
        Log.d("SocketIoManager", "Socket disconnected!")
    }
}
