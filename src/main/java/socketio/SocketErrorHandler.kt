/*
 * Only logs the error text and leaves the socket and manager unchanged.
 */
package socketio

import android.util.Log
import app.socket.events.Socket

internal object SocketErrorHandler : (Socket, String) -> Unit {
    override fun invoke(socket: Socket, errorMessage: String) {
        Log.d("SocketIoManager", "Socket error: $errorMessage")
    }
}
