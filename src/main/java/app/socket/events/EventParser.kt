/*
 * Contract for turning a socket event's raw argument array into one typed value.
 */
package app.socket.events

interface EventParser<T>{

    fun parse(args:Array<out Any>):T
}
