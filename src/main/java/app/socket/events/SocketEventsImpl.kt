/*
 * Binds actions onto the socket's ioSocket. onEvent adds a separate ParsedEventListener for every
 * name, so ErrorEvent registers three. onEventName takes a single raw name.
 */
package app.socket.events

class SocketEventsImpl(private val socket:Socket) : SocketEventBinder {

    override fun <T> onEvent(socketEvent:SocketEvent<T>, action:Socket.(T) -> Unit) {
        socketEvent.eventNames.forEach { event -> socket.ioSocket.on(event, ParsedEventListener(action, socket, socketEvent)) }
    }

    override fun onEventName(event:String, action:Socket.(String) -> Unit) {
        socket.ioSocket.on(event, StringArgListener(action, socket))
    }
}
