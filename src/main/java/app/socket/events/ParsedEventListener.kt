/*
 * Socket.IO listener that parses the raw arguments through the event, then runs the action on the
 * socket.
 */
package app.socket.events

import io.socket.emitter.Emitter

class ParsedEventListener<T>(
    private val action:Socket.(T) -> Unit,
    private val socket:Socket,
    private val parser:SocketEvent<T>
) : Emitter.Listener {
    override fun call(vararg os:Any) {
        action(socket, parser.parse(os))
    }
}
