/*
 * Declares an open class that extends SideBase and adds no members.
 */
package obdezo

open class SideLevel1 : SideBase()
