/*
 * Holds a no-argument callback with an empty body that does nothing.
 */
package profile.adapter

val IgnoreUnitActionOne: () -> Unit = {}
