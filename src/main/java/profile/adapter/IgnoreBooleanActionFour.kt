/*
 * Holds a no-op callback that accepts a Boolean and discards it.
 */
package profile.adapter

val IgnoreBooleanActionFour: (Boolean) -> Unit = {}
