/*
 * A sealed set of known socket events, each pairing the Socket.IO event names it covers with a
 * parser for their arguments. Connect and disconnect delegate to UnitEventParser, which drops the
 * arguments, so their actions get Unit. The error event passes on a message string. Binders read
 * eventNames to register one listener per name.
 */
package app.socket.events

sealed class SocketEvent<T>:EventParser<T>{

    abstract val eventNames: List<String>

    class UnitEventParser:EventParser<Unit>{
        override fun parse(array: Array<out Any>) {
        }
    }

    object ConnectEvent: SocketEvent<Unit>(){
        val CONNECT_EVENTS = listOf("connect")
        override val eventNames: List<String>
            get() = CONNECT_EVENTS

        private val handler = UnitEventParser()

        override fun parse(array: Array<out Any>):Unit {
            return handler.parse(array)
        }
    }
    object DisconnectEvent:SocketEvent<Unit>(){

        val DISCONNECT_EVENTS = listOf("disconnect")
        override val eventNames: List<String>
            get() = DISCONNECT_EVENTS

        private val handler = UnitEventParser()

        override fun parse(array: Array<out Any>):Unit {
            return handler.parse(array)
        }
    }
    object ErrorEvent:SocketEvent<String>(){
        val ERROR_EVENTS = listOf("error", "connect_error", "reconnect_error")
        override val eventNames: List<String>
            get() = ERROR_EVENTS

        override fun parse(array: Array<out Any>):String {
            // An empty argument array gives the fallback text.
            return array.getOrNull(0)?.toString() ?: "Unknown socket-io error"
        }
    }
}
