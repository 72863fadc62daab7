/*
 * Only logs that the connection succeeded and changes no state.
 */
package socketio

import android.util.Log
import app.socket.events.Socket

internal object SocketConnectedHandler : (Socket, Unit) -> Unit {
    override fun invoke(socket: Socket, unit: Unit) {
        Log.d("SocketIoManager", "Socket connected!")
    }

}
