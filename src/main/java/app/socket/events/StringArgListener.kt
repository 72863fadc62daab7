/*
 * Passes the last event argument's string form to the action, so an event needs at least one
 * argument.
 */
package app.socket.events

import io.socket.emitter.Emitter

class StringArgListener(
    private val action:Socket.(String) -> Unit,
    private val socket:Socket
) : Emitter.Listener {

    override fun call(vararg os:Any) {
        action(socket, os.last().toString())
    }
}
