/*
 * Registers socket callbacks either by typed event or by raw event name.
 */
package app.socket.events

interface SocketEventBinder{

    fun <T> onEvent(socketEvent:SocketEvent<T>, action:Socket.(T) -> Unit)

    fun onEventName(event:String, action:Socket.(String) -> Unit)
}
