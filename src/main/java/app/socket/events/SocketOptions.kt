package app.socket.events

import io.socket.client.IO

/**
 * How a [Socket] connects: the transports it may use (empty: the client's own choice, polling
 * first, then an upgrade to websocket) and the auth data sent with the handshake, such as the
 * log-in token the server checks before it lets the socket join.
 */
class SocketOptions(
    val transports: Set<String>,
    val auth: Map<String, String>,
) {
    /** The socket.io client's options for these settings. */
    fun toIoOptions(): IO.Options = IO.Options().also { options ->
        if (transports.isNotEmpty()) options.transports = transports.toTypedArray()
        options.auth = auth
    }
}
