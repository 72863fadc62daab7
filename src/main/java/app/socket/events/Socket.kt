package app.socket.events

import io.socket.client.IO

/**
 * The app's socket.io connection. It is made for the backend's socket URL, the system property
 * solrolio.socket.url (runs and tests point it at the backend stand-in), by default the backend's
 * own host. [bind] registers the event handlers through a [SocketEventBinder] before anyone
 * connects; [client] connects and disconnects it.
 */
class Socket(
    options: SocketOptions,
    bind: SocketEventBinder.() -> Unit,
) {
    /** The socket.io client socket that the handlers listen on. */
    val ioSocket: io.socket.client.Socket =
        IO.socket(System.getProperty("solrolio.socket.url", "https://api.backend.example"), options.toIoOptions())

    /** The same client socket, as callers connect, disconnect and query it. */
    val client: io.socket.client.Socket
        get() = ioSocket

    init {
        SocketEventsImpl(this).bind()
    }
}
